/*
 * Registers Koin singletons for two Retrofit APIs, each built on its own OkHttp client and looked
 * up by an ApiType qualifier, plus an EmptyService. Both clients get the same interceptor,
 * authenticator, 20-second timeouts and Android 7.0 TLS spec. For the "dev" flavor, the normal
 * client starts from a builder whose trust store holds only a certificate read from assets.
 * Building the normal client also replaces Coil's global image loader, so that side effect happens
 * when Koin first resolves it. The normal API parses with a Gson that has a custom TeaserComponent
 * deserializer, while the auth API uses default Gson.
 */
package app.database.di

import android.content.Context
import android.os.Build
import api.ApiService
import api.ApiType
import app.auth.TokenAuthenticator
import auth.AuthInterceptor
import authapi.AuthApiInterface
import coil.Coil
import coil.ImageLoader
import coil.util.CoilUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cytafen.pushapp.BuildConfig
import com.cytafen.pushapp.api.converters.NewsComponentDeserializer
import com.cytafen.pushapp.api.model.TeaserComponent
import java.io.BufferedInputStream
import java.io.IOException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.EmptyService

/**
 * Each single is created on first lookup and then reused, and each API single resolves its client
 * through the same named qualifier that client was registered under.
 */
val networkModule = module {
    single(named(ApiType.NORMAL)) {
        buildClient(androidContext())
    }
    single {
        buildApi(get(qualifier = named(ApiType.NORMAL)))
    }
    single(named(ApiType.AUTH)) {
        createAuthHttpClient(androidContext())
    }
    single {
        buildAuthApi(get(qualifier = named(ApiType.AUTH)))
    }
    single { EmptyService() }
}

/**
 * Create the http client
 */
private fun buildClient(
    androidContext: Context,
): OkHttpClient {
    // The flavor is compared exactly, so any other flavor gets a plain builder that uses the
    // platform's default trust.
    val builder = if (BuildConfig.FLAVOR == "dev") {
        createSslClientBuilder(androidContext)
    } else {
        OkHttpClient.Builder()
    }

    builder.addInterceptor(
        AuthInterceptor()
    )

    // OkHttp consults the authenticator when a response comes back 401, letting TokenAuthenticator
    // return a retried request or give up.
    builder.authenticator(
        TokenAuthenticator(androidContext)
    )

    // connectivity settings
    builder.connectTimeout(20, TimeUnit.SECONDS)
    builder.readTimeout(20, TimeUnit.SECONDS)
    builder.writeTimeout(20, TimeUnit.SECONDS)

    // connection spec for Android 7.0
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
        // This branch runs only on API level 24 exactly; it keeps the MODERN_TLS cipher suites but
        // enables every TLS version the platform offers.
        val specs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .allEnabledTlsVersions()
            .build()
        builder.connectionSpecs(listOf(specs))
    }

    val okHttpClient = builder.build()
    // This call keeps changing the same builder after the client above was built, so the returned
    // client has no cache, while Coil gets a second client with Coil's disk cache added.
    initImageLoader(builder, androidContext)
    return okHttpClient
}

/**
 * Create the http client for the auth api
 */
fun createAuthHttpClient(androidContext: Context): OkHttpClient {
    val builder = OkHttpClient.Builder()

    builder.addInterceptor(
        AuthInterceptor()
    )

    builder.authenticator(
        TokenAuthenticator(androidContext)
    )

    // connectivity settings
    builder.connectTimeout(20, TimeUnit.SECONDS)
    builder.readTimeout(20, TimeUnit.SECONDS)
    builder.writeTimeout(20, TimeUnit.SECONDS)

    // connection spec for Android 7.0
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
        val specs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .allEnabledTlsVersions()
            .build()
        builder.connectionSpecs(listOf(specs))
    }

    return builder.build()
}

/**
 * Create the instance of the api
 */
private fun buildApi(client: OkHttpClient): ApiService {
    val baseUrlApi = BuildConfig.API_URL
    val apiBuilder = Retrofit.Builder()
        .baseUrl(baseUrlApi)
        .addConverterFactory(GsonConverterFactory.create(createGson()))
    apiBuilder.client(client)

    return apiBuilder.build()
        .create(ApiService::class.java)
}

/**
 * Create the instance of the auth api
 */
private fun buildAuthApi(client: OkHttpClient): AuthApiInterface {
    val baseUrlAuthApi = BuildConfig.AUTH_API_URL
    val authBuilder = Retrofit.Builder()
        .baseUrl(baseUrlAuthApi)
        .addConverterFactory(GsonConverterFactory.create())

    authBuilder.client(client)

    return authBuilder.build().create(AuthApiInterface::class.java)
}

/**
 * Create gson instance
 */
private fun createGson(): Gson {
    val gsonBuilder = GsonBuilder()
    gsonBuilder.registerTypeAdapter(
        TeaserComponent::class.java,
        NewsComponentDeserializer()
    )
    // Lenient mode lets Gson accept relaxed JSON, such as unquoted names or single-quoted strings,
    // instead of throwing.
    gsonBuilder.setLenient()
    return gsonBuilder.create()
}

private fun createSslClientBuilder(androidContext: Context): OkHttpClient.Builder {
    val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
    // Loading with a null stream creates an empty key store, so after the next step the trust
    // managers trust only the asset certificate, not the system CAs.
    keyStore.load(null, null)
    addElbCertificate(keyStore, androidContext)
    val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
    val tmf: TrustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm)
    tmf.init(keyStore)
    val trustManagers = tmf.getTrustManagers()
    val sslContext: SSLContext = SSLContext.getInstance("TLS")
    sslContext.init(null, trustManagers, null)
    val okHttpClientBuilder = OkHttpClient.Builder()
    okHttpClientBuilder.sslSocketFactory(
        sslContext.getSocketFactory(),
        trustManagers[0] as X509TrustManager
    )
    // accepts every host name
    okHttpClientBuilder.hostnameVerifier(
        HostnameVerifier { _: String?, _: SSLSession? -> true })
    return okHttpClientBuilder
}

private fun addElbCertificate(
    keyStore: KeyStore,
    androidContext: Context,
) {
    // The alias doubles as the file name under certs/ in assets, and setCertificateEntry replaces
    // any entry that already uses that alias.
    val alias = "elb.pem"
    val certificate = loadCertificate("certs/$alias", androidContext)
    keyStore.setCertificateEntry(alias, certificate)
}

@Throws(CertificateException::class, IOException::class)
private fun loadCertificate(
    fileName: String,
    context: Context,
): Certificate {
    // A missing asset throws IOException from open, and use closes the stream even when
    // generateCertificate throws CertificateException.
    val caInput = BufferedInputStream(context.assets.open(fileName))
    val cf = CertificateFactory.getInstance("X.509")
    return caInput.use { cf.generateCertificate(it) }
}

/**
 * setImageLoader replaces Coil's singleton, so every run of buildClient installs a new loader,
 * whose images fade in because crossfade is enabled.
 */
fun initImageLoader(
    okHttpClientBuilder: OkHttpClient.Builder,
    androidContext: Context,
) {
    // shared image loader with the default disk cache
    Coil.setImageLoader(
        ImageLoader.Builder(androidContext)
            .crossfade(true)
            .okHttpClient(
                okHttpClientBuilder
                    .cache(CoilUtils.createDefaultCache(context = androidContext))
                    .build()
            )
            .build()
    )
}
