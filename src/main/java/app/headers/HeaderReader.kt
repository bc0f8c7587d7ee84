// A copy of OkHttp's header reader; Headers.Builder.addLenient is internal to OkHttp, so its visibility error is
// suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.headers

import java.io.IOException
import okhttp3.Headers
import okio.BufferedSource

class HeaderReader(private val source: BufferedSource) {

    /**
     * Shared budget across all lines of one reader, not reset between readHeaders calls.
     */
    private var remaining = HEADER_LIMIT

    @Throws(IOException::class)
    fun readHeaders(): Headers {

        val headers = Headers.Builder()
        while(true) {
            val line = readLine()
            // An empty line ends the header block and is not added.
            if(line.isEmpty()) break
            headers.addLenient(line)
        }
        return headers.build()
    }

    @Throws(IOException::class)
    fun readLine(): String {
        // Passes the remaining budget, so later lines get less; after 1000 bytes of lines, 261144
        // remain.
        val line = source.readUtf8LineStrict(remaining)
        remaining -= line.length
        return line
    }

    companion object {
        // Number of bytes that may be read in total for all header lines.
        const val HEADER_LIMIT = 256L * 1024L
    }
}
