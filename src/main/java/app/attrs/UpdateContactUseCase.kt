/*
 * Sends a changed contact entry through the personal-data repository and passes the result on only
 * when its answer carries code 200.
 */
package app.attrs

import app.repository.userdata.UserPersonalDataRepository
import app.usecases.UseCase
import java.net.HttpURLConnection
import org.koin.core.component.inject

class UpdateContactUseCase : UseCase() {
    private val repository by inject<UserPersonalDataRepository>()

    suspend fun update(contactInfoId: String, medium: String, address: String): Result<*> {
        val result = apiCall { repository.updateContactData(contactInfoId, medium, address) }
        // Any other code, even another 2xx, becomes an empty Error.
        return if (result is Result.Success && result.data.code == HttpURLConnection.HTTP_OK) result else Result.Error<Nothing>()
    }
}
