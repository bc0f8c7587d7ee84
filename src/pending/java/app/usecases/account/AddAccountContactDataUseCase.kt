package app.usecases.account

import app.repository.AccountContactRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.GenericResponseDto
import java.net.HttpURLConnection
import org.koin.core.component.inject

/**
 * Succeeds only when the call returns and the response body carries code 200; any other body code
 * or a failed call collapses to a Failure with no detail.
 */
class AddAccountContactDataUseCase : UseCase() {
    private val service: AccountContactRepository by inject()

    suspend fun addAccountContactData(
        contactType: String,
        contactValue: String
    ): UseCaseResult<GenericResponseDto> {
        val result = runApiCall { service.addContactData(contactType, contactValue) }

        return when (result) {
            is UseCaseResult.Success ->
                if (result.data.code == HttpURLConnection.HTTP_OK)
                    // Rewrapped so the declared result type holds on this branch.
                    UseCaseResult.Success(result.data)
                else
                    UseCaseResult.Failure()

            else -> UseCaseResult.Failure()
        }
    }

    companion object
}
