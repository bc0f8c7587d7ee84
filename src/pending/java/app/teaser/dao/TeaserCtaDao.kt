package app.teaser.dao

import teaser.TeaserCta

/**
 * Data access for TeaserCta, looked up and deleted by string ids.
 */
abstract class TeaserCtaDao : BaseDao2<TeaserCta>() {

abstract suspend fun deleteByIds(ids: List<String>)

abstract suspend fun findByIds(ids: List<String>): List<TeaserCta>

abstract suspend fun countByName(name: String): Long
}
