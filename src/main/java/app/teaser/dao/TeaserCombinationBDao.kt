/*
 * Adds single-row insert and update to the list-based upsert from BaseDao. Rows are deleted and
 * looked up in bulk by component names, and there is a nullable id lookup for one name.
 */
package app.teaser.dao

import teaser.DbTeaserCombinationB
import teaser.TeaserCombinationBAndArticles

/**
 * Stores DbTeaserCombinationB; findByComponentNames returns TeaserCombinationBAndArticles relation
 * objects.
 */
abstract class TeaserCombinationBDao : BaseDao<DbTeaserCombinationB>() {

abstract suspend fun insert(entity: DbTeaserCombinationB): Long

abstract suspend fun update(entity: DbTeaserCombinationB)

abstract suspend fun deleteByComponentNames(componentNames: List<String>)

abstract suspend fun findByComponentNames(componentNames: List<String>): List<TeaserCombinationBAndArticles>

abstract suspend fun findIdByComponentName(componentName: String): Long?
}
