/*
 * Keeps the stored navigation items in line with navigation downloaded through apiCall and exposes
 * them per area as LiveData. saveNavigationItems deletes stored items of a section whose page id
 * is missing from the new list, upserts the new items, and returns the intro components of the
 * deleted ones. Reading and saving both leave out the TICKER item with page id 4753.
 */
package app.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.teaser.dao.NavigationItemDao
import com.cytafen.pushapp.api.model.Navigation
import org.koin.core.component.inject
import teaser.DbNavigationItem

class NavigationRepository : BaseRepository() {

    private val navigationItemDao by inject<NavigationItemDao>()

    private companion object

    // Stored items whose page id no longer appears among the given navigation items
    private fun findRemovedItems(items: List<Navigation.NavigationItem>, storedItems: List<DbNavigationItem>): List<DbNavigationItem> =
        storedItems.filter { storedItem -> items.firstOrNull { it.pageId == storedItem.pageId } == null }

    fun getNavigationItems(area: String): LiveData<List<DbNavigationItem>> {
        // The filter runs on every list the DAO emits, so the TICKER item with page id 4753 stays
        // hidden even if it is stored.
        return Transformations.map(navigationItemDao.getItemsByArea(area)) { items ->
            when (area) {
                "TICKER" -> items.filterNot { it.pageId == "4753" }
                else -> items
            }
        }
    }

    suspend fun saveNavigationItems(items: List<Navigation.NavigationItem>, nameSection: String): List<String> {
        val itemsNoLead = items.filterNot { it.area == "TICKER" && it.pageId == "4753" }

        val dicItems = itemsNoLead.map { item ->
            DbNavigationItem(
                item.pageId,
                item.area,
                item.fileName,
                item.urlPathComplete,
                item.titleName,
                item.introComponent
            )
        }
        val existingItems = navigationItemDao.loadItemsByArea(nameSection)
        // The comparison uses the unfiltered items, so a stored TICKER item with page id 4753 is
        // kept; for example, stored pages 1, 2 and 3 against new pages 2, 3 and 4 gives removed
        // [1].
        val removedItems = findRemovedItems(items, existingItems)

        // Removed items are deleted before the upsert.
        navigationItemDao.deleteAll(removedItems)
        navigationItemDao.upsert(dicItems)

        // Joins the intro component lists of all removed items into one list of strings.
        return removedItems.map { it.introComponent }.flatten()
    }

    suspend fun startDownload(nameSection: String) = apiCall {
        fetchNavigation(nameSection)
    }
}
