/*
 * Clears the local download directory for shift plan ics files; if the repository reports failure,
 * only a warning is logged and nothing is returned.
 */
package ralrerex.export

import app.utils.Logger
import app.repositories.RalreRexRepository
import app.usecases.UseCase
import org.koin.core.component.inject

class DeleteAllRalreRexIcsFilesUseCase : UseCase() {

    private val repository by inject<RalreRexRepository>()

    suspend fun call() {
        if (!repository.clearRalreRexDownloadDirectoryIfExists()) {
            Logger.logWarning("Failed to delete at least one shift plan ics file from dedicated local directory")
        }
    }
}
