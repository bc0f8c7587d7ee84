/*
 * Declares a suspending fetch of user info from a holder that supplies an access token and an ID
 * token.
 */
package app.auth2

import app.request.UserInfoResult
import coil.request.ImageRequest
import net.openid.appauth.IdToken

interface AuthRepository {

    interface Tokens {
        fun accessToken(): ImageRequest
        fun idToken(): IdToken
    }

    suspend fun fetchUserInfo(tokens: Tokens): UserInfoResult
}
