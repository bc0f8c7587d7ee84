/*
 * Looks up street suggestions for a postal code, city and typed street through the autocomplete
 * repository, and reduces the answer to its address list or a bare failure.
 */
package address.autocomplete

import app.repositories.AutoCompleteAddressRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.AddressAutoCompleteStreetsResponse
import org.koin.core.component.inject

class GetStreetsUseCase : UseCase() {

    private val repository: AutoCompleteAddressRepository by inject()

    suspend fun getStreetsByPostalCodeAndCity(
        postalCode: String,
        city: String,
        street: String
    ): Result<List<AddressAutoCompleteStreetsResponse.AutocompleteModel.Address>> {
        // Blank street text fails at once, with no server call.
        if (street.isBlank()) {
            return Result.Failure()
        }

        val response = apiCall { repository.getStreets(postalCode, city, street) }
        return when (response) {
            is Result.Success -> {
                // A successful call still fails unless the body's result is exactly "OK".
                if (response.value.result == "OK")
                    Result.Success(response.value.autocompleteModel.addresses)
                else Result.Failure()
            }
            is Result.Failure -> Result.Failure()
        }
    }
}
