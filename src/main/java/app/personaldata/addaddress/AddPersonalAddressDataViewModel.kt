/*
 * Drives an address entry form: at creation it loads the country list, then offers cancellable
 * autocomplete lookups for cities (by name or postal code), streets and house numbers, and finally
 * submits the address under the selected country's key. Each lookup has its own Job field, and a
 * new query cancels the previous one before launching, so stale requests are dropped. Failed
 * lookups post an empty list rather than an error. Results reach the UI through LiveData, while
 * submission outcome and missing country selection are signalled through the two SingleLiveEvent
 * fields via call().
 */
package app.personaldata.addaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repositories.NationCodesRepository
import app.ui.launch as launchInLifecycleScope
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.AddressAutoCompleteCitiesResponseDto.AutocompleteModel.Address
import com.cytafen.pushapp.api.model.AddressAutoCompleteHouseNumbersResponse
import com.cytafen.pushapp.api.model.AddressAutoCompleteStreetsResponse
import com.cytafen.pushapp.api.model.NationCodesListDto
import kotlinx.coroutines.Job
import address.autocomplete.GetCitiesByCityUseCase
import address.autocomplete.GetCitiesByPostalCodeUseCase
import address.autocomplete.GetHouseNumbersUseCase
import address.autocomplete.GetStreetsUseCase
import app.utils.SingleLiveEvent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import user.address.usecases.AddAccountAddressDataUseCase

/**
 * The opt-in is required because the lazy lookups below reach into the scope registry's root
 * scope, which Koin marks as internal API.
 */
@OptIn(KoinInternalApi::class)
class AddPersonalAddressDataViewModel : ViewModel(), KoinComponent {

