/*
 * Feeds the info screen: navigation items for the "INFO" key, teasers stored locally for a chosen
 * list of component names, an error string id and a refresh signal. A new selection first shows
 * the stored teasers. It then downloads teasers and reports any failure. Next it fires the refresh
 * signal and publishes the names again, so the stored teasers are read once more.
 */
package app.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.utils.SingleLiveEvent
import app.ui.launch
import app.usecases.GetNavigationUseCase
import usecases.teaser.GetLocalTeasersUseCase
import usecases.teaser.LoadTeasersUseCase
import com.cytafen.pushapp.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoViewModel : ViewModel(), KoinComponent {

    private val infoRepository by inject<GetNavigationUseCase>()
    private val contentLoader by inject<LoadTeasersUseCase>()
    private val teaserStore by inject<GetLocalTeasersUseCase>()

    val infoItems = Transformations.distinctUntilChanged(infoRepository.observeNavigation("INFO"))

    private val componentNames = MutableLiveData<List<String>>()
    val localTeasers = componentNames.switchMap {
        liveData {
            emit(teaserStore.getAllTeasers(it))
        }
    }

    private val errorResId = MutableLiveData<Int>()
    val errorResIdLive: LiveData<Int> = errorResId

    private val refreshTrigger = SingleLiveEvent<Any>()
    val refreshTriggerLive: LiveData<Any> = refreshTrigger

    fun setComponentNames(componentNames: List<String>) {
        // The names are posted, so this may be called from any thread, and the stored teasers show
        // before the download ends.
        this.componentNames.postValue(componentNames)
        launch {
            downloadAllTeaserForContentNames(componentNames)
            // This runs only after the download, so setting the names again makes localTeasers
            // read the store with the new teasers.
            publishComponentNames(componentNames)
        }
    }

    private suspend fun downloadAllTeaserForContentNames(componentNames: List<String>) {
        // Offline sets the partial-failure string and failed sets the complete-failure one, while
        // a loaded result leaves errorResId unchanged; these setValue calls need the main thread.
        when (contentLoader.loadAllTeasersForComponents(componentNames)) {
            is LoadTeasersUseCase.LoadTeasersResult.OfflineResult -> errorResId.value = R.string.error_news_loading_partical_failure
            is LoadTeasersUseCase.LoadTeasersResult.FailedResult -> errorResId.value = R.string.error_news_loading_complete_failure
            is LoadTeasersUseCase.LoadTeasersResult.LoadedResult -> Unit
        }

        refreshTrigger.call()
    }

    private fun publishComponentNames(componentNames: List<String>) {
        // Only the current selection's names: an earlier selection's download that ends later
        // would otherwise list its teasers under the selected tab.
        if (this.componentNames.value == componentNames) this.componentNames.value = componentNames
    }
}
