/*
 * Shows a glossary list for a dictionary type picked from a spinner, with a search field and a
 * letter fast scroller, all driven by DictionaryViewModel LiveData. Spinner choices and search
 * text go to the view model, and its observed values flow back into allItems, the adapter and the
 * visibility of the loading, empty and scroller views. allItems holds the sorted, unfiltered list
 * that both filtering and the fast scroller's letter lookup read. A network failure event opens a
 * dialog that can retry loading.
 */
package com.cytafen.pushapp.ui.services.dictionary

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fromHtml
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cytafen.pushapp.R
import com.cytafen.pushapp.data_types.DictionaryType
import app.ui.binding.DictionaryFragmentBinding as FragmentDictionaryBinding
import app.utils.viewBinding
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView
import teaser.DbGlossaryItem as GlossaryItem
import ui.text.DictionaryViewModel
import ui.text.GlossaryAdapter
import ui.text.WebRoutes
import java.util.Locale

class DictionaryFragment : Fragment(R.layout.fragment_dictionary) {

    private val viewModel by viewModels<DictionaryViewModel>()
    private val binding by viewBinding(FragmentDictionaryBinding::bind)
    private val adapter = GlossaryAdapter(
        onClickMoreInfoLink = ::onClickMoreInfoLink,
        onItemExpanded = ::onItemExpanded
    )
    /**
     * Sorted full list for the current type; the scroller indexes it by adapter position, so those
     * positions match only while no filter is active.
     */
    private var allItems: List<GlossaryItem> = emptyList()

    private val spinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Spinner position is an index into DictionaryType.values(), the same order
            // setupSpinner uses for the labels.
            if (view != null) {
                viewModel.setDictionaryType(DictionaryType.values()[position])
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) { /* no-op */ }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupResultsAdapter()
        setupSearch()
        observeViewModel()
        setupSpinner()
        setupFastScroller()
    }

    private fun setupFastScroller() {
        binding.scrollFastScroller.apply {
            setupWithRecyclerView(binding.resultsList, { pos ->
                // We only use the first letter to separate items
                val itemText = allItems[pos].headline.fromHtml.substring(0, 1)
                FastScrollItemIndicator.Text(
                    itemText.uppercase(Locale.getDefault())
                )
            })
        }
        binding.thumbView.setupWithFastScroller(binding.scrollFastScroller)
        // With the default scroller off, the callback below does the scrolling, putting the first
        // item for the chosen letter at the top of the list.
        binding.scrollFastScroller.setUseDefaultScroller(false)
        binding.scrollFastScroller.itemIndicatorSelectedCallbacks += object : FastScrollerView.ItemIndicatorSelectedCallback {
            override fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int) {
                (binding.resultsList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(itemPosition, 0)
            }
        }
    }

    private fun setupSpinner() {
        // Labels follow enum order, so spinner positions line up with the listener and selectType.
        val items = DictionaryType.values().map { getString(it.displayNameId) }

        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.selectionSpinner.adapter = adapter
        binding.selectionSpinner.onItemSelectedListener = spinnerListener
    }

    private fun setupResultsAdapter() {
        binding.resultsList.adapter = adapter
    }

    private fun setupSearch() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // A null Editable becomes an empty filter, which shows every item.
                viewModel.setFilter(p0?.toString() ?: "")
            }
        })
    }

    private fun observeViewModel() {
        // The event's value is ignored; any emission shows the retry dialog.
        viewModel.singleEvent.observe(viewLifecycleOwner) { showNetworkError() }
        viewModel.dictionaryType.observe(viewLifecycleOwner) { type -> selectType(type) }
        viewModel.loading.observe(viewLifecycleOwner) { loading -> updateLoadingState(loading) }
        viewModel.glossaryItems.observe(viewLifecycleOwner) { items -> onItemsChanged(items) }
        viewModel.filter.observe(viewLifecycleOwner) { filter -> onSearchChanged(filter) }
    }

    private fun onSearchChanged(filter: String?) {
        val filterString = filter ?: ""
        filterItems(filterString)
        // For example, typing "ab" hides the scroller and thumb, and clearing back to "" shows
        // them again.
        updateScrollerVisibility(filterString.isNotEmpty())
    }

    private fun updateScrollerVisibility(isFilterActive: Boolean) {
        // Don't show the FastScroller if the list is filtered
        binding.scrollFastScroller.visibility = if (isFilterActive) View.GONE else View.VISIBLE
        binding.thumbView.visibility = if (isFilterActive) View.GONE else View.VISIBLE
    }

    private fun onItemsChanged(items: List<GlossaryItem>) {
        // The current filter is reapplied to the newly sorted items, so search text survives a
        // type change.
        allItems = items.sortedWith(NameComparator())
        filterItems(viewModel.filter.value ?: "")
        // Based on the unfiltered items, so a filter that matches nothing does not show this view.
        binding.noItemsFoundTv.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateLoadingState(loading: Boolean) {
        binding.resultsList.visibility = if (loading) View.GONE else View.VISIBLE
        // An active filter keeps the fast scroller hidden, as onSearchChanged does.
        binding.scrollFastScroller.visibility = if (loading || !viewModel.filter.value.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.loadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
        // Search input is blocked until loading ends.
        binding.searchEditText.isEnabled = !loading

        // onItemsChanged decides the empty view again once items arrive.
        if (loading) { binding.noItemsFoundTv.visibility = View.GONE }
    }

    private fun filterItems(filter: String) {
        val filteredItems = if (filter.isNotEmpty()) {
            // Case-insensitive substring match on the raw headline, so "Cat" matches
            // "Concatenate"; lowercasing uses the default locale.
            allItems.filter { it.headline.lowercase().contains(filter.lowercase()) }
        } else {
            allItems
        }
        adapter.setGlossaryItems(filteredItems)

        // Jumps back to the top only when there is something to show.
        if (filteredItems.isNotEmpty()) {
            binding.resultsList.scrollToPosition(0)
        }
    }

    private fun selectType(type: DictionaryType) {
        binding.selectionSpinner.setSelection(DictionaryType.values().indexOf(type))
    }

    private fun onClickMoreInfoLink(link: String) {
        findNavController().navigate(WebRoutes.create(link))
    }

    private fun showNetworkError() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.fragment_dictionary_network_failure_title)
        builder.setMessage(R.string.fragment_dictionary_network_failure_message)
        // Reloads for whichever type the view model currently has selected.
        builder.setPositiveButton(R.string.fragment_dictionary_network_failure_try_again) { dialogInterface: DialogInterface?, i: Int ->
            viewModel.loadGlossaryItemsForSelectedType()
        }
        builder.setNegativeButton(R.string.fragment_dictionary_network_failure_close) { dialogInterface: DialogInterface, i: Int ->
            dialogInterface.dismiss()
        }
        builder.show()
    }

    private fun onItemExpanded(pos: Int) {
        // Keeps the expanded item in view after the adapter reports it.
        binding.resultsList.scrollToPosition(pos)
    }

    private class NameComparator : Comparator<GlossaryItem> {
        override fun compare(first: GlossaryItem, second: GlossaryItem): Int {
            // String comparison is case-sensitive by code point, so "Zebra" sorts before "apple";
            // surrounding whitespace is trimmed first.
            return compareValues(first.headline.fromHtml.trim().toString(), second.headline.fromHtml.trim().toString())
        }

    }
}
