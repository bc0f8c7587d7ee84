/*
 * Backs a personal-data screen. It loads the account's personal data and membership role, edits
 * the first postal address one field at a time, updates contact entries and the login email, and
 * deletes contacts or addresses. Each action runs in a launched coroutine that calls one use case
 * and turns the result into LiveData values or one-shot SingleLiveEvent signals for the view to
 * observe. Every successful address edit or delete reloads the whole account snapshot, and address
 * edits build their requests from that snapshot, so loadAccountPersonalDataAndUserRole must
 * succeed before any address edit sends anything. The country list is fetched once at
 * construction, and its order ties list positions to country keys.
 */
package app.personaldata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.launch as launchInLifecycleScope
import app.usecases.UseCase
import app.usecases.account.DeleteAccountContactDataUseCase
import app.usecases.account.GetAccountPersonalDataWithRoleUseCase
import app.usecases.account.UpdateLoginEmailUseCase
import app.nations.CountryIndexLookup
import app.repositories.NationCodesRepository
import app.user.UserInfoDto
import app.utils.SingleLiveEvent
import app.attrs.UpdateContactUseCase
import user.address.usecases.UpdateAccountPostalAddressUseCase
import user.address.usecases.DeleteAccountPostalAddressUseCase
import app.personaldata.addaddress.AddPersonalAddressDataViewModel.AccountAddress
import com.cytafen.pushapp.api.model.AccountPersonalDataDto
import com.cytafen.pushapp.api.model.NationCodesListDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Each private mutable holder below is paired with a read-only LiveData view, and only the public
 * getters near the end hand those views out, so only this class writes values.
 */
class PersonalDataViewModel : ViewModel(), KoinComponent {

    /**
     * Holds the last loaded account snapshot. getEditablePostalAddress reads it, so it decides
     * which address the field edits target and which values they copy unchanged.
     */
    private val accountPersonalData = MutableLiveData<AccountPersonalDataDto>()
    private val accountPersonalDataLive: LiveData<AccountPersonalDataDto> = accountPersonalData

    private val userRoleData = MutableLiveData<UserInfoDto.MembershipType>()
    private val userRoleDataLive: LiveData<UserInfoDto.MembershipType> = userRoleData

    /**
     * Raised when the load returns anything other than Success, in which case the previous
     * snapshot, login name and role stay as they were.
     */
    private val loadPersonalDataFailedSignal = SingleLiveEvent<Any>()
    private val loadPersonalDataFailedSignalLive: LiveData<Any> = loadPersonalDataFailedSignal

    private val loginEmailUpdatedSignal = SingleLiveEvent<Any>()
    private val loginEmailUpdatedSignalLive: LiveData<Any> = loginEmailUpdatedSignal

    private val loginEmailUpdateErrorSignal = SingleLiveEvent<Any>()
    private val loginEmailUpdateErrorSignalLive: LiveData<Any> = loginEmailUpdateErrorSignal

    /**
     * Set from the loaded snapshot and then overwritten by the email from a successful login email
     * update, so it can differ from accountPersonalData until the next reload.
     */
    private val loginNameData = MutableLiveData<String>()
    private val loginNameDataLive: LiveData<String> = loginNameData

    private val contactDeletedSignal = SingleLiveEvent<Any>()
    private val contactDeletedSignalLive: LiveData<Any> = contactDeletedSignal

    private val contactDeleteFailedSignal = SingleLiveEvent<Any>()
    private val contactDeleteFailedSignalLive: LiveData<Any> = contactDeleteFailedSignal

    private val emailUpdateFailedSignal = SingleLiveEvent<Any>()
    private val emailUpdateFailedSignalLive: LiveData<Any> = emailUpdateFailedSignal

    private val postalAddressDeletedSignal = SingleLiveEvent<Any>()
    private val postalAddressDeletedSignalLive: LiveData<Any> = postalAddressDeletedSignal

    private val postalAddressDeleteFailedSignal = SingleLiveEvent<Any>()
    private val postalAddressDeleteFailedSignalLive: LiveData<Any> = postalAddressDeleteFailedSignal

    /**
     * Set to true while updateLoginEmail waits on its use case, then back to false whatever the
     * result.
     */
    private val loginEmailLoading = SingleLiveEvent<Boolean>()
    private val loginEmailLoadingLive: LiveData<Boolean> = loginEmailLoading

    /**
     * Raised only when a contact update returns Error. A successful update is reported through
     * contactCheckmarkSignal instead.
     */
    private val contactEditResultData = SingleLiveEvent<Any>()
    private val contactEditResultDataLive: LiveData<Any> = contactEditResultData

