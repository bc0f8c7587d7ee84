/*
 * Backs a teaser screen: setComponentNames stores the selected names, and switchMap turns them
 * into locally stored teasers. A coroutine then downloads fresh teasers and re-posts the same
 * names so the local read reruns. Download outcomes surface as a string resource id on
 * errorMessage, and each finished download fires a one-shot navigation event.
 */
package ui.currentevents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.cytafen.pushapp.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.utils.SingleLiveEvent
import app.usecases.GetNavigationUseCase
import app.ui.launch
import usecases.teaser.GetLocalTeasersUseCase
import usecases.teaser.LoadTeasersUseCase

class CurrentEventsViewModel : ViewModel(), KoinComponent {

    private val contentRepository: GetNavigationUseCase by inject()
    private val teaserLoader: LoadTeasersUseCase by inject()
    private val teaserStore: GetLocalTeasersUseCase by inject()

    /**
     * distinctUntilChanged drops repeated equal navigation emissions, so observers react only to
     * real changes.
     */
    val localTeasers =
        Transformations.distinctUntilChanged(contentRepository.observeNavigation("AKTUELLES"))

    private val componentNamesInput = MutableLiveData<List<String>>()

    /**
     * Each new names list swaps in a fresh read of the local store for that list; nothing is
     * fetched from the network here.
     */
    val teasers = componentNamesInput.switchMap { componentNames ->
        liveData {
            emit(teaserStore.getAllTeasers(componentNames))
        }
    }

    private val errorMessageSource = MutableLiveData<Int>()
    val errorMessage: LiveData<Int> = errorMessageSource

    private val navigationEventSource = SingleLiveEvent<Any>()
    val navigationEvent: LiveData<Any> = navigationEventSource

    fun setComponentNames(componentNames: List<String>) {
        // This is set synchronously before launching, so the local read starts at once and
        // postComponentNames can compare against this selection.
        componentNamesInput.value = componentNames
        launch {
            downloadAllTeaserForContentNames(componentNames)
            postComponentNames(componentNames)
        }
    }

    private suspend fun downloadAllTeaserForContentNames(componentNames: List<String>) {
        // Offline maps to the partial-failure message and Failed to the complete-failure one; a
        // successful load posts no error.
        when (teaserLoader.loadAllTeasersForComponents(componentNames)) {
            is LoadTeasersUseCase.LoadTeasersResult.OfflineResult -> errorMessageSource.postValue(R.string.error_news_loading_partical_failure)
            is LoadTeasersUseCase.LoadTeasersResult.FailedResult -> errorMessageSource.postValue(R.string.error_news_loading_complete_failure)
            is LoadTeasersUseCase.LoadTeasersResult.LoadedResult -> Unit
        }
        // This fires after every outcome, failures included, so navigation does not wait for a
        // successful download.
        navigationEventSource.call()
    }

    private fun postComponentNames(componentNames: List<String>) {
        // postValue is used because this runs from the coroutine, unlike the direct value
        // assignment above. Only the current selection's names: an earlier selection's download
        // that ends later would otherwise list its teasers under the selected tab.
        if (componentNamesInput.value == componentNames) componentNamesInput.postValue(componentNames)
    }
}
