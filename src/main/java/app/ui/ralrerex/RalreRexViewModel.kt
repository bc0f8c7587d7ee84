/*
 * Holds the shift plan being edited in a SavedStateHandle and exposes it as LiveData. Every edit
 * reads the current plan, returns early when there is none, and writes a new RalreRex back under
 * the same key, which reaches the LiveData observers. loadRalreRex seeds the plan, from
 * RalreRexStateSource or from the current week, so edits before it do nothing. Edits stay in saved
 * state until saveRalreRexToRepository hands the plan to RalreRexUpdater.
 */
package app.ui.ralrerex

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ralrerex.RalreRexRefresher
import app.ralrerex.RalreRexStateSource
import app.ralrerex.RalreRexUpdater
import com.cytafen.pushapp.ui.services.ralrerex.ShiftType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ralrerex.RalreRex

internal class RalreRexViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), KoinComponent {

    private val ralreRexUpdater: RalreRexUpdater by inject()
    private val ralreRexStateSource: RalreRexStateSource by inject()
    private val ralreRexRefresher: RalreRexRefresher by inject()

    /**
     * Stored in the SavedStateHandle so the plan survives process recreation. RalreRex must
     * therefore be a type a Bundle can hold. It stays null until a plan is loaded or set.
     */
    private val ralreRexLiveData: LiveData<RalreRex> =
        savedStateHandle.getLiveData(SHIFT_PLAN_STH_KEY, null)

    fun getRalreRexLiveData(): LiveData<RalreRex> = ralreRexLiveData

    /**
     * Replaces the plan with one built fresh from the old start date after asking the refresher to
     * refresh; the start date is read before that call so it is kept.
     */
    fun deleteRalreRex() {
        val ralreRex = ralreRexLiveData.value ?: return

        val startDate = ralreRex.startDate
        ralreRexRefresher.refresh()

        setStartDate(startDate)
    }

    fun addWeek() {
        // Does nothing when there is no plan or canExtend is false.
        val extendedRalreRex = ralreRexLiveData.value?.takeIf { it.canExtend() } ?: return
        saveRalreRex(extendedRalreRex.addWeek())
    }

    fun setStartDate(startDate: Long) {
        savedStateHandle[SHIFT_PLAN_STH_KEY] = RalreRex.createFrom(startDate)
    }

    fun removeFirstWeek() {
        // A one-week plan is left as is, so this call never drops the first week of a plan with
        // only one week.
        val advancedRalreRex = ralreRexLiveData.value?.takeIf { it.hasMoreThanOneWeek() } ?: return
        saveRalreRex(advancedRalreRex.dropFirstWeek())
    }

    fun setShiftType(
        dayIndex: Int,
        shiftType: ShiftType
    ) {
        val ralreRex = ralreRexLiveData.value ?: return
        saveRalreRex(ralreRex.setShiftAt(dayIndex, shiftType))
    }

    fun replaceShiftType(
        weekIndex: Int,
        shiftType: ShiftType
    ) {
        val ralreRex = ralreRexLiveData.value ?: return
        saveRalreRex(ralreRex.setWeek(weekIndex, shiftType))
    }

    /**
     * The edit methods change only saved state; this is the only place the plan goes to the
     * updater.
     */
    fun saveRalreRexToRepository() {
        val ralreRex = ralreRexLiveData.value ?: return
        ralreRexUpdater.updateRalreRex(ralreRex)
    }

    fun loadRalreRex() {
        val initialRalreRex = when (val state = ralreRexStateSource.state) {
            is RalreRexStateSource.RalreRexState.Loaded -> state.ralreRex
            is RalreRexStateSource.RalreRexState.Empty -> RalreRex.createCurrentWeek()
        }
        // Overwrites any plan already restored from saved state.
        savedStateHandle[SHIFT_PLAN_STH_KEY] = initialRalreRex
    }

    private fun saveRalreRex(ralreRex: RalreRex) {
        savedStateHandle[SHIFT_PLAN_STH_KEY] = ralreRex
    }

    private companion object {
        private const val SHIFT_PLAN_STH_KEY = "STH_SHIFT_PLAN"
    }
}
