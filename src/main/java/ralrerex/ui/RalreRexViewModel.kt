/*
 * Exposes the current plan to the UI through a SavedStateHandle. loadRalreRex copies the injected
 * repository's state into the handle, which in turn updates the observed LiveData, storing null
 * when the state is Empty.
 */
package ralrerex.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ralrerex.RalreRexStateSource
import app.ralrerex.RalreRexStateSource.RalreRexState as State
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ralrerex.RalreRex

class RalreRexViewModel(
    private val savedState: SavedStateHandle
) : ViewModel(), KoinComponent {

    private val repository: RalreRexStateSource by inject()

    /**
     * Backed by saved state, so the plan survives process recreation. It is null until
     * loadRalreRex runs.
     */
    val ralreRex: LiveData<RalreRex?> = savedState.getLiveData<RalreRex?>(KEY_SHIFT_PLAN, null)

    /**
     * False both when no plan is loaded and when every day is FREE.
     */
    fun hasShifts(): Boolean = ralreRex.value?.hasAnyShift() == true

    fun loadRalreRex() {
        savedState.set(
            KEY_SHIFT_PLAN,
            when (val state = repository.state) {
                is State.Loaded -> state.ralreRex
                is State.Empty -> null
            }
        )
    }

    companion object {
        /**
         * Saved-state key shared by the LiveData and loadRalreRex, so both must use this same
         * value.
         */
        private const val KEY_SHIFT_PLAN = "SSHK_SHIFT_PLAN"
    }
}
