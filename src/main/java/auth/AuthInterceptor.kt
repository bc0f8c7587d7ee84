package auth

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.utils.Logger
import store.TokenStore

/**
 * Интерцептор запросов, которые следует аутентифицировать.
 * Добавляет к таким запросам аутентификационный token в виде Header "Authorization: Bearer [token]".
 * Чтобы запросы были отправлены с Header, следует его озглавить с префиксом "Authenticate".
 */
class AuthInterceptor : Interceptor, KoinComponent {
    private val tokenStore: TokenStore by inject()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()

        // Only requests carrying an "Authenticate" header get a token; the marker header itself is
        // copied as-is by newBuilder and is sent along.
        if (request.header("Authenticate") != null) {
            val token = tokenStore.getToken()
            // With no stored token the request still goes out, just without Authorization.
            token?.let {
                builder.addHeader("Authorization", "Bearer $it")

                // The token value is masked so it never reaches the log.
                Logger.logInfo("OkHttpClient: Added 'Authorization: Bearer ***' header to request: ${request.url}")
            }
        }

        return chain.proceed(builder.build())
    }
}
