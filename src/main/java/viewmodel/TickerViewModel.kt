/*
 * Exposes the stored navigation items under the key TICKER as LiveData. On loadFeed it fetches the
 * navigation for an area and then fires a one-shot refresh event.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.ui.launch
import app.usecases.GetNavigationUseCase
import app.utils.SingleLiveEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import teaser.DbNavigationItem

/**
 * The ticker's items, from the navigation stored for the area, loaded anew on request.
 */
class TickerViewModel : ViewModel(), KoinComponent {
    private val navigation by inject<GetNavigationUseCase>()

    val items: LiveData<List<DbNavigationItem>> = navigation.observeNavigation("TICKER")

    private val refreshed = SingleLiveEvent<Any>()
    val refreshState: LiveData<Any> = refreshed

    fun loadFeed(area: String) {
        launch {
            navigation.loadNavigation(area)
            // Fired only after loadNavigation returns, so observers learn that the load has
            // finished.
            refreshed.call()
        }
    }
}