	// dependencies are resolved lazily from the component's scope, or the root scope otherwise
	private val addAccountAddressData: AddAccountAddressDataUseCase by lazy(KoinPlatformTools.defaultLazyMode()) {
		// The lookup uses the component's own scope when it is a KoinScopeComponent, and the root scope
		// otherwise; the same pattern repeats for every dependency below.
		val component: KoinComponent = this
		(if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
			.get<AddAccountAddressDataUseCase>(AddAccountAddressDataUseCase::class, null, null)
	}
	private val countryRepository: NationCodesRepository by lazy(KoinPlatformTools.defaultLazyMode()) {
		val component: KoinComponent = this
		(if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
			.get<NationCodesRepository>(NationCodesRepository::class, null, null)
	}

	/**
	 * Holds the running postal code lookup so the next call to searchForCitiesByPostalCode can
	 * cancel it; null until the first search.
	 */
	private var postalCodeJob: Job? = null
	private val postalCodeSearch: GetCitiesByPostalCodeUseCase by lazy(KoinPlatformTools.defaultLazyMode()) {
		val component: KoinComponent = this
		(if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
			.get<GetCitiesByPostalCodeUseCase>(GetCitiesByPostalCodeUseCase::class, null, null)
	}

	private var cityJob: Job? = null
	private val citySearch: GetCitiesByCityUseCase by lazy(KoinPlatformTools.defaultLazyMode()) {
		val component: KoinComponent = this
		(if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
			.get<GetCitiesByCityUseCase>(GetCitiesByCityUseCase::class, null, null)
	}

	private var streetJob: Job? = null
	private val streetSearch: GetStreetsUseCase by lazy(KoinPlatformTools.defaultLazyMode()) {
		val component: KoinComponent = this
		(if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
			.get<GetStreetsUseCase>(GetStreetsUseCase::class, null, null)
	}

	private var houseNumberJob: Job? = null
	private val houseNumberSearch: GetHouseNumbersUseCase by lazy(KoinPlatformTools.defaultLazyMode()) {
		val component: KoinComponent = this
		(if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
			.get<GetHouseNumbersUseCase>(GetHouseNumbersUseCase::class, null, null)
	}

	/**
	 * Keeps the full country objects in the same order as the names posted to countryNames, so a
	 * position chosen from those names can be mapped back to a country and its key.
	 */
	private var countries = listOf<NationCodesListDto.Country>()
	private val countriesLive = MutableLiveData<List<String>>()
	val countryNames: LiveData<List<String>> = countriesLive

	private val selectedCountryMutable = MutableLiveData<NationCodesListDto.Country>()
	val selectedCountryLive: LiveData<NationCodesListDto.Country> = selectedCountryMutable

	/**
	 * Set to true while an address submission is running and back to false once it finishes,
	 * whether it succeeded or failed.
	 */
	private val loading = MutableLiveData<Boolean>()
	val loadingLive: LiveData<Boolean> = loading

	private val successEvent = SingleLiveEvent<Any>()
	val successEventLive: LiveData<Any> = successEvent

	private val errorEvent = SingleLiveEvent<Any>()
	val errorEventLive: LiveData<Any> = errorEvent

	/**
	 * Each autocomplete result stream is fed only by its matching search method and receives an
	 * empty list when that lookup fails.
	 */
	private val citiesByCity = SingleLiveEvent<List<Address>>()
	val citiesByCityLive: LiveData<List<Address>> = citiesByCity

	private val citiesByPostalCode = SingleLiveEvent<List<Address>>()
	val citiesByPostalCodeLive: LiveData<List<Address>> = citiesByPostalCode

	private val streets = SingleLiveEvent<List<AddressAutoCompleteStreetsResponse.AutocompleteModel.Address>>()
	val streetsLive: LiveData<List<AddressAutoCompleteStreetsResponse.AutocompleteModel.Address>> = streets

	private val houseNumbers = SingleLiveEvent<List<AddressAutoCompleteHouseNumbersResponse.AutocompleteModel.Building>>()
	val houseNumbersLive: LiveData<List<AddressAutoCompleteHouseNumbersResponse.AutocompleteModel.Building>> = houseNumbers

	/**
	 * Countries start loading as soon as the view model is constructed, so countryNames may still
	 * be empty when the screen first observes it.
	 */
	init {
		loadAllCountries()
	}

	private fun loadAllCountries() {
		launchInLifecycleScope {
			// The country list is stored before the names are posted, so an index taken from the
			// published names already has a matching entry.
			countries = countryRepository.getCountries()
			countriesLive.postValue(countries.map { it.name })
		}
	}

	fun selectCountry(index: Int) {
		// The index is shifted down by one: index 1 selects the first country, while index 0 or
		// any out-of-range value yields null via getOrNull, which makes a later submission post an
		// error.
		selectedCountryMutable.value = countries.getOrNull(index - 1)
	}

	fun searchForCitiesByCity(city: String) {
		// Cancelling first keeps an earlier, slower city query from posting its results over those
		// of the latest one.
		cityJob?.cancel()
		cityJob = launchInLifecycleScope {
			when (val result = citySearch.getCitiesByCity(city)) {
				is UseCase.Result.Success -> citiesByCity.postValue(result.data)
				is UseCase.Result.Error -> citiesByCity.postValue(listOf())
			}
		}
	}

	fun searchForCitiesByPostalCode(postalCode: String) {
		postalCodeJob?.cancel()
		postalCodeJob = launchInLifecycleScope {
			when (val result = postalCodeSearch.getCitiesByPostalCode(postalCode)) {
				is UseCase.Result.Success -> citiesByPostalCode.postValue(result.data)
				is UseCase.Result.Error -> citiesByPostalCode.postValue(listOf())
			}
		}
	}

	fun searchForHouseNumbers(postalCode: String, city: String, street: String, houseNumber: String) {
		houseNumberJob?.cancel()
		houseNumberJob = launchInLifecycleScope {
			// The use case receives houseNumber before street, which differs from the parameter
			// order of this method.
			when (val result = houseNumberSearch.getHouseNumbersByPostalCodeCityAndStreet(postalCode, city, houseNumber, street)) {
				is UseCase.Result.Success -> houseNumbers.postValue(result.data)
				is UseCase.Result.Error -> houseNumbers.postValue(listOf())
			}
		}
	}

	fun searchForStreetsByPostalCodeAndCity(postalCode: String, city: String, street: String) {
		streetJob?.cancel()
		streetJob = launchInLifecycleScope {
			when (val result = streetSearch.getStreetsByPostalCodeAndCity(postalCode, city, street)) {
				is UseCase.Result.Success -> streets.postValue(result.data)
				is UseCase.Result.Error -> streets.postValue(listOf())
			}
		}
	}

	fun addAccountAddressData(
		zipCode: String,
		city: String,
		street: String,
		houseNumber: String,
		co: String?
	) {
		// Without a selected country, no request is made and the loading state is left untouched;
		// only the error event fires.
		if (selectedCountryMutable.value != null) {
			launchInLifecycleScope {
				// postValue is used for the loading flag and the result streams, so these updates
				// are delivered on the main thread.
				loading.postValue(true)

				// The country is sent as its key, not its display name; the success branch matches
				// any type argument of Success.
				when (val result = addAccountAddressData.addAccountAddressData(AccountAddress(
					countryCode = selectedCountryMutable.value!!.key,
					zipCode = zipCode,
					city = city,
					street = street,
					houseNumber = houseNumber,
					co = co
				))) {
					is UseCase.Result.Success<*> -> successEvent.call()
					is UseCase.Result.Error -> errorEvent.call()
				}

				loading.postValue(false)
			}
		} else {
			errorEvent.call()
		}
	}

	/**
	 * Request payload built on submission; co is the only optional field and is passed through as
	 * null when absent.
	 */
	data class AccountAddress(
		val countryCode: String,
		val zipCode: String,
		val city: String,
		val street: String,
		val houseNumber: String,
		val co: String?
	)
}
