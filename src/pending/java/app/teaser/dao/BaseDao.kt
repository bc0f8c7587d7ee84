package app.teaser.dao

import teaser.DbTeaserImageTextModule

/**
 * Data access for DbTeaserImageTextModule, looked up and deleted by string ids.
 */
abstract class BaseDao : BaseDao2<DbTeaserImageTextModule>() {

abstract suspend fun deleteByIds(ids: List<String>)

abstract suspend fun findByIds(ids: List<String>): List<DbTeaserImageTextModule>

abstract suspend fun countByName(name: String): Long
}
