package app.teaser.dao

import teaser.TeaserCombinationB
import relations.TeaserCombinationBAndArticles

/**
 * Stores TeaserCombinationB; findByIds returns TeaserCombinationBAndArticles relation objects.
 */
abstract class DbNavigationItemDao : BaseDao2<TeaserCombinationB>() {

abstract suspend fun deleteByIds(ids: List<String>)

abstract suspend fun findByIds(ids: List<String>): List<TeaserCombinationBAndArticles>

abstract suspend fun countByName(title: String): Long
}
