package app.password

import app.network.ApiCall
import app.repository.userdata.UserDataRepository
import app.usecases.UseCase
import org.koin.core.component.inject
import java.net.HttpURLConnection

/**
 * Change password
 */
class ChangePasswordUseCase : UseCase() {

    sealed class PasswordChangeResult {
        object Success : PasswordChangeResult()

        object GenericError : PasswordChangeResult()
        object ServerError : PasswordChangeResult()
    }
    private val api: UserDataRepository by inject()

    /**
     * Only ServerError maps to ServerError; every other failure type falls to GenericError.
     */
    suspend fun call(currentPassword: String, newPassword: String, confirmPassword: String): PasswordChangeResult = when (
        val response = api.changePassword(currentPassword, newPassword, confirmPassword)
    ) {
        is ApiCall.ApiResult.ApiResultSuccess -> toResult(response.data.body?.code)
        is ApiCall.ApiResult.Error.ServerError -> PasswordChangeResult.ServerError
        else -> PasswordChangeResult.GenericError
    }

    /**
     * Only body code 200 counts as success; 500–599 counts as a server error, and a null or other
     * code counts as a generic error.
     */
    private fun toResult(responseCode: Int?): PasswordChangeResult = when (responseCode) {
        HttpURLConnection.HTTP_OK -> PasswordChangeResult.Success
        in 500 until 600 -> PasswordChangeResult.ServerError
        else -> PasswordChangeResult.GenericError
    }

    private companion object
}
