package app.teaser.dao

import teaser.DbTeaserRow
import relations.TeaserItemC

/**
 * Stores DbTeaserRow; findByIds returns TeaserItemC relation objects.
 */
abstract class TeaserImageTextModuleDao : BaseDao2<DbTeaserRow>() {

abstract suspend fun deleteByIds(ids: List<String>)

abstract suspend fun findByIds(ids: List<String>): List<TeaserItemC>

abstract suspend fun countByName(name: String): Long
}
