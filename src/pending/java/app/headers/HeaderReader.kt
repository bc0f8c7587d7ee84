package app.headers

import ga.v_2
import java.io.IOException
import ta.h_2

class HeaderReader(private val source: h_2) {

    /**
     * Shared budget across all lines of one reader, not reset between readHeaders calls.
     */
    private var remaining = HEADER_LIMIT

    @Throws(IOException::class)
    fun readHeaders(): v_2 {

        val headers = v_2.a_2()
        while(true) {
            val line = readLine()
            // An empty line ends the header block and is not added.
            if(line.isEmpty()) break
            headers.c(line)
        }
        return headers.e()
    }

    @Throws(IOException::class)
    fun readLine(): String {
        // Passes the remaining budget, so later lines get less; after 1000 bytes of lines, 261144
        // remain.
        val line = source.z(remaining)
        remaining -= line.length
        return line
    }

    companion object {
        // Number of bytes that may be read in total for all header lines.
        const val HEADER_LIMIT = 256L * 1024L
    }
}
