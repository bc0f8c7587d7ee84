/*
 * Downloads the stored plan as an ics response body through apiCall, or returns an error without a
 * request when no plan exists.
 */
package ralrerex.export

import app.repositories.RalreRexRepository
import app.usecases.UseCase
import okhttp3.ResponseBody
import org.koin.core.component.inject

class DownloadRalreRexIcsUseCase : UseCase() {

    private val repository by inject<RalreRexRepository>()

    suspend fun download(validityMonths: Long): Result<ResponseBody> {
        repository.getRalreRex()?.let { plan ->
            return apiCall {
                repository.downloadRalreRex(ralreRex = plan, validityMonths = validityMonths)
            }
        }

        // Reached only when getRalreRex returns null.
        return Result.Error()
    }
}
