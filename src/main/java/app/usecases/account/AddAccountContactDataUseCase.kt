/*
 * Adds a contact entry to the user's account through the injected repository, and returns Success
 * only when the call succeeds and the response body reports code 200.
 */
package app.usecases.account

import app.repository.userdata.UserPersonalDataRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.GenericResponseDto
import java.net.HttpURLConnection
import org.koin.core.component.inject

class AddAccountContactDataUseCase : UseCase() {
    private val service: UserPersonalDataRepository by inject()

    suspend fun addAccountContactData(
        contactType: String,
        contactValue: String
    ): Result<GenericResponseDto> {
        val result = apiCall { service.addContactData(contactType, contactValue) }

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
