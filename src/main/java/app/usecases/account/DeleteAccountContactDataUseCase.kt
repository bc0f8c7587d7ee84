/*
 * Removes a contact entry by its id through the injected repository, passing the response on only
 * when the call succeeds and the body's code is 200.
 */
package app.usecases.account

import app.repository.userdata.UserPersonalDataRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.GenericResponseDto
import java.net.HttpURLConnection
import org.koin.core.component.inject

class DeleteAccountContactDataUseCase : UseCase() {
    private val service: UserPersonalDataRepository by inject()

    suspend fun deleteAccountContactData(contactId: String): Result<GenericResponseDto> {
        val result = apiCall { service.deleteContactData(contactId) }

        // Every other outcome, including a non-200 body code, becomes an empty Failure that drops
        // the response.
        return when (result) {
            is Result.Success ->
                if (result.data.code == HttpURLConnection.HTTP_OK)
                    Result.Success(result.data)
                else
                    Result.Failure()

            else -> Result.Failure()
        }
    }

    companion object
}
