/*
 * Returns the injected nation codes repository's country list as it is, with no filtering or
 * mapping.
 */
package app.nations

import app.repositories.NationCodesRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.NationCodesListDto
import org.koin.core.component.inject

class GetCountriesUseCase : UseCase() {
    private val nationCodesSource by inject<NationCodesRepository>()

    fun getCountries(): List<NationCodesListDto.Country> = nationCodesSource.getCountries()
}
