package app.teaser.dao

import teaser.TeaserCombinationBArticle

/**
 * Data access for TeaserCombinationBArticle, including delete by numeric id.
 */
abstract class GlossaryItemDao : BaseDao2<TeaserCombinationBArticle>() {

abstract suspend fun deleteById(id: Long)
}
