package app.repositories

import api.ApiResult
import app.user.UserInfoDto
import authapi.AuthApiInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The user's role comes with the OpenID provider's user info.
 */
class RoleRepository : KoinComponent {
    private val authApi: AuthApiInterface by inject()

    /**
     * runCatching turns any thrown error into null, which create reports as NoResponse.
     */
    suspend fun getUserInfo(): ApiResult.Result<UserInfoDto> =
        ApiResult.create(runCatching { authApi.getUserInfo() }.getOrNull())
}
