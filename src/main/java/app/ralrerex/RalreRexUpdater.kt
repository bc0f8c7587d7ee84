/*
 * Hands a RalreRex to the lazily injected repository's saveRalreRex and returns that call's
 * result.
 */
package app.ralrerex

import app.repositories.RalreRexRepository
import app.usecases.UseCase
import org.koin.core.component.inject
import ralrerex.RalreRex

class RalreRexUpdater : UseCase() {

    private val repository by inject<RalreRexRepository>()

    fun updateRalreRex(ralreRex: RalreRex) = repository.saveRalreRex(ralreRex)

}
