package errors

import app.utils.Logger
import okhttp3.HttpUrl
import okhttp3.Protocol

/**
 * Reports failed server calls to the app's log.
 */
class ErrorReporter {
    fun reportHttpError(protocol: Protocol, method: String, url: HttpUrl, code: Int, message: String) {
        // One line, e.g. "http/1.1 GET <url>: 404 Not Found".
        Logger.logWarning("$protocol $method $url: $code $message")
    }

    fun reportException(e: Exception) {
        // Only toString is logged, so the stack trace is lost.
        Logger.logWarning(e.toString())
    }
}
