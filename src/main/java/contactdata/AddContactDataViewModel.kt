/*
 * Holds the contact type the user picked, starting at PLEASE_CHOOSE, and saves a new entry by
 * passing that type's apiName and the typed value to AddAccountContactDataUseCase. isSaving covers
 * the call, and success and failure are posted as SingleLiveEvent calls.
 */
package contactdata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.launch
import app.usecases.UseCase
import app.usecases.account.AddAccountContactDataUseCase
import app.utils.SingleLiveEvent
import com.cytafen.pushapp.data_types.ContactType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The chosen contact type and the saving of a new contact entry of that type.
 */
class AddContactDataViewModel : ViewModel(), KoinComponent {
    private val addContactData: AddAccountContactDataUseCase by inject()

    private val mutableContactType = MutableLiveData(ContactType.PLEASE_CHOOSE)
    val contactType: LiveData<ContactType> = mutableContactType

    private val mutableIsSaving = MutableLiveData(false)
    val isSaving: LiveData<Boolean> = mutableIsSaving

    private val mutableSuccess = SingleLiveEvent<Any>()
    val success: LiveData<Any> = mutableSuccess

    private val mutableFailure = SingleLiveEvent<Any>()
    val failure: LiveData<Any> = mutableFailure

    fun selectType(type: ContactType) {
        mutableContactType.value = type
    }

    fun save(value: String) {
        // The type is read before launching, so changing the selection while a save runs does not
        // alter this request.
        val type = mutableContactType.value ?: return
        launch {
            mutableIsSaving.value = true
            // Whichever value is selected, PLEASE_CHOOSE included, is sent as it is.
            when (addContactData.addAccountContactData(type.apiName, value)) {
                is UseCase.Result.Success -> mutableSuccess.call()
                is UseCase.Result.Failure -> mutableFailure.call()
            }
            // This is reset after the outcome event is posted, whichever branch ran.
            mutableIsSaving.value = false
        }
    }
}
