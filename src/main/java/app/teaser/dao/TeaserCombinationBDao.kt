package app.teaser.dao

import teaser.DbGlossaryItem

/**
 * Data access for DbGlossaryItem; upsert comes from BaseDao2.
 */
abstract class TeaserCombinationBDao : BaseDao2<DbGlossaryItem>() {

abstract suspend fun getDictionaryItems(dictionaryType: String): List<DbGlossaryItem>
}
