/*
 * The base for use cases that get their dependencies from Koin and report a Result: Success
 * carrying data, or an empty Failure. apiCall maps an API call's result onto that form.
 */
package app.usecases

import api.ApiResult
import org.koin.core.component.KoinComponent

abstract class UseCase : KoinComponent {

    sealed class Result<out T> {
        class Success<out T>(val data: T) : Result<T>() {
            val value: T get() = data
        }

        class Failure<out T> : Result<T>()

        typealias Error<T> = Failure<T>

        companion object {
            val SUCCESS = Success(Unit)
            val FAILURE = Failure<Nothing>()
        }
    }

    /**
     * Success with the body when the server answered 2xx with one, else Failure.
     */
    protected suspend fun <T> apiCall(call: suspend () -> ApiResult.Result<T>): Result<T> {
        // A result that is not ApiResultSuccess, and a success with a null body, both end as
        // Failure.
        val body = (call() as? ApiResult.ApiResultSuccess)?.response?.body()
        return if (body != null) Result.Success(body) else Result.Failure()
    }
}
