package app.usecases.account

import app.repository.AccountContactRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.GenericResponseDto
import java.net.HttpURLConnection
import org.koin.core.component.inject

class DeleteAccountContactDataUseCase : UseCase() {
    private val service: AccountContactRepository by inject()

    /**
     * Succeeds only when the response body's code is 200; other codes and failed calls both become
     * a plain Failure, so callers cannot tell them apart.
     */
    suspend fun deleteAccountContactData(contactId: String): UseCaseResult<GenericResponseDto> {
        val result = runApiCall { service.deleteContactData(contactId) }

        return when (result) {
            is UseCaseResult.Success ->
                if (result.data.code == HttpURLConnection.HTTP_OK)
                    UseCaseResult.Success(result.data)
                else
                    UseCaseResult.Failure()

            else -> UseCaseResult.Failure()
        }
    }

    companion object
}
