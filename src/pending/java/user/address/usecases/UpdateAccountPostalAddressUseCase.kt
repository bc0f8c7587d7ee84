package user.address.usecases

import app.personaldata.addaddress.AddPersonalAddressViewModel.AccountAddress
import app.repository.userdata.UserDataRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.GenericResponseDto
import org.koin.core.component.inject

/**
 * Replaces the stored address with the given id by the new address data. Success means only that
 * the reply carried code 200.
 */
class UpdateAccountPostalAddressUseCase : UseCase() {
    private val service: UserDataRepository by inject()

    suspend fun updateAccountPostalAddress(
        addressId: String,
        address: AccountAddress
    ): UseCaseResult<GenericResponseDto> {

        // The id and the address go to the repository together in one call.
        val result = doAsyncUseCaseResult {
            service.updateAccountPostalAddress(
                addressId = addressId,
                address = address
            )
        }

        return when (result) {
            is UseCaseResult.Success -> {
                // Only a response code of 200 counts as success; a missing code is an error
                if (result.data.code != 200) {
                    // Any code other than 200 becomes an empty Error, the same result as a failed
                    // call.
                    UseCaseResult.Error()
                } else {
                    UseCaseResult.Success(result.data)
                }
            }
            else -> UseCaseResult.Error()
        }
    }

    companion object
}
