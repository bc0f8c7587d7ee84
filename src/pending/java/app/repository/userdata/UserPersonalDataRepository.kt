package app.repository.userdata

import app.repositories.BaseRepository
import com.cytafen.pushapp.api.ApiResult
import com.cytafen.pushapp.api.model.AccountPersonalDataDto
import com.cytafen.pushapp.api.model.GenericResponseDto

/**
 * Repository for retrieving basic info about current user.
 */
class UserPersonalDataRepository : BaseRepository() {
    /**
     * @return basic personal data about current user.
     */
    suspend fun getAccountPersonalData(): ApiResult.Success<AccountPersonalDataDto> = apiCall { it.accountPersonalData() }

    /**
     * Resets the registry.
     */
    suspend fun resetRegistry(): ApiResult.Success<GenericResponseDto> =
        apiCall { it.resetRegistry() }

    /**
     * Updates the user's email address.
     * @return response.
     */
    suspend fun updateUserEmail(email: String): ApiResult.Success<GenericResponseDto> =
        apiCall { it.updateEmail(email) }
}
