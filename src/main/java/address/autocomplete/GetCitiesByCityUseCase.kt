/*
 * Fetches city autocomplete suggestions for a typed city name through the injected repository. The
 * outcome is reduced to either the list of addresses or a bare failure.
 */
package address.autocomplete

import app.repositories.AutoCompleteAddressRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.AddressAutoCompleteCitiesResponseDto
import org.koin.core.component.inject

class GetCitiesByCityUseCase : UseCase() {

    private val repository : AutoCompleteAddressRepository by inject()

    suspend fun getCitiesByCity(city: String) : Result<List<AddressAutoCompleteCitiesResponseDto.AutocompleteModel.Address>> {
        // Inputs under three characters fail before any request is made. For example, "Be" returns
        // Failure, while "Ber" is sent to the repository.
        if(city.length < 3) {
            return Result.Failure()
        }
        val response = apiCall { repository.getCitiesByCity(city) }
        return when (response) {
            is Result.Success -> {
                // A successful call still fails unless the body's result field is exactly "OK".
                // Any other status yields Failure with no detail.
                if (response.value.result == "OK")
                    Result.Success(response.value.autocompleteModel.addresses)
                else Result.Failure()
            }
            is Result.Failure -> {
                Result.Failure()
            }
        }
    }

    companion object
}
