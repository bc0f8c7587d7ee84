/*
 * Saves a downloaded ics body as a new local file after emptying the download directory. A failed
 * clear is only logged, and saving still goes ahead.
 */
package ralrerex.export

import app.utils.Logger
import app.repositories.RalreRexRepository
import app.usecases.UseCase
import okhttp3.ResponseBody
import org.koin.core.component.inject
import java.io.File

class SaveRalreRexIcsUseCase : UseCase() {

    private val repository by inject<RalreRexRepository>()

    private fun generateFileName(): String {
        // The name uses the current time in milliseconds, e.g. shift_plan_1700000000000.ics.
        return "shift_plan_${System.currentTimeMillis()}.ics"
    }

    suspend fun call(body: ResponseBody): Result<File> {
        if (!repository.clearRalreRexDownloadDirectoryIfExists()) {
            Logger.logWarning("Failed to delete at least one shift plan ics file from dedicated local directory")
        }

        val file = repository.saveRalreRexAsLocalFile(
            body = body,
            fileName = generateFileName()
        )

        // A null file from the repository becomes an error.
        return if (file != null) {
            Result.Success(file)
        } else {
            Result.Error()
        }
    }
}
