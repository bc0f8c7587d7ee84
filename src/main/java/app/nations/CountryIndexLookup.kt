/*
 * Returns a country's index for an id, as given by the injected nation codes repository.
 */
package app.nations

import app.usecases.UseCase
import org.koin.core.component.inject

class CountryIndexLookup : UseCase() {
    private val countrySource by inject<app.repositories.NationCodesRepository>()

    fun findCountryIndex(id: String): Int {
        return countrySource.indexOfCountry(id)
    }
}
