/*
 * Adds single-row insert and update next to the list-based upsert inherited from BaseDao, plus a
 * nullable id lookup for a single component name.
 */
package app.teaser.dao

import teaser.DbTeaserImageTextModule

/**
 * Data access for DbTeaserImageTextModule, looked up and deleted by component names.
 */
abstract class TeaserImageTextModuleDao : BaseDao<DbTeaserImageTextModule>() {

abstract suspend fun insert(entity: DbTeaserImageTextModule): Long

abstract suspend fun update(entity: DbTeaserImageTextModule)

abstract suspend fun deleteByComponentNames(componentNames: List<String>)

abstract suspend fun findByComponentNames(componentNames: List<String>): List<DbTeaserImageTextModule>

abstract suspend fun findIdByComponentName(componentName: String): Long?
}
