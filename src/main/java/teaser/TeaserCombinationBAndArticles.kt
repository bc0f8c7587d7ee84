package teaser

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A combination B teaser with its articles, whose teaserId points at the combination's id.
 */
data class TeaserCombinationBAndArticles(
    @Embedded val combination: DbTeaserCombinationB,
    @Relation(parentColumn = "id", entityColumn = "teaserId")
    val articles: List<DbTeaserCombinationBArticle>,
) : Teaser() {
    /**
     * Taken from the embedded combination, so its articles play no part in the order.
     */
    override val position get() = combination.position
}
