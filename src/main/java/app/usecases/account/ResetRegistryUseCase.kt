/*
 * Asks the repository to reset the registry and maps the outcome to one of three results. For a
 * successful call, the code inside the response body decides; an ApiResultError gives ServerError.
 */
package app.usecases.account

import app.repository.userdata.UserPersonalDataRepository
import app.usecases.UseCase
import api.ApiResult
import org.koin.core.component.inject

class ResetRegistryUseCase : UseCase() {
    sealed class Result {
        object Success : Result()

        object Failure : Result()

        object ServerError : Result()
    }

    private val repository by inject<UserPersonalDataRepository>()

    suspend fun call(): Result =
        when (val apiResult = repository.resetRegistry()) {
            is ApiResult.ApiResultSuccess -> statusToResult(apiResult.response.body()?.code)
            is ApiResult.ApiResultError -> Result.ServerError
            else -> Result.Failure
        }

    private fun statusToResult(statusCode: Int?) =
        when {
            statusCode == 200 -> Result.Success
            // A missing body or code is null and falls through to Failure, while a body code of
            // 503 gives ServerError.
            statusCode in 500 until 600 -> Result.ServerError
            else -> Result.Failure
        }
}