    /**
     * Each of the five address checkmark events below goes true, then false 3000 ms later, after a
     * save of its own field. A country change shows no checkmark.
     */
    private val cityCheckmarkData = SingleLiveEvent<Boolean>()
    private val cityCheckmarkDataLive: LiveData<Boolean> = cityCheckmarkData

    private val coCheckmarkData = SingleLiveEvent<Boolean>()
    private val coCheckmarkDataLive: LiveData<Boolean> = coCheckmarkData

    private val zipCodeCheckmarkData = SingleLiveEvent<Boolean>()
    private val zipCodeCheckmarkDataLive: LiveData<Boolean> = zipCodeCheckmarkData

    private val streetCheckmarkData = SingleLiveEvent<Boolean>()
    private val streetCheckmarkDataLive: LiveData<Boolean> = streetCheckmarkData

    private val houseNumberCheckmarkData = SingleLiveEvent<Boolean>()
    private val houseNumberCheckmarkDataLive: LiveData<Boolean> = houseNumberCheckmarkData

    private val updateSuccessCheckmarkData = SingleLiveEvent<Boolean>()
    private val updateSuccessCheckmarkDataLive: LiveData<Boolean> = updateSuccessCheckmarkData

    /**
     * Carries the contact id with the flag, so the view can mark only the saved entry. For
     * example, it sends ("c1", true) and then ("c1", false).
     */
    private val contactCheckmarkSignal = SingleLiveEvent<Pair<String, Boolean>>()
    private val contactCheckmarkSignalLive: LiveData<Pair<String, Boolean>> = contactCheckmarkSignal

    /**
     * Has no separate read-only field; its getter returns it typed as LiveData. It fires when the
     * snapshot has no editable address, or when the update use case returns Error.
     */
    private val postalAddressUpdatedSignal = SingleLiveEvent<Any>()

    /**
     * Stays empty until the coroutine started in init assigns it. A country edit made before then
     * finds no entry and sends nothing.
     */
    private var countries: List<NationCodesListDto.Country> = listOf()
    /**
     * Names appear in the same order as countries, so a position picked from this list indexes the
     * matching entry in countries.
     */
    private val countryNamesData = MutableLiveData<List<String>>()
    private val countryNamesDataLive: LiveData<List<String>> = countryNamesData
    private val selectedCountryPositionData = MutableLiveData<Int>()
    private val selectedCountryPositionDataLive: LiveData<Int> = selectedCountryPositionData
    /**
     * Starts false and is raised around the load and both deletes.
     */
    private val loadingData = MutableLiveData(false)
    private val loadingDataLive: LiveData<Boolean> = loadingData

    // Lazily injected dependencies
    private val accountPersonalDataRepository by lazy { get<GetAccountPersonalDataWithRoleUseCase>() }
    /**
     * The private getters near the end read these under the use-case names the methods use. For
     * example, updatePostalAddressUseCase returns accountRoleRepository.
     */
    private val accountContactRepository by lazy { get<UpdateLoginEmailUseCase>() }
    private val accountContactDateRepository by lazy { get<DeleteAccountContactDataUseCase>() }
    private val accountRepository by lazy { get<UpdateContactUseCase>() }
    private val accountPostalAddressRepository by lazy { get<DeleteAccountPostalAddressUseCase>() }
    private val accountRoleRepository by lazy { get<UpdateAccountPostalAddressUseCase>() }
    private val countryRepository by lazy { get<NationCodesRepository>() }
    private val countryListRepository by lazy { get<CountryIndexLookup>() }

    init {
        // Starts the country fetch as soon as the ViewModel is built, so observers of
        // getCountryNames receive the names once it completes.
        getAllCountries()
    }

    private fun getAllCountries() {
        launchInLifecycleScope {
            // countries is assigned before the names are published, so any position an observer
            // picks from the names already has an entry in countries.
            countries = countryRepository.getCountries()
            countryNamesData.value = countries.map { it.name }
        }
    }

    /**
     * Only the first address in the list counts, and only if it has an id. A list whose first
     * entry has a null id yields null even if a later entry has one, and so does an unloaded
     * snapshot. Callers rely on this check when they use id!!.
     */
    private fun getEditablePostalAddress(): AccountPersonalDataDto.PostalAddressData? =
        accountPersonalData.value?.postalAddressDataList?.firstOrNull()?.takeIf { it.id != null }

