package user.address.usecases

import app.personaldata.addaddress.AddPersonalAddressViewModel.AccountAddress
import app.repository.userdata.UserDataRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.GenericResponseDto
import org.koin.core.component.inject

/**
 * Adds a postal address to the account through the injected repository. Callers get Success only
 * for a 200 reply and a bare Error otherwise.
 */
class AddAccountAddressDataUseCase : UseCase() {

    private val service: UserDataRepository by inject()

    suspend fun addAccountAddressData(
        address: AccountAddress
    ): UseCaseResult<GenericResponseDto> {

        val result = doAsyncUseCaseResult {
            service.addAccountAddressData(address = address)
        }

        return when (result) {
            is UseCaseResult.Success -> {
                // Only a response code of 200 counts as success; a missing code is an error
                if (result.data.code != 200) {
                    // The response body is dropped here, so callers cannot tell a rejected request
                    // from a failed call.
                    UseCaseResult.Error()
                } else {
                    UseCaseResult.Success(result.data)
                }
            }
            is UseCaseResult.Error -> {
                // The original failure is replaced by an empty Error, so no failure detail reaches
                // the caller.
                UseCaseResult.Error()
            }
        }
    }

    companion object
}
