/*
 * Reads articles by teaser row id and deletes given lists, with upsert inherited from BaseDao.
 */
package app.teaser.dao

import teaser.DbTeaserRowArticle

abstract class TeaserArticleDao : BaseDao<DbTeaserRowArticle>() {

abstract suspend fun findByTeaserRowId(teaserRowId: Long): List<DbTeaserRowArticle>

abstract suspend fun deleteAll(list: List<DbTeaserRowArticle>)
}
