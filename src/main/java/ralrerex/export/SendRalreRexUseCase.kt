/*
 * Reads a local ics file, Base64-encodes it on the IO dispatcher, and mails the text through the
 * repository to the given address. A failed encoding returns an error before any network call. The
 * result is a success only when apiCall succeeds and the response code is 200.
 */
package ralrerex.export

import android.util.Base64
import app.repositories.RalreRexRepository
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.GenericResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.BufferedSource
import okio.buffer
import okio.source
import org.koin.core.component.inject
import java.io.File
import java.io.IOException

class SendRalreRexUseCase : UseCase() {

    private val repository by inject<RalreRexRepository>()

    /**
     * Returns null on an IOException while reading, which call maps to an error.
     */
    private suspend fun encodeRalreRexFileToBase64String(file: File): String? = withContext(Dispatchers.IO) {
        var source: BufferedSource? = null
        try {
            source = file.source().buffer()
            val bytes = source.readByteArray()

            // Base64.DEFAULT wraps the output with line breaks.
            Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()

            null
        } finally {
            // A failure while closing is only logged
            runCatching { source?.close() }.exceptionOrNull()?.printStackTrace()
        }
    }

    suspend fun call(file: File, email: String): Result<GenericResponseDto> {
        val encodedRalreRex = encodeRalreRexFileToBase64String(file)
            ?: return Result.Error()

        val result = apiCall {
            repository.sendRalreRexAsMail(icsData = encodedRalreRex, email = email)
        }

        // A successful call with any other code, e.g. 500, still becomes an error.
        return if (result is Result.Success && result.value.code == 200) {
            Result.Success(result.value)
        } else {
            Result.Error()
        }
    }
}