    fun loadAccountPersonalDataAndUserRole() {
        launchInLifecycleScope {
            // The loading flag brackets the whole call and is cleared after either branch.
            loadingData.value = true
            when (val result = accountPersonalDataWithRole.getAccountPersonalDataWithRole()) {
                is GetAccountPersonalDataWithRoleUseCase.Result.Success -> {
                    // On Success the snapshot, login name and role are replaced together from the
                    // same response.
                    accountPersonalData.value = result.userPersonalData
                    loginNameData.value = result.userPersonalData.loginName
                    userRoleData.value = result.userRole
                }
                else -> {
                    loadPersonalDataFailedSignal.call()
                }
            }
            loadingData.value = false
        }
    }

    fun setSelectedCountryPosition(countryId: String) {
        launchInLifecycleScope {
            // Publishes whatever findCountryIndex returns; it is not checked against countries
            // here.
            selectedCountryPositionData.value = countryIndexLookup.findCountryIndex(countryId)
        }
    }

    /**
     * Shows the email success checkmark for 3000 ms. Each call launches its own timer coroutine.
     */
    fun startShowEmailGreenSuccessIconsTimer() {
        launchInLifecycleScope {
            updateSuccessCheckmarkData.value = true
            delay(3000)
            updateSuccessCheckmarkData.value = false
        }
    }

    /**
     * The five field edits share one flow. With no editable address, postalAddressUpdatedSignal
     * fires. An unchanged value sends nothing and raises no signal; for example, city "Bonn" in
     * the snapshot with updatedCity "Bonn" does nothing. A changed value calls updateAddress. The
     * returned Job lets the caller wait on or cancel the edit.
     */
    fun updateAddressCity(updatedCity: String): Job =
        launchInLifecycleScope {
            // also returns the address unchanged, so the elvis branch runs only when
            // getEditablePostalAddress gave null, not when the value was equal.
            getEditablePostalAddress()?.also {
                if (it.city != updatedCity)
                    // The request carries the whole address, so every field other than the edited
                    // one is copied from the last loaded snapshot, which each saved edit reloads.
                    updateAddress(
                        id = it.id!!,
                        country = it.country,
                        zipCode = it.zipCode,
                        city = updatedCity,
                        street = it.street,
                        houseNumber = it.houseNumber,
                        co = it.co
                    ) { startShowAddressCheckmarkIconTimer(cityCheckmarkData) }
            } ?: postalAddressUpdatedSignal.call()
        }

    /**
     * Same flow as updateAddressCity, with co as the edited field and coCheckmarkData as its
     * checkmark.
     */
    fun updateAddressCo(updatedCo: String): Job =
        launchInLifecycleScope {
            getEditablePostalAddress()?.also {
                if (it.co != updatedCo)
                    updateAddress(
                        id = it.id!!,
                        country = it.country,
                        zipCode = it.zipCode,
                        city = it.city,
                        street = it.street,
                        houseNumber = it.houseNumber,
                        co = updatedCo
                    ) { startShowAddressCheckmarkIconTimer(coCheckmarkData) }
            } ?: postalAddressUpdatedSignal.call()
        }

    /**
     * countryPosition indexes countries, and keys, not names, are compared. A position past the
     * end, such as 5 in a two-entry list, gives null, so nothing is sent and no signal fires. A
     * position whose key already equals the address country also sends nothing.
     */
    fun updateAddressCountry(countryPosition: Int): Job =
        launchInLifecycleScope {
            getEditablePostalAddress()?.also {
                val foundCountry = countries.getOrNull(countryPosition)
                if (foundCountry != null && it.country != foundCountry.key) {
                    // No onSuccess is passed, so the default empty lambda runs and only the reload
                    // follows.
                    updateAddress(
                        id = it.id!!,
                        country = foundCountry.key,
                        zipCode = it.zipCode,
                        city = it.city,
                        street = it.street,
                        houseNumber = it.houseNumber,
                        co = it.co,
                    )
                }
            } ?: postalAddressUpdatedSignal.call()
        }

    /**
     * Same flow as updateAddressCity, with the house number as the edited field.
     */
    fun updateAddressHouseNumber(updatedHouseNumber: String): Job =
        launchInLifecycleScope {
            getEditablePostalAddress()?.also {
                if (it.houseNumber != updatedHouseNumber)
                    updateAddress(
                        id = it.id!!,
                        country = it.country,
                        zipCode = it.zipCode,
                        city = it.city,
                        street = it.street,
                        houseNumber = updatedHouseNumber,
                        co = it.co
                    ) { startShowAddressCheckmarkIconTimer(houseNumberCheckmarkData) }
            } ?: postalAddressUpdatedSignal.call()
        }

