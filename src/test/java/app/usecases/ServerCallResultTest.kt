/*
 * Points the app's ApiService at a local MockWebServer through Koin. It checks how three use cases
 * turn HTTP status codes, a JSON code field in the body, and an unreachable server into their
 * result values. Each test queues its answers with answer() before the call that should receive
 * them, because MockWebServer hands out queued responses in order. UserPersonalDataRepository and
 * ErrorReporter come from the same Koin module.
 */
package app.usecases

import api.ApiService
import app.password.ChangePasswordUseCase
import app.password.ChangePasswordUseCase.PasswordChangeResult
import app.repository.userdata.UserPersonalDataRepository
import app.usecases.account.ResetRegistryUseCase
import app.usecases.account.UpdateLoginEmailUseCase
import errors.ErrorReporter
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * How a 2xx, another answer, a 5xx and a call that throws come out of the repositories' calls as use-case results.
 */
class ServerCallResultTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own server and its own
     * response queue.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        startKoin {
            modules(module {
                single { ErrorReporter() }
                // server.url needs a started server, which is why start() runs before Koin is set
                // up.
                single<ApiService> {
                    Retrofit.Builder().baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(ApiService::class.java)
                }
                single { UserPersonalDataRepository() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    /**
     * Queues one response with the given HTTP status. When code is given, the body is a JSON
     * object such as {"code":503}; otherwise the body is empty. For example, answer(200, 503)
     * sends a 200 whose body still carries 503, which the use cases read as a server error.
     */
    private fun answer(status: Int, code: Int? = null) =
        server.enqueue(MockResponse().setResponseCode(status).setBody(code?.let { """{"code":$it}""" } ?: ""))

    @Test
    fun `resetting the registry succeeds on code 200 and is a server error on a 5xx or no answer`() = runBlocking {
        answer(200, 200)
        assertSame(ResetRegistryUseCase.Result.Success, ResetRegistryUseCase().call())
        answer(200, 503)
        assertSame(ResetRegistryUseCase.Result.ServerError, ResetRegistryUseCase().call())
        answer(404)
        assertSame(ResetRegistryUseCase.Result.Failure, ResetRegistryUseCase().call())
        answer(502)
        assertSame(ResetRegistryUseCase.Result.ServerError, ResetRegistryUseCase().call())
        // With the server shut down, the next call gets no response at all, and the use case must
        // also report that as ServerError.
        server.shutdown()
        assertSame(ResetRegistryUseCase.Result.ServerError, ResetRegistryUseCase().call())
    }

    @Test
    fun `a password change is a server error only on a 5xx`() = runBlocking {
        answer(200, 200)
        assertSame(PasswordChangeResult.Success, ChangePasswordUseCase().call("Old1!pass", "New1!pass", "New1!pass"))
        answer(500)
        assertSame(PasswordChangeResult.ServerError, ChangePasswordUseCase().call("a", "b", "b"))
        answer(400)
        assertSame(PasswordChangeResult.GenericError, ChangePasswordUseCase().call("a", "b", "b"))
        // takeRequest returns the first recorded request, the successful change. This checks its
        // form-encoded body, where each ! is sent as %21.
        val sent = server.takeRequest().body.readUtf8()
        assertEquals("currentPassword=Old1%21pass&newPassword=New1%21pass&confirmPassword=New1%21pass", sent)
    }

    @Test
    fun `a use case succeeds with the body of a 2xx and fails on anything else`() = runBlocking {
        answer(200, 200)
        val updated = UpdateLoginEmailUseCase().update("new@example.org")
        assertEquals("new@example.org", (updated as UpdateLoginEmailUseCase.Result.Success).email)
        // A 200 whose body carries code 409 must come out as NoChange, not as Success.
        answer(200, 409)
        assertSame(UpdateLoginEmailUseCase.Result.NoChange, UpdateLoginEmailUseCase().update("new@example.org"))
        answer(500)
        assertSame(UpdateLoginEmailUseCase.Result.Error, UpdateLoginEmailUseCase().update("new@example.org"))
        // With no server left, the call cannot complete, and the use case must still return an
        // Error result.
        server.shutdown()
        assertTrue(UpdateLoginEmailUseCase().update("new@example.org") is UpdateLoginEmailUseCase.Result.Error)
    }
}
