/*
 * Keeps the glossary screen's state. The chosen dictionary type and the filter text live in the
 * SavedStateHandle, and the loaded items, a loading flag and one-shot error events are exposed as
 * LiveData. Selecting a new type stores it and starts a load. Each load cancels the one before it,
 * so only the latest selection posts items.
 */
package ui.text

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.launch as launchInLifecycleScope
import com.cytafen.pushapp.data_types.DictionaryType
import teaser.DbGlossaryItem as GlossaryItem
import app.utils.SingleLiveEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.DictionaryRepository

class DictionaryViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), KoinComponent {
    private val repository: DictionaryRepository by inject()

    /**
     * Holds the running load; loadGlossaryItems cancels it before starting another, so at most one
     * load is active.
     */
    private var loadJob: Job? = null

    /**
     * Starts null, so the first setDictionaryType call always loads, even for the type already
     * held in saved state.
     */
    private var selectedDictionaryType: DictionaryType? = null

    private val mutableGlossaryItems = MutableLiveData<List<GlossaryItem>>()
    val glossaryItems: LiveData<List<GlossaryItem>> = mutableGlossaryItems

    val dictionaryType: LiveData<DictionaryType> = savedStateHandle.getLiveData(STH_SELECTED_DICTIONARY_TYPE, DictionaryType.TARIFF_DICTIONARY)
    /**
     * Starts true so observers see a loading state before the first load posts false.
     */
    private val mutableLoading = MutableLiveData(true)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableSingleEvent = SingleLiveEvent<Any>()
    val singleEvent: LiveData<Any> = mutableSingleEvent

    val filter = savedStateHandle.getLiveData<String>(STH_FILTER)

    private fun loadGlossaryItems(type: DictionaryType) {
        loadJob?.cancel(CancellationException("Restarted job for another dictionary type selection"))
        loadJob = launchInLifecycleScope {
            mutableLoading.postValue(true)
            repository.getGlossaryItems(type).let {
                // An error result still carries items, which are posted just like a success; the
                // single event only signals that the load failed.
                val retrievedGlossaryItem = when (it) {
                    is DictionaryRepository.Result.Success -> it.items
                    is DictionaryRepository.Result.Error -> {
                        mutableSingleEvent.call()
                        it.items
                    }
                }

                mutableGlossaryItems.postValue(retrievedGlossaryItem)
                mutableLoading.postValue(false)
            }
        }
    }

    fun loadGlossaryItemsForSelectedType(): Job {
        return launchInLifecycleScope {
            // Loads nothing when dictionaryType has no value.
            dictionaryType.value?.let {
                loadGlossaryItems(it)
            }
        }
    }

    fun setDictionaryType(newlySelectedDictionary: DictionaryType) {
        if (selectedDictionaryType != newlySelectedDictionary) {
            selectedDictionaryType = newlySelectedDictionary
            savedStateHandle.set(STH_SELECTED_DICTIONARY_TYPE, newlySelectedDictionary)
            loadGlossaryItems(newlySelectedDictionary)
        }
    }

    /**
     * Only stores the text; this class applies no filtering itself.
     */
    fun setFilter(filter: String) {
        savedStateHandle.set(STH_FILTER, filter)
    }

    companion object {
        private const val STH_SELECTED_DICTIONARY_TYPE = "STH_SELECTED_DICTIONARY_TYPE"
        private const val STH_FILTER = "STH_FILTER"
    }
}
