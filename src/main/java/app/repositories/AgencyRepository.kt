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
    suspend fun startDownloadAgencyList(searchTerm: String): ApiResult.Result<AgencyList> {
        return apiCall {
            getAgencyList(searchTerm)
        }
    }

    suspend fun startDownloadAgencyDetail(ogsId: String): ApiResult.Result<AgencyDetail> {
        return apiCall {
            getAgencyDetail(ogsId)
        }
    }

    /**
     * Takes an address id, not the detail call's ogsId, and returns the same AgencyDetail type.
     */
    suspend fun startDownloadAgencyDetailExtensionsList(addressId: String): ApiResult.Result<AgencyDetail> {
        return apiCall {
            getAgencyDetailExtensionsList(addressId)
        }
    }
}
