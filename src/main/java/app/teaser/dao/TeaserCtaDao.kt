package app.teaser.dao

import teaser.DbTeaserCta

/**
 * Data access for DbTeaserCta, looked up and deleted by component names.
 */
abstract class TeaserCtaDao : BaseDao<DbTeaserCta>() {

abstract suspend fun insert(entity: DbTeaserCta): Long

abstract suspend fun update(entity: DbTeaserCta)

abstract suspend fun deleteByComponentNames(componentNames: List<String>)

abstract suspend fun findByComponentNames(componentNames: List<String>): List<DbTeaserCta>

abstract suspend fun findIdByComponentName(componentName: String): Long?
}
