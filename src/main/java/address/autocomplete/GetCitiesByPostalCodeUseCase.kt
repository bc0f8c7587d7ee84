/*
 * Looks up city autocomplete suggestions from a partial postal code through the injected
 * repository, returning the address list or a bare failure.
 */
package address.autocomplete

import app.repositories.AutoCompleteAddressRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.AddressAutoCompleteCitiesResponseDto
import org.koin.core.component.inject

class GetCitiesByPostalCodeUseCase : UseCase() {

    private val repository : AutoCompleteAddressRepository by inject()

    suspend fun getCitiesByPostalCode(postalCode: String) : Result<List<AddressAutoCompleteCitiesResponseDto.AutocompleteModel.Address>> {
        // Postal codes shorter than three characters, including an empty string, fail without
        // calling the repository. For example, "12" fails and "123" proceeds.
        if(postalCode.length < 3) {
            return Result.Failure()
        }
        val response = apiCall { repository.getCitiesByPostalCode(postalCode) }
        return when (response) {
            is Result.Success -> {
                if (response.value.result == "OK")
                    Result.Success(response.value.autocompleteModel.addresses)
                else Result.Failure()
            }
            is Result.Failure -> {
                // Both a failed call and a non-"OK" result become the same empty Failure, so
                // callers cannot tell them apart.
                Result.Failure()
            }
        }
    }

    companion object
}