    /**
     * Same flow as updateAddressCity, with the street as the edited field.
     */
    fun updateAddressStreet(updatedStreet: String): Job =
        launchInLifecycleScope {
            getEditablePostalAddress()?.also {
                if (it.street != updatedStreet)
                    updateAddress(
                        id = it.id!!,
                        country = it.country,
                        zipCode = it.zipCode,
                        city = it.city,
                        street = updatedStreet,
                        houseNumber = it.houseNumber,
                        co = it.co
                    ) { startShowAddressCheckmarkIconTimer(streetCheckmarkData) }
            } ?: postalAddressUpdatedSignal.call()
        }

    /**
     * Same flow as updateAddressCity, with the zip code as the edited field.
     */
    fun updateAddressZipCode(updatedZipCode: String): Job =
        launchInLifecycleScope {
            getEditablePostalAddress()?.also {
                if (it.zipCode != updatedZipCode)
                    updateAddress(
                        id = it.id!!,
                        country = it.country,
                        zipCode = updatedZipCode,
                        city = it.city,
                        street = it.street,
                        houseNumber = it.houseNumber,
                        co = it.co
                    ) { startShowAddressCheckmarkIconTimer(zipCodeCheckmarkData) }
            } ?: postalAddressUpdatedSignal.call()
        }

    fun updateContact(contactInfoId: String, medium: String, address: String) {
        launchInLifecycleScope {
            // Success runs the contact checkmark timer inside this coroutine, so this job stays
            // active for the 3000 ms it shows. Error raises contactEditResultData.
            when (updateContactUseCase.update(contactInfoId, medium, address)) {
                is UseCase.Result.Success ->  startUpdatedContactValueCheckmarkTimer(contactInfoId)
                is UseCase.Result.Error -> contactEditResultData.call()
            }
        }
    }

    fun updateLoginEmail(updatedEmail: String) {
        // Handles three outcomes. Success stores the returned email and raises
        // loginEmailUpdatedSignal. NoChange raises emailUpdateFailedSignal. Error re-sends the
        // current login name and raises loginEmailUpdateErrorSignal.
        launchInLifecycleScope {
            loginEmailLoading.value = true
            when (val result = updateLoginEmailUseCase.update(updatedEmail)) {
                is UpdateLoginEmailUseCase.Result.Success -> {
                    loginNameData.value = result.email
                    loginEmailUpdatedSignal.call()
                }
                is UpdateLoginEmailUseCase.Result.NoChange -> {
                    emailUpdateFailedSignal.call()
                }
                is UpdateLoginEmailUseCase.Result.Error -> {
                    // Setting the same value dispatches it to observers again, so a view that
                    // shows the login name gets the stored name back after a failed update.
                    loginNameData.value = loginNameData.value
                    loginEmailUpdateErrorSignal.call()
                }
            }
            loginEmailLoading.value = false
        }
    }

    fun deleteAccountPostalAddress(postalAddressDataId: String) {
        // On Success the deleted signal goes out before the reload starts. The reload launches its
        // own coroutine, so the loading reset at the end of this one does not wait for the reload
        // to finish.
        launchInLifecycleScope {
            loadingData.value = true
            when (deletePostalAddressUseCase.deleteAccountPostalAddress(postalAddressDataId)) {
                is UseCase.Result.Success -> {
                    postalAddressDeletedSignal.postCall()
                    loadAccountPersonalDataAndUserRole()
                }
                is UseCase.Result.Error -> postalAddressDeleteFailedSignal.call()
            }
            loadingData.value = false
        }
    }

    fun deleteContactData(id: String) {
        // Same flow as deleteAccountPostalAddress, applied to a contact entry through its own use
        // case and signals.
        launchInLifecycleScope {
            loadingData.value = true
            when (deleteContactDataUseCase.deleteAccountContactData(id)) {
                is UseCase.Result.Success -> {
                    contactDeletedSignal.postCall()
                    loadAccountPersonalDataAndUserRole()
                }
                is UseCase.Result.Error -> contactDeleteFailedSignal.call()
            }
            loadingData.value = false
        }
    }

    /**
     * The getters below return the read-only views, so observers cannot write values back.
     */
    fun getAccountPersonalDataLive(): LiveData<AccountPersonalDataDto> = accountPersonalDataLive

    fun getCountryNames(): LiveData<List<String>> = countryNamesDataLive

