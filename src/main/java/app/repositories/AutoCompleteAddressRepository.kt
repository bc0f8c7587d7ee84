/*
 * Gives the address autocomplete lookups (cities, streets and house numbers) as suspend calls.
 * Each call passes its arguments unchanged into apiCall and returns the ApiResult.Result it
 * yields. Both city lookups use the same getCities endpoint.
 */
package app.repositories

import com.cytafen.pushapp.api.model.AddressAutoCompleteCitiesResponseDto
import com.cytafen.pushapp.api.model.AddressAutoCompleteHouseNumbersResponse
import com.cytafen.pushapp.api.model.AddressAutoCompleteStreetsResponse
import api.ApiResult

class AutoCompleteAddressRepository : BaseRepository() {

    suspend fun getCitiesByCity(place: String): ApiResult.Result<AddressAutoCompleteCitiesResponseDto> {
        return apiCall {
            // Only the place is given here and the postal code slot stays empty.
            // getCitiesByPostalCode below does the opposite.
            getCities("", place)
        }
    }

    suspend fun getCitiesByPostalCode(postalCode: String): ApiResult.Result<AddressAutoCompleteCitiesResponseDto> {
        return apiCall {
            getCities(postalCode, "")
        }
    }

    suspend fun getStreets(postalCode: String, place: String, street: String): ApiResult.Result<AddressAutoCompleteStreetsResponse> {
        return apiCall {
            getStreets(postalCode, place, street)
        }
    }

    suspend fun getHouseNumbers(postalCode: String, place: String, street: String, houseNumberSearch: String): ApiResult.Result<AddressAutoCompleteHouseNumbersResponse> {
        return apiCall {
            getHouseNumbers(postalCode, place, street, houseNumberSearch)
        }
    }
}
