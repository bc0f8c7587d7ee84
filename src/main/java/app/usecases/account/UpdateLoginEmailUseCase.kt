/*
 * Changes the login e-mail through UserPersonalDataRepository. Success echoes the requested
 * address when the response body's code is 200, any other code gives NoChange, and a failed
 * apiCall gives Error.
 */
package app.usecases.account

import app.repository.userdata.UserPersonalDataRepository
import app.usecases.UseCase
import java.net.HttpURLConnection
import org.koin.core.component.inject

class UpdateLoginEmailUseCase : UseCase() {
    /**
     * This type is separate from UseCase.Result, so inside this class a bare Result means this
     * type.
     */
    sealed class Result {
        class Success(val email: String) : Result()
        object NoChange : Result()
        object Error : Result()
    }

    private val repository by inject<UserPersonalDataRepository>()

    /**
     * NoChange when the server took the request but did not change the login e-mail.
     */
    suspend fun update(email: String): Result =
        when (val result = apiCall { repository.updateUserEmail(email) }) {
            is UseCase.Result.Success ->
                if (result.data.code == HttpURLConnection.HTTP_OK) Result.Success(email) else Result.NoChange
            is UseCase.Result.Failure -> Result.Error
        }
}
