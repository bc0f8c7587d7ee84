package app.teaser.dao

import teaser.DbTeaserRow
import teaser.TeaserItemC

/**
 * Stores DbTeaserRow; findByComponentNames returns TeaserItemC relation objects.
 */
abstract class TeaserImageTextModuleDao : BaseDao2<DbTeaserRow>() {

abstract suspend fun insert(entity: DbTeaserRow): Long

abstract suspend fun update(entity: DbTeaserRow)

abstract suspend fun deleteByComponentNames(componentNames: List<String>)

abstract suspend fun findByComponentNames(componentNames: List<String>): List<TeaserItemC>

abstract suspend fun findIdByComponentName(componentName: String): Long?
}
