package app.repositories

import com.cytafen.pushapp.api.model.AgencyDetail
import com.cytafen.pushapp.api.model.AgencyList
import api.ApiResult

class AgencyRepository : BaseRepository() {
    sealed class Result {
        class Success(val agencyList: AgencyList) : Result()
        object Failure : Result()
    }

    /**
     * A successful answer with a body is a Success; any other answer, or none, is a Failure.
     */
    suspend fun searchAgencies(searchTerm: String): Result = startDownloadAgencyList(searchTerm).let {
        when (it) {
            is ApiResult.ApiResultSuccess -> it.response.body()?.let { agencyList -> Result.Success(agencyList) } ?: Result.Failure
            else -> Result.Failure
        }
    }

    /**
     * These return any of ApiResult's variants (success, failure or error) as a value; none of
     * them throws.
     */
    suspend fun startDownloadAgencyList(abbreviation: String): ApiResult.Result<AgencyList> {
        return apiCall {
            getAgencyList(abbreviation)
        }
    }

    suspend fun startDownloadAgencyDetail(abbreviation: String): ApiResult.Result<AgencyDetail> {
        return apiCall {
            getAgencyDetail(abbreviation)
        }
    }

    /**
     * Takes the same abbreviation as the detail call and returns the same AgencyDetail type.
     */
    suspend fun startDownloadAgencyDetailExtensionsList(abbreviation: String): ApiResult.Result<AgencyDetail> {
        return apiCall {
            getAgencyDetailExtensionsList(abbreviation)
        }
    }
}
