package api

import retrofit2.Response

/**
 * What a server call gave: a 2xx answer, a 5xx answer or no answer at all (an error), or any other answer.
 */
sealed class ApiResult {
    sealed class Result<T>(open val response: Response<T>?) {
        /**
         * False for NoResponse, whose response is null, and for any answer outside 2xx.
         */
        val isSuccess: Boolean get() = response?.isSuccessful == true
    }

    class ApiResultSuccess<T>(override val response: Response<T>) : Result<T>(response)

    class ApiResultFailure<T>(override val response: Response<T>) : Result<T>(response)

    sealed class ApiResultError<T>(response: Response<T>?) : Result<T>(response) {
        class ServerError<T>(override val response: Response<T>) : ApiResultError<T>(response)

        class NoResponse<T> : ApiResultError<T>(null)
    }

    companion object {
        /**
         * A null response means that the call threw.
         */
        fun <T> create(response: Response<T>?): Result<T> = when {
            response == null -> ApiResultError.NoResponse()
            response.isSuccessful -> ApiResultSuccess(response)
            // 500 until 600 covers 500 through 599; 4xx and other non-2xx codes fall through to
            // ApiResultFailure.
            response.code() in 500 until 600 -> ApiResultError.ServerError(response)
            else -> ApiResultFailure(response)
        }
    }
}
