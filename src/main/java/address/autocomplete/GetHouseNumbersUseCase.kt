/*
 * Fetches house-number suggestions for a street within a postal code and city. It returns the
 * response's buildings only when the server's result field is "OK" and fails in every other case.
 */
package address.autocomplete

import app.repositories.AutoCompleteAddressRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.AddressAutoCompleteHouseNumbersResponse
import org.koin.core.component.inject

class GetHouseNumbersUseCase: UseCase() {

    private val repository : AutoCompleteAddressRepository by inject()

    suspend fun getHouseNumbersByPostalCodeCityAndStreet(postalCode: String,
                                city: String,
                                houseNumber: String,
                                street: String) : Result<List<AddressAutoCompleteHouseNumbersResponse.AutocompleteModel.Building>> {
        // Only the street is checked here. An empty or whitespace-only street fails early, while a
        // blank postal code, city or house number is passed on unchanged.
        if(street.isBlank()) {
            return Result.Failure()
        }
        // The repository receives street before houseNumber, the reverse of this method's
        // parameter order.
        val response = apiCall { repository.getHouseNumbers(postalCode, city, street, houseNumber) }
        return when (response) {
            is Result.Success -> {
                if (response.value.result == "OK")
                    Result.Success(response.value.autocompleteModel.buildings)
                else Result.Failure()
            }
            is Result.Failure -> {
                Result.Failure()
            }
        }
    }

    companion object
}
