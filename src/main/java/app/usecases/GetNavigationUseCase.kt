/*
 * Downloads navigation items for an area, stores them, and exposes the stored items through
 * observeNavigation. loadNavigation passes only a successful result with a body to
 * handleNavigation. handleNavigation records the area's update time, saves the items and removes
 * teasers for the component names that the save returns.
 */
package app.usecases

import api.ApiResult
import app.preferences.Preferences
import app.repositories.NavigationRepository
import app.repositories.TeaserRepository
import com.cytafen.pushapp.api.model.Navigation
import org.koin.core.component.inject

class GetNavigationUseCase: UseCase() {

    private val navigationRepository: NavigationRepository by inject()
    private val teaserRepository: TeaserRepository by inject()
    private val preferences: Preferences by inject()

    private suspend fun handleNavigation(navigation: List<Navigation.NavigationItem>, area: String): UseCase.Result<Unit> {
        // An empty list fails before anything is written, so the timestamp, the stored items and
        // the teasers stay as they were.
        if(navigation.isEmpty()) {
            return UseCase.Result.FAILURE
        }
        recordLastUpdate(area)

        val items = navigationRepository.saveNavigationItems(navigation, area)
        teaserRepository.removeTeasersByComponentNames(items)

        return UseCase.Result.SUCCESS
    }

    private fun recordLastUpdate(area: String) {
        // Only TICKER, INFO and AKTUELLES get a timestamp; any other area is saved without one.
        when (area) {
            "TICKER" -> preferences.putLong("lastUpdateTicker", System.currentTimeMillis())
            "INFO" -> preferences.putLong("lastUpdateInfo", System.currentTimeMillis())
            "AKTUELLES" -> preferences.putLong("lastUpdateAktuelles", System.currentTimeMillis())
        }
    }

    fun observeNavigation(area: String) = navigationRepository.getNavigationItems(area)

    suspend fun loadNavigation(area: String): UseCase.Result<Unit> =
        navigationRepository
            .startDownload(area)
            .takeIf { it is ApiResult.ApiResultSuccess }
            ?.let {
                // This cast is needed because takeIf does not smart-cast, and it cannot fail
                // because takeIf has already checked the type.
                it as ApiResult.ApiResultSuccess
                it.response.body()?.let { body ->
                    handleNavigation(body.navigationItems, area)
                } ?: UseCase.Result.FAILURE
            }
            ?: UseCase.Result.FAILURE

}
