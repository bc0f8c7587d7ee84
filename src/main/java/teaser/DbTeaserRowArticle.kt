/*
 * Holds one article shown inside a teaser row as a flat record. The companion factory copies it
 * field by field from the API article and ties it to its parent row through teaserRowId. Unlike
 * the row and module classes, it does not extend Teaser, so its position is a plain String rather
 * than an override. imageSmallUrl builds the full image address on every read.
 */
package teaser

import com.cytafen.pushapp.BuildConfig
import com.cytafen.pushapp.api.model.TeaserComponent

data class DbTeaserRowArticle(
    val id: String,
    val teaserRowId: Long,
    val url: String,
    val topline: String,
    val title: String,
    val teaserText: String,
    val teaserIcon: String,
    val imageSmall: String,
    val copyrightTeaserImage: String,
    val modifiedAtDate: String,
    val position: String) {

    companion object DbTeaserRowArticleFactory {
        /**
         * The caller supplies teaserRowId; it is not read from the article, and it is the record's
         * only link back to its owning row.
         */
        fun create(teaserRowArticle: TeaserComponent.TeaserRow.TeaserRowContent.TeaserRowArticle, teaserRowId: Long): DbTeaserRowArticle {
            return DbTeaserRowArticle(
                id = teaserRowArticle.id,
                teaserRowId = teaserRowId,
                url = teaserRowArticle.url,
                topline = teaserRowArticle.topline,
                title = teaserRowArticle.title,
                teaserText = teaserRowArticle.teaserText,
                teaserIcon = teaserRowArticle.teaserIcon,
                imageSmall = teaserRowArticle.imageSmall,
                copyrightTeaserImage = teaserRowArticle.copyrightTeaserImage,
                modifiedAtDate = teaserRowArticle.modifiedAtDate,
                position = teaserRowArticle.position
            )
        }
    }

    /**
     * Same concatenation as the module's image URL: no separator and no blank check, so an empty
     * imageSmall gives just BuildConfig.WEB_URL.
     */
    val imageSmallUrl: String
        get() = BuildConfig.WEB_URL + imageSmall

}
