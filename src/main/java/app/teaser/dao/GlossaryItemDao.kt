package app.teaser.dao

import teaser.DbGlossaryItem

/**
 * Data access for DbGlossaryItem; upsert comes from BaseDao.
 */
abstract class GlossaryItemDao : BaseDao<DbGlossaryItem>() {

abstract suspend fun getDictionaryItems(dictionaryType: String): List<DbGlossaryItem>
}
