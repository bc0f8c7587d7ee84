/*
 * Sends changed fields for an existing address id to the user personal data repository through
 * apiCall and returns a Result that succeeds only on response code 200.
 */
package user.address.usecases

import app.personaldata.addaddress.AddPersonalAddressDataViewModel.AccountAddress
import app.repository.userdata.UserPersonalDataRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.GenericResponseDto
import org.koin.core.component.inject

class UpdateAccountPostalAddressUseCase : UseCase() {
    /**
     * Koin injects this lazily, so the lookup happens on the first call rather than at
     * construction.
     */
    private val service: UserPersonalDataRepository by inject()

    suspend fun updateAccountPostalAddress(
        addressId: String,
        address: AccountAddress
    ): Result<GenericResponseDto> {

        val result = apiCall {
            service.updateAccountPostalAddress(
                addressId = addressId,
                address = address
            )
        }

        return when (result) {
            is Result.Success -> {
                // Only a response code of 200 counts as success; a missing code is an error
                if (result.data.code != 200) {
                    Result.Error()
                } else {
                    // The repository's response object is passed back as it came, so callers can
                    // still read its fields.
                    Result.Success(result.data)
                }
            }
            else -> Result.Error()
        }
    }

    companion object
}
