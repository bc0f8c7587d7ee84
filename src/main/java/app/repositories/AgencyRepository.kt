package app.repositories

import com.cytafen.pushapp.api.model.AgencyDetail
import com.cytafen.pushapp.api.model.AgencyList
import api.ApiResult

class AgencyRepository : BaseRepository() {

    /**
     * The return type allows only the success variant, so these methods never return a failure as
     * a value.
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