    fun getSelectedCountryPosition(): LiveData<Int> = selectedCountryPositionDataLive

    fun getLoadPersonalDataFailedSignal(): LiveData<Any> = loadPersonalDataFailedSignalLive

    fun getLoginEmailUpdatedSignal(): LiveData<Any> = loginEmailUpdatedSignalLive

    fun getLoginEmailUpdateErrorSignal(): LiveData<Any> = loginEmailUpdateErrorSignalLive

    fun getContactDeletedSignal(): LiveData<Any> = contactDeletedSignalLive

    fun getContactDeleteFailedSignal(): LiveData<Any> = contactDeleteFailedSignalLive

    fun getEmailUpdateFailedSignal(): LiveData<Any> = emailUpdateFailedSignalLive

    fun getPostalAddressDeletedSignal(): LiveData<Any> = postalAddressDeletedSignalLive

    fun getPostalAddressDeleteFailedSignal(): LiveData<Any> = postalAddressDeleteFailedSignalLive

    fun getContactEditResultData(): LiveData<Any> = contactEditResultDataLive

    fun getContactCheckmarkSignal(): LiveData<Pair<String, Boolean>> = contactCheckmarkSignalLive

    fun getCityCheckmarkData(): LiveData<Boolean> = cityCheckmarkDataLive

    fun getZipCodeCheckmarkData(): LiveData<Boolean> = zipCodeCheckmarkDataLive

    fun getStreetCheckmarkData(): LiveData<Boolean> = streetCheckmarkDataLive

    fun getCoCheckmarkData(): LiveData<Boolean> = coCheckmarkDataLive

    fun getHouseNumberCheckmarkData(): LiveData<Boolean> = houseNumberCheckmarkDataLive

    fun getPostalAddressUpdatedSignal(): LiveData<Any> = postalAddressUpdatedSignal

    fun getUpdateSuccessCheckmarkData(): LiveData<Boolean> = updateSuccessCheckmarkDataLive

    fun getLoginNameData(): LiveData<String> = loginNameDataLive

    fun getLoadingDataLive(): LiveData<Boolean> = loadingDataLive

    fun getUserRoleData(): LiveData<UserInfoDto.MembershipType> = userRoleDataLive

    fun getLoginEmailLoading(): LiveData<Boolean> = loginEmailLoadingLive


    // Private Helpers

    private val accountPersonalDataWithRole
        get() = accountPersonalDataRepository

    /**
     * Each read goes through the lazy delegate, which resolves the use case from Koin only once.
     */
    private val updatePostalAddressUseCase
        get() = accountRoleRepository

    private val updateContactUseCase
        get() = accountRepository

    private val updateLoginEmailUseCase
        get() = accountContactRepository

    private val deleteContactDataUseCase
        get() = accountContactDateRepository

    private val deletePostalAddressUseCase
        get() = accountPostalAddressRepository

    private val countryIndexLookup
        get() = countryListRepository

    /**
     * Suspends between true and false, so the calling coroutine in updateContact ends only after
     * the checkmark is hidden again.
     */
    private suspend fun startUpdatedContactValueCheckmarkTimer(contactInfoId: String) {
        contactCheckmarkSignal.value = Pair(contactInfoId, true)
        delay(3000)
        contactCheckmarkSignal.value = Pair(contactInfoId, false)
    }

    /**
     * Unlike the contact timer, this launches its own coroutine, so updateAddress goes on to the
     * reload at once while the checkmark shows for 3000 ms.
     */
    private fun startShowAddressCheckmarkIconTimer(checkmark: SingleLiveEvent<Boolean>) {
        launchInLifecycleScope {
            checkmark.value = true
            delay(3000)
            checkmark.value = false
        }
    }

    /**
     * Builds AccountAddress from the six address fields in constructor order. On Success it runs
     * onSuccess and then reloads. On Error it raises postalAddressUpdatedSignal, the same signal
     * used when no editable address exists.
     */
    private suspend fun updateAddress(id: String, country: String, zipCode: String, city: String, street: String, houseNumber: String, co: String?, onSuccess: () -> Unit = {}) {
        when (updatePostalAddressUseCase.updateAccountPostalAddress(id, AccountAddress(country, zipCode, city, street, houseNumber, co))) {
            is UseCase.Result.Success -> {
                onSuccess()
                // Reloaded as after a delete, so the next edit sends this one along.
                loadAccountPersonalDataAndUserRole()
            }
            is UseCase.Result.Error -> postalAddressUpdatedSignal.call()
        }
    }

    companion object
}
