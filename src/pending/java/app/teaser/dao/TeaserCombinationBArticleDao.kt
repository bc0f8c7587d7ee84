package app.teaser.dao

import androidx.lifecycle.LiveData
import teaser.InfoItem

/**
 * Data access for InfoItem; observeByName returns LiveData, not a suspend result.
 */
abstract class TeaserCombinationBArticleDao : BaseDao2<InfoItem>() {

abstract fun observeByName(name: String): LiveData<List<InfoItem>>

abstract suspend fun searchByName(name: String): List<InfoItem>
}
