/*
 * Runs the Room-backed teaser DAOs from the Koin database module under Robolectric. It checks that
 * a teaser row and its articles can be stored, found by component name, updated and read back
 * together. The row is inserted first, and the id it returns links the articles. A later update of
 * the row and an upsert of only one article must leave the untouched article in place.
 */
package app.teaser.dao

import android.app.Application
import app.database.di.databaseModule
import com.cytafen.pushapp.api.model.TeaserComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import teaser.DbTeaserRow
import teaser.DbTeaserRowArticle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeaserDaoTest {

    /**
     * Each test starts Koin itself, so stopping it here lets the next test start it again without
     * a clash.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Only the id and the headline vary between calls, so the assertions can tell the old row from
     * the updated one; every other field is fixed, including the component name "rowA".
     */
    private fun row(id: Long, headline: String) = DbTeaserRow(
        id, "rowA", 3, TeaserComponent.TeaserComponentType.TEASER_ROW, "p", "red", "", "3", "", "", "", headline,
        "", "", "", "", "", "", ""
    )

    private fun article(id: String, rowId: Long, title: String) =
        DbTeaserRowArticle(id, rowId, "/a", "top", title, "text", "", "", "", "2024-01-01", "1")

    @Test
    fun `teaser rows are stored with their articles and upsert updates existing ones`() = runBlocking {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(databaseModule)
        }.koin
        val rowDao = koin.get<TeaserRowDao>()
        val articleDao = koin.get<TeaserArticleDao>()

        // The id that insert returns is the one the articles point to and the one the later update
        // targets.
        val rowId = rowDao.insert(row(0, "Old"))
        articleDao.upsert(listOf(article("a1", rowId, "First"), article("a2", rowId, "Second")))
        assertEquals(rowId, rowDao.findIdByComponentName("rowA"))

        rowDao.update(row(rowId, "New"))
        // Only a1 is upserted again, so a2 must survive; the last check expects both titles in
        // this order.
        articleDao.upsert(listOf(article("a1", rowId, "First, changed")))

        val item = rowDao.findByComponentNames(listOf("rowA")).single()
        assertEquals("New", item.teaser.headline)
        assertEquals(3, item.position)
        assertEquals(listOf("First, changed", "Second"), item.articles.map { it.title })
    }
}
