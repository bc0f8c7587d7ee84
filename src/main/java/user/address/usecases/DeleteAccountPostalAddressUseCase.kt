/*
 * Asks the user personal data repository, through apiCall, to delete the postal address with the
 * given id, and returns a Result that succeeds only on code 200.
 */
package user.address.usecases

import app.repository.userdata.UserPersonalDataRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.GenericResponseDto
import org.koin.core.component.inject

class DeleteAccountPostalAddressUseCase : UseCase() {
    private val service: UserPersonalDataRepository by inject()

    suspend fun deleteAccountPostalAddress(
        addressId: String
    ): Result<GenericResponseDto> {

        val result = apiCall {
            service.deleteAccountPostalAddress(
                addressId = addressId
            )
        }

        // A failed call and a non-200 reply both become a new Result.Error with no arguments, so
        // callers cannot tell the two apart.
        return when (result) {
            is Result.Success -> {
                // Only a response code of 200 counts as success; a missing code is an error
                if (result.data.code != 200) {
                    Result.Error()
                } else {
                    Result.Success(result.data)
                }
            }
            else -> Result.Error()
        }
    }

    companion object
}
