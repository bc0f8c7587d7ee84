package app.teaser.dao

import androidx.lifecycle.LiveData
import teaser.DbNavigationItem

/**
 * Data access for DbNavigationItem; getItemsByArea returns LiveData, not a suspend result.
 */
abstract class NavigationItemDao : BaseDao<DbNavigationItem>() {

abstract fun getItemsByArea(area: String): LiveData<List<DbNavigationItem>>

/**
 * A one-time read of the same rows that getItemsByArea observes.
 */
abstract suspend fun loadItemsByArea(area: String): List<DbNavigationItem>

/**
 * Rows are matched by pageId alone; the other fields play no part.
 */
abstract suspend fun deleteAll(list: List<DbNavigationItem>)
}
