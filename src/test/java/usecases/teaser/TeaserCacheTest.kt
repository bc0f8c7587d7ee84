package usecases.teaser

import android.app.Application
import android.os.Looper
import app.database.di.databaseModule
import app.database.di.networkModule
import app.repositories.TeaserRepository
import app.usecases.GetNavigationUseCase
import app.usecases.UseCase
import com.cytafen.pushapp.standin.StandInServer
import di.appModule
import di.contextModule
import di.viewModelModule
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import teaser.TeaserCombinationBAndArticles
import testing.StandIn

/**
 * The current-events content: navigation and teasers from the stand-in server into the database and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeaserCacheTest {
    private lateinit var server: StandInServer
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server = StandIn.startServer()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(databaseModule + networkModule + appModule + contextModule + viewModelModule)
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** Runs a call off the main thread while the main looper (the repositories' scope) keeps turning. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return call.getCompleted()
    }

    @Test
    fun `teasers are stored by kind, read back by position and removed by component name`() {
        assertSame(UseCase.Result.SUCCESS, await { koin.get<GetNavigationUseCase>().loadNavigation("AKTUELLES") })
        val names = await { koin.get<app.repositories.NavigationRepository>().startDownload("AKTUELLES") }
            .response!!.body()!!.navigationItems.flatMap { it.introComponent }.distinct()

        assertSame(LoadTeasersUseCase.LoadTeasersResult.LoadedResult,
            await { koin.get<LoadTeasersUseCase>().loadAllTeasersForComponents(names) })
        val teasers = await { koin.get<GetLocalTeasersUseCase>().getAllTeasers(names) }

        assertEquals(names.size, teasers.size)
        assertEquals(teasers.sortedBy { it.position }, teasers)
        assertEquals(4, teasers.map { it::class }.distinct().size)
        assertTrue(teasers.filterIsInstance<TeaserCombinationBAndArticles>().all { it.articles.isNotEmpty() })

        await { koin.get<TeaserRepository>().removeTeasersByComponentNames(names) }
        assertEquals(emptyList<Any>(), await { koin.get<GetLocalTeasersUseCase>().getAllTeasers(names) })
    }

    @Test
    fun `a component the server does not know makes the load partial`() {
        assertSame(LoadTeasersUseCase.LoadTeasersResult.OfflineResult,
            await { koin.get<LoadTeasersUseCase>().loadAllTeasersForComponents(listOf("aktuelles-top-themen", "gibt-es-nicht")) })
        assertSame(LoadTeasersUseCase.LoadTeasersResult.FailedResult,
            await { koin.get<LoadTeasersUseCase>().loadAllTeasersForComponents(listOf("gibt-es-nicht")) })
    }
}
