package authapi

import app.user.UserInfoDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The OpenID provider's user info, asked for with the user's Bearer token.
 */
interface AuthApiInterface {
    /**
     * The path has no leading slash, so Retrofit resolves it below the base URL's path.
     */
    @Headers("Authenticate: true")
    @GET("auth/realms/members/protocol/openid-connect/userinfo")
    suspend fun getUserInfo(): Response<UserInfoDto>
}
