/*
 * Sends a new account address to the user personal data repository through apiCall and turns the
 * outcome into a Result that succeeds only when the response carries code 200.
 */
package user.address.usecases

import app.personaldata.addaddress.AddPersonalAddressDataViewModel.AccountAddress
import app.repository.userdata.UserPersonalDataRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.GenericResponseDto
import org.koin.core.component.inject

class AddAccountAddressDataUseCase : UseCase() {

    /**
     * Koin resolves this lazily on first use, so a UserPersonalDataRepository binding must be
     * registered before addAccountAddressData runs.
     */
    private val service: UserPersonalDataRepository by inject()

    suspend fun addAccountAddressData(
        address: AccountAddress
    ): Result<GenericResponseDto> {

        val result = apiCall {
            service.addAccountAddressData(address = address)
        }

        return when (result) {
            is Result.Success -> {
                // Only a response code of 200 counts as success; a missing code is an error
                if (result.data.code != 200) {
                    Result.Error()
                } else {
                    Result.Success(result.data)
                }
            }
            is Result.Error -> {
                Result.Error()
            }
        }
    }

    companion object
}
