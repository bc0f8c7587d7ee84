/*
 * Asks the user data repository to change the password. It folds the transport outcome and the
 * response body's code into three results.
 */
package app.password

import api.ApiResult
import app.repository.userdata.UserPersonalDataRepository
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
    private val repository: UserPersonalDataRepository by inject()

    /**
     * A transport success still depends on the body code. Server errors map to ServerError, and
     * every other error maps to GenericError.
     */
    suspend fun call(currentPassword: String, newPassword: String, confirmPassword: String): PasswordChangeResult = when (
        val response = repository.changePassword(currentPassword, newPassword, confirmPassword)
    ) {
        is ApiResult.ApiResultSuccess -> toResult(response.response.body()?.code)
        is ApiResult.ApiResultError.ServerError -> PasswordChangeResult.ServerError
        else -> PasswordChangeResult.GenericError
    }

    /**
     * For example, 200 gives Success, 503 gives ServerError, and a missing body, which gives null,
     * yields GenericError.
     */
    private fun toResult(responseCode: Int?): PasswordChangeResult = when (responseCode) {
        HttpURLConnection.HTTP_OK -> PasswordChangeResult.Success
        in 500 until 600 -> PasswordChangeResult.ServerError
        else -> PasswordChangeResult.GenericError
    }

    private companion object
}
