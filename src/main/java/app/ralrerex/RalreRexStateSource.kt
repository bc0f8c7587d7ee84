/*
 * Turns the repository's RalreRex into Empty or Loaded, reading the repository again on every
 * access to state.
 */
package app.ralrerex

import app.repositories.RalreRexRepository
import app.usecases.UseCase
import org.koin.core.component.inject
import ralrerex.RalreRex

class RalreRexStateSource : UseCase() {

    private val repository by inject<RalreRexRepository>()

    val state: RalreRexState
        get() {
            // A null from the repository becomes Empty; anything else is wrapped in Loaded.
            val ralreRex = repository.getRalreRex()
            return if(ralreRex == null) RalreRexState.Empty else RalreRexState.Loaded(ralreRex)
        }

    sealed class RalreRexState {
        object Empty : RalreRexState()
        class Loaded(val ralreRex: RalreRex) : RalreRexState()
    }
}
