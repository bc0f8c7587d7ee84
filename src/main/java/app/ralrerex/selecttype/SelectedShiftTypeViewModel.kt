/*
 * Keeps the dialog's week-and-dates model and the picked shift type in a SavedStateHandle and
 * exposes both as LiveData, so they outlast view recreation. The constructor model is only a
 * default: if the handle already holds a saved model, that one wins.
 */
package app.ralrerex.selecttype

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cytafen.pushapp.ui.services.ralrerex.ShiftType

class SelectedShiftTypeViewModel(private val savedStateHandle: SavedStateHandle,
                                 weekIndexWithDatesModel: SelectShiftTypeDialogFragment.WeekIndexWithDatesModel
) : ViewModel() {

    companion object {

        private const val SAVED_STATE_HANDLE_KEY_WEEK_INDEX_WITH_INTERVAL_LAYOUT_MODEL = "SAVED_STATE_HANDLE_KEY_WEEK_INDEX_WITH_INTERVAL_LAYOUT_MODEL"

        private const val SAVED_STATE_HANDLE_KEY_SELECTED_TYPE = "SAVED_STATE_HANDLE_KEY_SELECTED_TYPE"
    }

    //Provides access to week index and interval start and end dates.
    val weekIndexWithDates: LiveData<SelectShiftTypeDialogFragment.WeekIndexWithDatesModel> =
            savedStateHandle.getLiveData(SAVED_STATE_HANDLE_KEY_WEEK_INDEX_WITH_INTERVAL_LAYOUT_MODEL, weekIndexWithDatesModel)

    //Provides access to currently selected type.
    val selectedShiftType: LiveData<ShiftType?> =
            savedStateHandle.getLiveData(SAVED_STATE_HANDLE_KEY_SELECTED_TYPE, null)

    /**
     * Writing through the handle both updates selectedShiftType's LiveData and saves the value.
     */
    fun selectShiftType(shiftType: ShiftType) {
        savedStateHandle.set(SAVED_STATE_HANDLE_KEY_SELECTED_TYPE, shiftType)
    }
}
