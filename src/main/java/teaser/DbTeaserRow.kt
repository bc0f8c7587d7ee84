/*
 * Holds one teaser row as a flat record, built by the companion factory from an API
 * TeaserComponent.TeaserRow. The component type is kept as the enum itself, and the content fields
 * are copied one to one alongside the caller's id, component name and position. Display flags such
 * as showTeasertexts and isMzTeaser stay raw strings and are not parsed here. Two members read the
 * bottom link under one shared rule: it counts only when it is non-blank and its type is exactly
 * "internal" or "external". hasValidBottomLink also requires link text, while bottomLinkUrl builds
 * the address.
 */
package teaser

import com.cytafen.pushapp.BuildConfig
import com.cytafen.pushapp.api.model.TeaserComponent

data class DbTeaserRow (
    val id: Long,
    val componentName: String,
    override val position: Int,
    val componentType: TeaserComponent.TeaserComponentType,
    val pageId: String,
    val backgroundColor: String,
    val pageSectionColor: String,
    val numberOfColumns: String,
    val introHeadline: String,
    val introHeadline65: String ,
    val introTeasertext: String,
    val headline: String,
    val showHeadlines65: String,
    val showTeasertexts: String,
    val showLastModifiedDate: String,
    val isMzTeaser: String,
    val bottomLink: String,
    val bottomLinkType: String,
    val bottomLinkText: String
) : Teaser() {

    companion object DbTeaserRowFactory {
        /**
         * moduleId defaults to 0. The factory does not copy the row's articles; those become
         * separate DbTeaserRowArticle records that point back through teaserRowId.
         */
        fun create(
            teaserRow: TeaserComponent.TeaserRow,
            moduleId: Long = 0,
            componentName: String,
            position: Int
        ): DbTeaserRow {
            return DbTeaserRow(
                id = moduleId,
                componentName = componentName,
                position = position,
                componentType = teaserRow.componentType,
                pageId = teaserRow.content.pageId,
                backgroundColor = teaserRow.content.backgroundColor,
                pageSectionColor = teaserRow.content.pageSectionColor,
                numberOfColumns = teaserRow.content.numberOfColumns,
                introHeadline = teaserRow.content.introHeadline,
                introHeadline65 = teaserRow.content.introHeadline65,
                introTeasertext = teaserRow.content.introTeasertext,
                headline = teaserRow.content.headline,
                showHeadlines65 = teaserRow.content.showHeadlines65,
                showTeasertexts = teaserRow.content.showTeasertexts,
                showLastModifiedDate = teaserRow.content.showLastModifiedDate,
                isMzTeaser = teaserRow.content.isMzTeaser,
                bottomLink = teaserRow.content.bottomLink,
                bottomLinkType = teaserRow.content.bottomLinkType,
                bottomLinkText = teaserRow.content.bottomLinkText
            )
        }
    }

    val bottomLinkUrl: String?
        get() {
            // Returns null for a blank link or for any type other than exactly "internal" or
            // "external". bottomLinkText is not checked here, so a URL can be returned even when
            // hasValidBottomLink() is false.
            return if (bottomLink.isBlank() || (bottomLinkType != "internal" && bottomLinkType != "external")) {
                return null
            } else {
                var url = ""
                // internal links are relative to the portal host
                if (bottomLinkType == "internal") {
                    url += BuildConfig.WEB_URL
                }
                // External links pass through unchanged. For example, type "internal" with "/a"
                // gives BuildConfig.WEB_URL + "/a", while type "external" with "x" gives just "x".
                url += bottomLink
                return url
            }
        }

    /**
     * True only when the link, the link text and a recognised type are all present.
     * Whitespace-only strings count as blank, because isBlank is used.
     */
    fun hasValidBottomLink(): Boolean {
        return !(bottomLink.isBlank()
                || bottomLinkText.isBlank()
                || (bottomLinkType != "internal" && bottomLinkType != "external")
        )
    }

}
