/*
 * Gives repositories one way to run Retrofit calls against the injected ApiService. apiCall runs
 * the given block with the service as receiver, reports non-2xx responses, and wraps the response
 * in an ApiResult. An exception thrown by the block is reported and becomes ApiResult.create(null)
 * instead of propagating.
 */
package app.repositories

import api.ApiResult
import api.ApiService
import errors.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

abstract class BaseRepository : KoinComponent {
    private val errorReporter: ErrorReporter by inject()
    private val apiService: ApiService by inject()

    private val job = SupervisorJob()
    protected val scope = CoroutineScope(Dispatchers.Main + job)

    private fun handleErrorResponse(response: Response<*>) {
        // A code such as 404 is reported here, but apiCall still passes the same response on to
        // ApiResult.create.
        if (response.code() !in 200.rangeTo(299)) {
            val rawResponse = response.raw()
            errorReporter.reportHttpError(
                rawResponse.protocol, rawResponse.request.method, rawResponse.request.url, rawResponse.code, rawResponse.message
            )
        }
    }

    suspend fun <T> apiCall(apiCall: suspend ApiService.() -> Response<T>): ApiResult.Result<T> {
        try {
            with(apiService) {
                val response = apiCall.invoke(this)
                this@BaseRepository.handleErrorResponse(response)
                return ApiResult.create(response)
            }
        } catch (e: Exception) {
            errorReporter.reportException(e)
            return ApiResult.create(null)
        }
    }
}
