/*
 * Clears the stored RalreRex by calling the lazily injected repository's clearRalreRex.
 */
package app.ralrerex

import app.repositories.RalreRexRepository
import app.usecases.UseCase
import org.koin.core.component.inject

class RalreRexRefresher : UseCase() {

    private val repository by inject<RalreRexRepository>()

    fun refresh() = repository.clearRalreRex()

}
