package teaser

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A teaser row with its articles, whose teaser_row_id points at the row's id.
 */
data class TeaserRowAndArticles(
    @Embedded val teaser: DbTeaserRow,
    @Relation(parentColumn = "id", entityColumn = "teaser_row_id")
    val articles: List<DbTeaserRowArticle>,
) : Teaser() {
    /**
     * Taken from the embedded row; the articles carry no position of their own here.
     */
    override val position get() = teaser.position
}
