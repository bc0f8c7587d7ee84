/*
 * Room row for one article inside a teaser combination, built from either a regular or a top
 * article of the API model. The two factories copy the same fields and differ only in isMain. Rows
 * link to their combination through teaserId, so deleting a combination cascades to its articles,
 * which extends the cascade that starts at navigation pages.
 */
package teaser

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.cytafen.pushapp.BuildConfig
import com.cytafen.pushapp.api.model.TeaserComponent

/**
 * teaserId and component are indexed, which speeds lookups by combination or by component name.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbTeaserCombinationB::class,
            parentColumns = ["id"],
            childColumns = ["teaserId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["teaserId"]),
        Index(value = ["component"]),
    ],
    tableName = "teaser_combination_b_article"
)
data class DbTeaserCombinationBArticle(
    @PrimaryKey val id: String,
    val component: String,
    val imageUrl: String,
    val articleUrl: String,
    val smallTitle: String,
    val title: String,
    val text: String,
    val isMain: Boolean,
    val position: String,
    val teaserId: Long,
) {

    /**
     * Computed on each read with no backing field, so it is not a stored column; WEB_URL and
     * imageUrl are joined with no separator added.
     */
    val fullImageUrl: String
        get() = BuildConfig.WEB_URL + imageUrl

    companion object {

        fun createFromArticle(
            teaserCombinationBArticle: TeaserComponent.TeaserCombinationB.TeaserCombinationBTeaser.TeaserCombinationBArticle,
            teaserId: Long,
            componentName: String,
        ): DbTeaserCombinationBArticle {
            // Field mapping: url becomes articleUrl, topline becomes smallTitle, teasertext
            // becomes text, and componentName fills component.
            return DbTeaserCombinationBArticle(
                teaserCombinationBArticle.id,
                componentName,
                teaserCombinationBArticle.imageUrl,
                teaserCombinationBArticle.url,
                teaserCombinationBArticle.topline,
                teaserCombinationBArticle.title,
                teaserCombinationBArticle.teasertext,
                false,
                teaserCombinationBArticle.position,
                teaserId
            )
        }

        fun createFromTopArticle(
            teaserCombinationBTopArticle: TeaserComponent.TeaserCombinationB.TeaserCombinationBTeaser.TeaserCombinationBTopArticle,
            teaserId: Long,
            componentName: String,
        ): DbTeaserCombinationBArticle {
            // The same mapping as createFromArticle, but isMain is true to mark the top article.
            return DbTeaserCombinationBArticle(
                teaserCombinationBTopArticle.id,
                componentName,
                teaserCombinationBTopArticle.imageUrl,
                teaserCombinationBTopArticle.url,
                teaserCombinationBTopArticle.topline,
                teaserCombinationBTopArticle.title,
                teaserCombinationBTopArticle.teasertext,
                true,
                teaserCombinationBTopArticle.position,
                teaserId
            )
        }
    }
}
