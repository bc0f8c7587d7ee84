/*
 * Loads a whole app asset as one UTF-8 string, returning null and printing the stack trace when
 * opening or reading throws IOException.
 */
package app.utils

import android.content.Context
import java.io.IOException
import java.nio.charset.StandardCharsets

class AssetReader {
    companion object {
        fun readAsset(context: Context, fileName: String): String? {
            return try {
                val stream = context.assets.open(fileName)

                // The buffer size comes from available(), and a single read call fills it.
                val size = stream.available()
                val buffer = ByteArray(size)

                stream.read(buffer)
                stream.close()

                String(buffer, StandardCharsets.UTF_8)

            } catch (e: IOException) {
                e.printStackTrace()

                null
            }
        }
    }
}
