package auth

import api.ApiResult
import app.repository.userdata.UserPersonalDataRepository
import app.utils.OpenIdAuth
import com.cytafen.pushapp.standin.StandInServer
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import net.openid.appauth.AuthorizationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.TokenStore
import testing.StandIn
import ui.MainViewModel

/**
 * An account call whose access token the server no longer takes: the token is refreshed and the call retried;
 * when the refresh fails too, the session ends.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    private lateinit var server: StandInServer
    /**
     * This is a getter, so each use looks up the current global Koin instance rather than one
     * captured at construction.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        server = StandIn.startServer()
        val auth = OpenIdAuth()
        var response: net.openid.appauth.AuthorizationResponse? = null
        // The callback may run later, so the response is kept in a local variable that waitFor
        // polls below.
        auth.fetchServiceConfig { config -> response = StandIn.browserLogin(auth.createAuthRequest(config!!)) }
        StandIn.waitFor { response != null }
        MainViewModel().onAuthorizationResponse(AuthorizationService(RuntimeEnvironment.getApplication()), response, null)
        StandIn.waitFor { koin.get<AuthRepository>().authState.isAuthorized }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun personalData(): ApiResult.Result<*> {
        // The repository call runs on the IO dispatcher, and the test thread polls for completion.
        // getCompleted may only be called once the Deferred has completed, which is why waitFor
        // comes first.
        val call = GlobalScope.async(Dispatchers.IO) { koin.get<UserPersonalDataRepository>().getAccountPersonalData() }
        StandIn.waitFor { call.isCompleted }
        return call.getCompleted()
    }

    @Test
    fun `a refused token is refreshed and the call retried`() {
        val before = koin.get<TokenStore>().getToken()
        server.expireAccessTokens()

        val result = personalData()

        assertTrue(result is ApiResult.ApiResultSuccess)
        assertEquals(StandIn.MEMBER, (result.response!!.body() as com.cytafen.pushapp.api.model.AccountPersonalDataDto).loginName)
        assertNotEquals(before, koin.get<TokenStore>().getToken())
    }

    @Test
    fun `when the refresh fails too, the session ends`() {
        // Replacing the server with a new one is what makes the refresh fail in this test.
        server.stop()
        server = StandIn.startServer()

        assertTrue(personalData() is ApiResult.ApiResultFailure)
        assertFalse(koin.get<AuthRepository>().authState.isAuthorized)
    }
}
