/*
 * Exposes the current user's personal data, email, password, contact entries and postal addresses
 * as suspend calls. Each call forwards its arguments unchanged to a request of the same name
 * through the inherited apiCall, so callers receive the wrapped ApiResult.Result rather than a raw
 * response.
 */
package app.repository.userdata

import app.repositories.BaseRepository
import api.ApiResult
import app.personaldata.addaddress.AddPersonalAddressDataViewModel.AccountAddress
import com.cytafen.pushapp.api.model.AccountPersonalDataDto
import com.cytafen.pushapp.api.model.GenericResponseDto

/**
 * Repository for retrieving basic info about current user.
 */
class UserPersonalDataRepository : BaseRepository() {
    /**
     * @return basic personal data about current user.
     */
    suspend fun getAccountPersonalData(): ApiResult.Result<AccountPersonalDataDto> = apiCall { accountPersonalData() }

    /**
     * Resets the registry.
     */
    suspend fun resetRegistry(): ApiResult.Result<GenericResponseDto> =
        apiCall { resetRegistry() }

    /**
     * Updates the user's email address.
     * @return response.
     */
    suspend fun updateUserEmail(email: String): ApiResult.Result<GenericResponseDto> =
        apiCall { updateEmail(email) }

    /**
     * The return type is inferred from apiCall, and this method does not compare newPassword with
     * confirmPassword before sending all three strings on.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) =
        apiCall { changePassword(currentPassword, newPassword, confirmPassword) }

    suspend fun addContactData(contactType: String, contactValue: String) =
        apiCall { addContactData(contactType, contactValue) }

    /**
     * contactId picks the entry to change, while medium and address carry its new values, unlike
     * addContactData, which names them contactType and contactValue.
     */
    suspend fun updateContactData(contactId: String, medium: String, address: String) =
        apiCall { updateContactData(contactId, medium, address) }

    suspend fun deleteContactData(contactId: String) = apiCall { deleteContactData(contactId) }

    suspend fun addAccountAddressData(address: AccountAddress) = apiCall { addAccountAddressData(address) }

    /**
     * addressId picks the stored postal address to replace with the given AccountAddress, and
     * deleteAccountPostalAddress below takes the same id.
     */
    suspend fun updateAccountPostalAddress(addressId: String, address: AccountAddress) =
        apiCall { updateAccountPostalAddress(addressId, address) }

    suspend fun deleteAccountPostalAddress(addressId: String) = apiCall { deleteAccountPostalAddress(addressId) }
}
