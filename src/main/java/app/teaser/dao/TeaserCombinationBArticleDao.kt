package app.teaser.dao

import teaser.DbTeaserCombinationBArticle

/**
 * Data access for DbTeaserCombinationBArticle, including delete by teaser id.
 */
abstract class TeaserCombinationBArticleDao : BaseDao<DbTeaserCombinationBArticle>() {

abstract suspend fun deleteByTeaserId(teaserId: Long)
}
