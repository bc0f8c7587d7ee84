/*
 * Turns agency downloads from AgencyRepository into a two-case LoadResult, so callers never handle
 * ApiResult. A result counts as Found only when the call succeeded, the body exists, its code is
 * "200" and it carries an ogsEntry. Every other outcome, including failed calls and null bodies,
 * collapses to NotFound.
 */
package app.usecases

import api.ApiResult
import app.repositories.AgencyRepository
import com.cytafen.pushapp.api.model.AgencyDetail
import org.koin.core.component.inject

class GetAgencyUseCase : UseCase() {
    sealed class LoadResult {
        object NotFound : LoadResult()
        class Found(val agency: AgencyDetail.Agency) : LoadResult()
    }

    private val repository: AgencyRepository by inject()

    suspend fun loadAgency(id: String): LoadResult = repository.startDownloadAgencyDetail(id).let {
        when (it) {
            is ApiResult.ApiResultSuccess -> it.response.body()?.takeIf { details -> details.code == "200" }?.ogsEntry?.let { entry -> LoadResult.Found(entry) } ?: LoadResult.NotFound
            else -> LoadResult.NotFound
        }
    }

    /**
     * Uses the same mapping as loadAgency, but takes its data from the detail-extensions download;
     * that body's ogsEntry is also wrapped as an AgencyDetail.Agency.
     */
    suspend fun loadAgencyDetailExtensions(id: String): LoadResult = repository.startDownloadAgencyDetailExtensionsList(id).let {
        when (it) {
            is ApiResult.ApiResultSuccess -> it.response.body()?.takeIf { details -> details.code == "200" }?.ogsEntry?.let { entry -> LoadResult.Found(entry) } ?: LoadResult.NotFound
            else -> LoadResult.NotFound
        }
    }

    private companion object
}
