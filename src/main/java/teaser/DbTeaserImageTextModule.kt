/*
 * Holds one image-and-text teaser module as a flat record, built from an API
 * TeaserComponent.TeaserImageTextModule by the companion factory. The factory copies the
 * component's type name and each content field one to one, and adds the id, component name and
 * position that the caller passes in. Three computed properties turn raw values into display
 * values. The small image path gets BuildConfig.WEB_URL in front of it, and the background and
 * list icon colour names map to Android colour resource ids, with fixed fallbacks. Nothing is
 * cached: each getter recomputes from the stored fields on every read.
 */
package teaser

import com.cytafen.pushapp.BuildConfig
import com.cytafen.pushapp.R
import com.cytafen.pushapp.api.model.TeaserComponent

/**
 * position overrides the member from Teaser. Every other field holds the string exactly as the API
 * content gave it, and componentType keeps only the type's typeName.
 */
data class DbTeaserImageTextModule(
    val id: Long,
    val componentName: String,
    override val position: Int,
    val componentType: String,
    val pageId: String,
    val copyrightSmall: String,
    val descriptionImageSmall: String,
    val frontendResources: String,
    val headline: String,
    val imageSmall: String,
    val link: String,
    val linkText: String,
    val linkType: String,
    val listItem1: String,
    val listItem2: String,
    val listItem3: String,
    val listItem4: String,
    val listItem5: String,
    val listItem6: String,
    val subHeadline: String,
    val text: String,
    val titleImageSmall: String,
    val backgroundColor: String,
    val listIconColor: String) : Teaser() {


    companion object DbTeaserImageTextModuleFactory {
        /**
         * moduleId defaults to 0, so callers that omit it get id 0. Every other value except
         * componentType comes from teaserImageTextModule.content, and the factory neither
         * validates nor trims any of it.
         */
        fun create(
            teaserImageTextModule: TeaserComponent.TeaserImageTextModule,
            moduleId: Long = 0,
            componentName: String,
            position: Int): DbTeaserImageTextModule {

            return DbTeaserImageTextModule(
                id = moduleId,
                componentName = componentName,
                position = position,
                componentType = teaserImageTextModule.componentType.typeName,
                pageId = teaserImageTextModule.content.pageId,
                copyrightSmall = teaserImageTextModule.content.copyrightSmall,
                descriptionImageSmall = teaserImageTextModule.content.descriptionImageSmall,
                frontendResources = teaserImageTextModule.content.frontendResources,
                headline = teaserImageTextModule.content.headline,
                imageSmall = teaserImageTextModule.content.imgSmall,
                link = teaserImageTextModule.content.link,
                linkText = teaserImageTextModule.content.linkText,
                linkType = teaserImageTextModule.content.linkType,
                listItem1 = teaserImageTextModule.content.listItem1,
                listItem2 = teaserImageTextModule.content.listItem2,
                listItem3 = teaserImageTextModule.content.listItem3,
                listItem4 = teaserImageTextModule.content.listItem4,
                listItem5 = teaserImageTextModule.content.listItem5,
                listItem6 = teaserImageTextModule.content.listItem6,
                subHeadline = teaserImageTextModule.content.subHeadline,
                text = teaserImageTextModule.content.text,
                titleImageSmall = teaserImageTextModule.content.titleImageSmall,
                backgroundColor = teaserImageTextModule.content.backgroundColor,
                listIconColor = teaserImageTextModule.content.listIconColor
            )
        }

    }

    /**
     * Plain string concatenation with no separator and no blank check, so an empty imageSmall
     * gives just BuildConfig.WEB_URL.
     */
    val imageSmallUrl: String
        get() = BuildConfig.WEB_URL + imageSmall

    val backgroundColorRes: Int
        get() {
            // Matching is exact and case-sensitive. Both "gray" and "grey" give the grey teaser
            // background, while "Grey", an empty string or any other value falls back to white.
            return  when(backgroundColor){
                "gray" -> R.color.teaser_background_grey
                "grey" -> R.color.teaser_background_grey
                else -> R.color.white
            }
        }

    val listIconColorRes: Int
        get() {
            // Exact, case-sensitive match. For example, "red" gives R.color.igm_red and "green"
            // gives the green list icon colour, but "Red" or "" gives black.
            return  when(listIconColor){
                "green" -> R.color.list_icon_color_green
                "red"   -> R.color.igm_red
                else -> R.color.black
            }
        }

}
