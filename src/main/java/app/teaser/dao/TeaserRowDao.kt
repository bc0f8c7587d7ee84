/*
 * Declares teaser-row storage on top of BaseDao: rows are written one at a time, removed and found
 * by component names, and reads return each row with its articles, or just a row id.
 */
package app.teaser.dao

import teaser.DbTeaserRow
import teaser.TeaserRowAndArticles

/**
 * Stores DbTeaserRow; findByComponentNames returns TeaserRowAndArticles relation objects.
 */
abstract class TeaserRowDao : BaseDao<DbTeaserRow>() {

abstract suspend fun insert(entity: DbTeaserRow): Long

abstract suspend fun update(entity: DbTeaserRow)

abstract suspend fun deleteByComponentNames(componentNames: List<String>)

abstract suspend fun findByComponentNames(componentNames: List<String>): List<TeaserRowAndArticles>

abstract suspend fun findIdByComponentName(componentName: String): Long?
}
