/*
 * Lets the user pick a contact type from a spinner, type a value and save it through
 * AddContactDataViewModel, reacting to that view model's LiveData. The spinner pushes its
 * selection into the view model, and the screen only changes when the observed contactType comes
 * back. That value drives field visibility, input type and the keyboard. Submitting passes trimmed
 * text to save; isSaving locks the controls, success opens a dialog that navigates up, and failure
 * shows a long snackbar. Observers are bound to viewLifecycleOwner, so they are attached in
 * onViewCreated.
 */
package com.cytafen.pushapp.ui.services.personaldata.addcontact

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.cytafen.pushapp.R
import com.cytafen.pushapp.data_types.ContactType
import app.ui.binding.AddContactDataBinding
import contactdata.AddContactDataViewModel
import ui.dialogs.InfoDialog
import app.ui.colorOf
import app.ui.hideKeyboard
import app.ui.requireValue
import app.ui.showKeyboard
import app.ui.showSnackbar
import app.utils.viewBinding

class AddContactDataFragment : Fragment(R.layout.fragment_add_contact_data) {

    private val viewModel: AddContactDataViewModel by viewModels()

    private val binding: AddContactDataBinding by viewBinding(AddContactDataBinding::bind)

    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Adapter positions equal ContactType ordinals because setupSpinner builds its list
            // from ContactType.values() in declaration order, so position 2 maps to the third
            // declared type.
            viewModel.selectType(ContactType.fromOrdinal(position))
            // Only the item at position 0 has its displayed text turned light grey; other
            // positions keep the layout's default colour.
            if (position == 0) {
                (view as TextView).setTextColor(this@AddContactDataFragment.colorOf(R.color.lightgrey))
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            // nothing to do
        }
    }

    private fun setupSpinner() {
        ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            ContactType.values().map {
                getString(it.displayNameId)
            }
        ).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.typeSelector.adapter = it
            binding.typeSelector.onItemSelectedListener = itemSelectedListener
        }
    }

    private fun onTypeSelected(type: ContactType) {
        // PLEASE_CHOOSE hides the title and input and dismisses the keyboard. Any other type shows
        // them, empties the previous value and sets the keyboard kind from that type's inputType.
        val noTypeSelected = type == ContactType.PLEASE_CHOOSE
        setFieldsVisible(!noTypeSelected)
        if (!noTypeSelected) {
            setTypeTitle(type.displayNameId)
            binding.valueInput.run {
                text.clear()
                inputType = viewModel.contactType.requireValue.inputType
                showKeyboard()
            }
        } else {
            binding.valueInput.hideKeyboard()
        }
    }

    private fun onSubmit(value: String) {
        if (!value.isBlank()) {
            viewModel.save(value.trim())
        } else {
            showSnackbar(R.string.fragment_add_contact_data_wrong_input_message)
        }
    }

    private fun setupClicks() {
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.saveButton.setOnClickListener {
            onSubmit(binding.valueInput.text.toString())
        }
    }

    private fun setTypeTitle(res: Int) {
        binding.typeTitle.text = getString(res)
    }

    private fun observeViewModel() {
        viewModel.contactType.observe(viewLifecycleOwner) {
            onTypeSelected(it)
        }

        viewModel.isSaving.observe(viewLifecycleOwner) {
            setSaving(it)
        }

        viewModel.success.observe(viewLifecycleOwner) {
            showSuccessDialog()
        }

        viewModel.failure.observe(viewLifecycleOwner) {
            showSnackbar(R.string.fragment_add_contact_data_failure_message, Snackbar.LENGTH_LONG)
        }
    }

    private fun showSuccessDialog() {
        // Either email type switches the dialog to its email title and message; all other types
        // use the generic texts.
        val emailAdded = viewModel.contactType.value == ContactType.EMAIL_BUSINESS || viewModel.contactType.value == ContactType.EMAIL_PRIVATE

        InfoDialog.show(
            childFragmentManager,
            if (emailAdded) R.string.fragment_add_contact_data_dialog_title_email else R.string.fragment_add_contact_data_dialog_title,
            if (emailAdded) R.string.fragment_add_contact_data_dialog_message_email else R.string.fragment_add_contact_data_dialog_message,
            R.string.button_back,
            false,
            { thisFragmentInstance: Fragment ->
                NavHostFragment.findNavController(thisFragmentInstance).navigateUp()
            }
        )
    }

    private fun setSaving(saving: Boolean) {
        // While saving, the type, value and both buttons stay disabled until isSaving turns false.
        binding.typeSelector.isEnabled = !saving
        binding.valueInput.isEnabled = !saving
        binding.saveButton.isEnabled = !saving

        // The background is colorPrimary in both states; while saving, the text also becomes
        // colorPrimary, so the label blends into the button while the progress indicator shows.
        binding.saveButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        binding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), if (saving) R.color.colorPrimary else R.color.white))
        binding.backButton.isEnabled = !saving
        binding.savingProgress.visibility = if (saving) View.VISIBLE else View.GONE
    }

    private fun setFieldsVisible(visible: Boolean) {
        binding.typeTitle.visibility = if (visible) View.VISIBLE else View.GONE
        binding.valueInput.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSpinner()
        setupClicks()
        observeViewModel()
    }
}
