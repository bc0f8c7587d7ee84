/*
 * Starts two repository requests at once, one for the user info (for its membership type) and one
 * for the account personal data, and returns Success only when both give usable values. Each
 * request goes through apiCall and comes back as a UseCase.Result; a non-success, a body code
 * other than 200, or a thrown exception all yield Failure.
 */
package app.usecases.account

import app.repositories.RoleRepository
import app.repository.userdata.UserPersonalDataRepository
import app.user.UserInfoDto
import app.usecases.UseCase
import com.cytafen.pushapp.api.model.AccountPersonalDataDto
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.inject

class GetAccountPersonalDataWithRoleUseCase : UseCase() {
    sealed class Result {
        class Success(
            val userPersonalData: AccountPersonalDataDto,
            val userRole: UserInfoDto.MembershipType,
        ) : Result()

        object Failure : Result()
    }

    private val personalDataRepository by inject<UserPersonalDataRepository>()
    private val roleRepository by inject<RoleRepository>()

    suspend fun getAccountPersonalDataWithRole(): Result =
        try {
            // coroutineScope waits for both async children, and if either throws, the other is
            // cancelled and the exception reaches the catch below.
            coroutineScope {
                val userInfoDeferred = async { apiCall { roleRepository.getUserInfo() } }
                val userPersonalDataDeferred = async { apiCall { personalDataRepository.getAccountPersonalData() } }

                // Awaiting the role first does not make the requests run one after the other,
                // because both were already started above.
                val userInfo = userInfoDeferred.await()
                val userRole =
                    when (userInfo) {
                        is UseCase.Result.Success -> userInfo.data.membership()
                        else -> null
                    }
                // A successful call is not enough here: the body's own code must also be 200, so a
                // body with code 401 counts as missing data.
                val personalDataResult =
                    when (
                        val userPersonalData = userPersonalDataDeferred.await()
                    ) {
                        is UseCase.Result.Success -> if (userPersonalData.data.code == 200) userPersonalData.data else null
                        else -> null
                    }
                if (userRole != null && personalDataResult != null)
                    Result.Success(
                        userPersonalData = personalDataResult,
                        userRole = userRole,
                    )
                else
                    Result.Failure
            }
        } catch (ex: Exception) {
            Result.Failure
        }
}
