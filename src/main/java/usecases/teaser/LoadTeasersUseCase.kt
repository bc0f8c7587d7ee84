/*
 * Asks the repository to load teasers for the given components and maps each of its three load
 * outcomes onto one of this use case's own results.
 */
package usecases.teaser

import app.repositories.TeaserRepository
import app.usecases.UseCase
import org.koin.core.component.inject

class LoadTeasersUseCase : UseCase() {

    private val repository by inject<TeaserRepository>()

    suspend fun loadAllTeasersForComponents(components: List<String>): LoadTeasersResult {
        return when (repository.loadTeasersByComponents(components)) {
            TeaserRepository.TeaserLoadResult.AllLoaded -> LoadTeasersResult.LoadedResult
            // A partial load becomes OfflineResult, not FailedResult. Only NoneLoaded gives
            // FailedResult.
            TeaserRepository.TeaserLoadResult.PartiallyLoaded -> LoadTeasersResult.OfflineResult
            TeaserRepository.TeaserLoadResult.NoneLoaded -> LoadTeasersResult.FailedResult
        }
    }

    sealed class LoadTeasersResult {
        object LoadedResult : LoadTeasersResult()
        object OfflineResult : LoadTeasersResult()
        object FailedResult : LoadTeasersResult()
    }
}
