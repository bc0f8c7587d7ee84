/*
 * Models the JSON for teaser blocks as Kotlin data classes that Gson fills by matching each
 * field's @SerializedName key, taken from the companion's JSON_KEY constants. Four concrete
 * variants keep their payload under one wrapper field: "teaser" for TeaserCombinationB and
 * "content" for the other three. TeaserNotSupported carries no data. TeaserComponentType turns a
 * type string into an enum entry, and componentType on the base class holds such an entry for a
 * component instance. No code here picks a subclass from a type string or assigns componentType,
 * so componentType must be set from outside before anything reads it.
 */
package com.cytafen.pushapp.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class TeaserComponent {
    /**
     * The payload sits under "teaser", not under "content" as in the other variants. A JSON object
     * that wraps this data in "content" therefore leaves teaser unset.
     */
    data class TeaserCombinationB(
        @SerializedName(JSON_KEY_TEASER)
        val teaser: TeaserCombinationBTeaser,
    ) : TeaserComponent() {

        /**
         * Gson builds these data classes without calling their constructors, so a key missing from
         * the JSON leaves its property null at runtime even though the Kotlin type is non-null.
         * The articles list keeps the JSON array order, and the generated equals compares it
         * element by element.
         */
        data class TeaserCombinationBTeaser(
            @SerializedName(JSON_KEY_HEADLINE)
            val headline: String,
            @SerializedName(JSON_KEY_TOP_ARTICLE)
            val topArticle: TeaserCombinationBTopArticle,
            @SerializedName(JSON_KEY_ARTICLES)
            val articles: List<TeaserCombinationBArticle>,
        ) {
            /**
             * Field keys here use the lowercase "teasertext" and the hyphenated "image-url". Gson
             * matches keys case-sensitively, so a feed that sends "teaserText" leaves teasertext
             * unfilled. position is plain text, so sorting it as strings puts "10" before "2"
             * unless it is first converted to a number.
             */
            data class TeaserCombinationBTopArticle(
                @SerializedName(JSON_KEY_ID)
                val id: String,
                @SerializedName(JSON_KEY_URL)
                val url: String,
                @SerializedName(JSON_KEY_TOPLINE)
                val topline: String,
                @SerializedName(JSON_KEY_TITLE)
                val title: String,
                @SerializedName(JSON_KEY_TEASERTEXT)
                val teasertext: String,
                @SerializedName(JSON_KEY_IMAGE_URL)
                val imageUrl: String,
                @SerializedName(JSON_KEY_POSITION)
                val position: String,
            )

            /**
             * Has the same keys and types as TeaserCombinationBTopArticle but is a separate class.
             * A top article cannot be stored in articles without copying it field by field.
             */
            data class TeaserCombinationBArticle(
                @SerializedName(JSON_KEY_ID)
                val id: String,
                @SerializedName(JSON_KEY_URL)
                val url: String,
                @SerializedName(JSON_KEY_TOPLINE)
                val topline: String,
                @SerializedName(JSON_KEY_TITLE)
                val title: String,
                @SerializedName(JSON_KEY_TEASERTEXT)
                val teasertext: String,
                @SerializedName(JSON_KEY_IMAGE_URL)
                val imageUrl: String,
                @SerializedName(JSON_KEY_POSITION)
                val position: String,
            )
        }
    }

    /**
     * The payload is read from "content". Display switches such as showTeasertexts,
     * showLastModifiedDate and isMzTeaser arrive as raw strings, and no Boolean conversion happens
     * in this file.
     */
    data class TeaserRow(
        @SerializedName(JSON_KEY_CONTENT)
        val content: TeaserRowContent,
    ) : TeaserComponent() {

        /**
         * numberOfColumns is a string, so numeric use needs a conversion such as toInt, which
         * throws NumberFormatException on "" or on non-digit text. introHeadline and
         * introHeadline65 come from two separate keys and are filled independently. headline
         * reuses the same "headline" key as TeaserCombinationBTeaser.
         */
        data class TeaserRowContent(
            @SerializedName(JSON_KEY_PAGE_ID)
            val pageId: String,
            @SerializedName(JSON_KEY_BACKGROUND_COLOR)
            val backgroundColor: String,
            @SerializedName(JSON_KEY_PAGE_SECTION_COLOR)
            val pageSectionColor: String,
            @SerializedName(JSON_KEY_NUMBER_OF_COLUMNS)
            val numberOfColumns: String,
            @SerializedName(JSON_KEY_INTRO_HEADLINE)
            val introHeadline: String,
            @SerializedName(JSON_KEY_INTRO_HEADLINE_65)
            val introHeadline65: String,
            @SerializedName(JSON_KEY_INTRO_TEASER_TEXT)
            val introTeasertext: String,
            @SerializedName(JSON_KEY_HEADLINE)
            val headline: String,
            @SerializedName(JSON_KEY_SHOW_HEADLINES_65)
            val showHeadlines65: String,
            @SerializedName(JSON_KEY_SHOW_TEASERTEXTS)
            val showTeasertexts: String,
            @SerializedName(JSON_KEY_SHOW_LAST_MODIFIED_DATE)
            val showLastModifiedDate: String,
            @SerializedName(JSON_KEY_IS_MZ_TEASER)
            val isMzTeaser: String,
            @SerializedName(JSON_KEY_BOTTOM_LINK)
            val bottomLink: String,
            @SerializedName(JSON_KEY_BOTTOM_LINK_TYPE)
            val bottomLinkType: String,
            @SerializedName(JSON_KEY_BOTTOM_LINK_TEXT)
            val bottomLinkText: String,
            @SerializedName(JSON_KEY_ARTICLES)
            val articles: List<TeaserRowArticle>,
        ) {

            // Unlike the TeaserCombinationB articles, the text comes from the camelCase
            // "teaserText" key and the image from "imageSmall". modifiedAtDate stays an unparsed
            // string.
            data class TeaserRowArticle(
                @SerializedName(JSON_KEY_ID)
                val id: String,
                @SerializedName(JSON_KEY_URL)
                val url: String,
                @SerializedName(JSON_KEY_TOPLINE)
                val topline: String,
                @SerializedName(JSON_KEY_TITLE)
                val title: String,
                @SerializedName(JSON_KEY_TEASER_TEXT)
                val teaserText: String,
                @SerializedName(JSON_KEY_TEASER_ICON)
                val teaserIcon: String,
                @SerializedName(JSON_KEY_IMAGE_SMALL)
                val imageSmall: String,
                @SerializedName(JSON_KEY_COPYRIGHT_TEASER_IMAGE)
                val copyrightTeaserImage: String,
                @SerializedName(JSON_KEY_MODIFIED_AT_DATE)
                val modifiedAtDate: String,
                @SerializedName(JSON_KEY_POSITION)
                val position: String,
            )
        }
    }

    /**
     * The payload is read from "content" and always declares both a left and a right teaser,
     * whatever value numberOfTeasers holds.
     */
    data class TeaserCTA(
        @SerializedName(JSON_KEY_CONTENT)
        val content: TeaserCTAContent,
    ) : TeaserComponent() {

        /**
         * numberOfTeasers, dialogBoxPosition and frontendResources are kept as raw JSON strings,
         * and nothing here checks them against the two fixed teaser slots.
         */
        data class TeaserCTAContent(
            @SerializedName(JSON_KEY_PAGE_ID)
            val pageId: String,
            @SerializedName(JSON_KEY_BACKGROUND_COLOR)
            val backgroundColor: String,
            @SerializedName(JSON_KEY_FRONTEND_RESOURCES)
            val frontendResources: String,
            @SerializedName(JSON_KEY_DIALOG_BOX_POSITION)
            val dialogBoxPosition: String,
            @SerializedName(JSON_KEY_NUMBER_OF_TEASERS)
            val numberOfTeasers: String,
            @SerializedName(JSON_KEY_TEASER_LEFT)
            val teaserLeft: TeaserCTATeaserLeft,
            @SerializedName(JSON_KEY_TEASER_RIGHT)
            val teaserRight: TeaserCTATeaserRight,

            ) {
            data class TeaserCTATeaserLeft(
                @SerializedName(JSON_KEY_BACKGROUND_IMAGE_LARGE)
                val imgBgLarge: String,
                @SerializedName(JSON_KEY_BACKGROUND_IMAGE_MEDIUM)
                val imgBgMedium: String,
                @SerializedName(JSON_KEY_BACKGROUND_IMAGE_SMALL)
                val imgBgSmall: String,
                @SerializedName(JSON_KEY_COPYRIGHT_BG_LARGE)
                val copyrightBgLarge: String,
                @SerializedName(JSON_KEY_COPYRIGHT_BG_MEDIUM)
                val copyrightBgMedium: String,
                @SerializedName(JSON_KEY_COPYRIGHT_BG_SMALL)
                val copyrightBgSmall: String,
                @SerializedName(JSON_KEY_IMG_LOGO_LARGE)
                val imgLogoLarge: String,
                @SerializedName(JSON_KEY_IMG_LOGO_MEDIUM)
                val imgLogoMedium: String,
                @SerializedName(JSON_KEY_IMG_LOGO_SMALL)
                val imgLogoSmall: String,
                @SerializedName(JSON_KEY_HEADLINE_65)
                val headline65: String,
                @SerializedName(JSON_KEY_HEADLINE_100)
                val headline100: String,
                @SerializedName(JSON_KEY_TEASER_TEXT)
                val teaserText: String,
                @SerializedName(JSON_KEY_BUTTON_TEXT)
                val buttonText: String,
                @SerializedName(JSON_KEY_LINK_TYPE)
                val linkType: String,
                @SerializedName(JSON_KEY_BUTTON_LINK)
                val buttonLink: String,
                @SerializedName(JSON_KEY_SHOW_MZ_LOGO)
                val showMzLogo: String,
                @SerializedName(JSON_KEY_IS_FORM)
                val isForm: String,
                //form
                @SerializedName(JSON_KEY_INPUT_LABEL1)
                val inputLabel1: String,
                @SerializedName(JSON_KEY_INPUT_NAME1)
                val inputName1: String,
                @SerializedName(JSON_KEY_INPUT_TYPE1)
                val inputType1: String,
                @SerializedName(JSON_KEY_INPUT_LABEL2)
                val inputLabel2: String,
                @SerializedName(JSON_KEY_INPUT_NAME2)
                val inputName2: String,
                @SerializedName(JSON_KEY_INPUT_TYPE2)
                val inputType2: String,
                @SerializedName(JSON_KEY_INPUT_LABEL3)
                val inputLabel3: String,
                @SerializedName(JSON_KEY_INPUT_NAME3)
                val inputName3: String,
                @SerializedName(JSON_KEY_INPUT_TYPE3)
                val inputType3: String,
                @SerializedName(JSON_KEY_INPUT_LABEL4)
                val inputLabel4: String,
                @SerializedName(JSON_KEY_INPUT_NAME4)
                val inputName4: String,
                @SerializedName(JSON_KEY_INPUT_TYPE4)
                val inputType4: String,
                @SerializedName(JSON_KEY_HIDDEN_FIELD_NAME1)
                val hiddenFieldName1: String,
                @SerializedName(JSON_KEY_HIDDEN_FIELD_VALUE1)
                val hiddenFieldValue1: String,
                @SerializedName(JSON_KEY_HIDDEN_FIELD_NAME2)
                val hiddenFieldName2: String,
                @SerializedName(JSON_KEY_HIDDEN_FIELD_VALUE2)
                val hiddenFieldValue2: String,
            )

            /**
             * Has the same keys and types as TeaserCTATeaserLeft in the same order, but is a
             * distinct type. Code that handles both sides must accept each type separately.
             * Editing a shared JSON_KEY constant changes the key for both sides at once.
             */
            data class TeaserCTATeaserRight(
                @SerializedName(JSON_KEY_BACKGROUND_IMAGE_LARGE)
                val imgBgLarge: String,
                @SerializedName(JSON_KEY_BACKGROUND_IMAGE_MEDIUM)
                val imgBgMedium: String,
                @SerializedName(JSON_KEY_BACKGROUND_IMAGE_SMALL)
                val imgBgSmall: String,
                @SerializedName(JSON_KEY_COPYRIGHT_BG_LARGE)
                val copyrightBgLarge: String,
                @SerializedName(JSON_KEY_COPYRIGHT_BG_MEDIUM)
                val copyrightBgMedium: String,
                @SerializedName(JSON_KEY_COPYRIGHT_BG_SMALL)
                val copyrightBgSmall: String,
                @SerializedName(JSON_KEY_IMG_LOGO_LARGE)
                val imgLogoLarge: String,
                @SerializedName(JSON_KEY_IMG_LOGO_MEDIUM)
                val imgLogoMedium: String,
                @SerializedName(JSON_KEY_IMG_LOGO_SMALL)
                val imgLogoSmall: String,
                @SerializedName(JSON_KEY_HEADLINE_65)
                val headline65: String,
                @SerializedName(JSON_KEY_HEADLINE_100)
                val headline100: String,
                @SerializedName(JSON_KEY_TEASER_TEXT)
                val teaserText: String,
                @SerializedName(JSON_KEY_BUTTON_TEXT)
                val buttonText: String,
                @SerializedName(JSON_KEY_LINK_TYPE)
                val linkType: String,
                @SerializedName(JSON_KEY_BUTTON_LINK)
                val buttonLink: String,
                @SerializedName(JSON_KEY_SHOW_MZ_LOGO)
                val showMzLogo: String,
                @SerializedName(JSON_KEY_IS_FORM)
                val isForm: String,
                @SerializedName(JSON_KEY_INPUT_LABEL1)
                val inputLabel1: String,
                @SerializedName(JSON_KEY_INPUT_NAME1)
                val inputName1: String,
                @SerializedName(JSON_KEY_INPUT_TYPE1)
                val inputType1: String,
                @SerializedName(JSON_KEY_INPUT_LABEL2)
                val inputLabel2: String,
                @SerializedName(JSON_KEY_INPUT_NAME2)
                val inputName2: String,
                @SerializedName(JSON_KEY_INPUT_TYPE2)
                val inputType2: String,
                @SerializedName(JSON_KEY_INPUT_LABEL3)
                val inputLabel3: String,
                @SerializedName(JSON_KEY_INPUT_NAME3)
                val inputName3: String,
                @SerializedName(JSON_KEY_INPUT_TYPE3)
                val inputType3: String,
                @SerializedName(JSON_KEY_INPUT_LABEL4)
                val inputLabel4: String,
                @SerializedName(JSON_KEY_INPUT_NAME4)
                val inputName4: String,
                @SerializedName(JSON_KEY_INPUT_TYPE4)
                val inputType4: String,
                @SerializedName(JSON_KEY_HIDDEN_FIELD_NAME1)
                val hiddenFieldName1: String,
                @SerializedName(JSON_KEY_HIDDEN_FIELD_VALUE1)
                val hiddenFieldValue1: String,
                @SerializedName(JSON_KEY_HIDDEN_FIELD_NAME2)
                val hiddenFieldName2: String,
                @SerializedName(JSON_KEY_HIDDEN_FIELD_VALUE2)
                val hiddenFieldValue2: String,

                )
        }

    }

    /**
     * The payload is read from "content", like TeaserRow and TeaserCTA.
     */
    data class TeaserImageTextModule(
        @SerializedName(JSON_KEY_CONTENT)
        val content: TeaserImageTextModuleContent,
    ) : TeaserComponent() {

        /**
         * The six list entries are fixed fields, listItem1 through listItem6, not an array. The
         * JSON can therefore carry at most six, and each entry is filled only from its own
         * numbered key. linkType and backgroundColor reuse the same keys that the CTA teasers and
         * TeaserRow read.
         */
        data class TeaserImageTextModuleContent(
            @SerializedName(JSON_KEY_PAGE_ID)
            val pageId: String,
            @SerializedName(JSON_KEY_HEADLINE)
            val headline: String,
            @SerializedName(JSON_KEY_SUB_HEADLINE)
            val subHeadline: String,
            @SerializedName(JSON_KEY_TEXT)
            val text: String,
            @SerializedName(JSON_KEY_LIST_ITEM_1)
            val listItem1: String,
            @SerializedName(JSON_KEY_LIST_ITEM_2)
            val listItem2: String,
            @SerializedName(JSON_KEY_LIST_ITEM_3)
            val listItem3: String,
            @SerializedName(JSON_KEY_LIST_ITEM_4)
            val listItem4: String,
            @SerializedName(JSON_KEY_LIST_ITEM_5)
            val listItem5: String,
            @SerializedName(JSON_KEY_LIST_ITEM_6)
            val listItem6: String,
            @SerializedName(JSON_KEY_LINK)
            val link: String,
            @SerializedName(JSON_KEY_LINK_TEXT)
            val linkText: String,
            @SerializedName(JSON_KEY_LINK_TYPE)
            val linkType: String,
            @SerializedName(JSON_KEY_FRONTEND_RESOURCES)
            val frontendResources: String,
            @SerializedName(JSON_KEY_IMG_SMALL)
            val imgSmall: String,
            @SerializedName(JSON_KEY_COPYRIGHT_SMALL)
            val copyrightSmall: String,
            @SerializedName(JSON_KEY_TITLE_IMAGE_SMALL)
            val titleImageSmall: String,
            @SerializedName(JSON_KEY_DESCRIPTION_IMAGE_SMALL)
            val descriptionImageSmall: String,
            @SerializedName(JSON_KEY_BACKGROUND_COLOR)
            val backgroundColor: String,
            @SerializedName(JSON_KEY_LIST_ICON_COLOR)
            val listIconColor: String,
        )
    }

    /**
     * As an object, this has exactly one instance with no payload. Its inherited componentType is
     * a single shared property, so assigning it through one reference changes it for every other
     * reference.
     */
    object TeaserNotSupported : TeaserComponent()

    /**
     * Each entry pairs with a wire string in typeName, which need not resemble the entry name. For
     * example, TEASER_CTA matches "ctaTeaser", not "teaserCTA".
     */
    enum class TeaserComponentType(val typeName: String) {
        TEASER_COMBINATION_B("teaserCombinationB"),
        TEASER_ROW("teaserRow"),
        TEASER_CTA("ctaTeaser"),
        TEASER_IMAGE_TEXT_MODULE("imageTextModule"),
        TEASER_NOT_SUPPORTED("notSupported");

        /**
         * The lookup is exact and case-sensitive: "teaserRow" yields TEASER_ROW, while "TeaserRow"
         * or " teaserRow" yields TEASER_NOT_SUPPORTED. "notSupported" also ends in
         * TEASER_NOT_SUPPORTED, but it gets there through the else branch, since no branch lists
         * it.
         */
        companion object {
            // Unknown type names map to TEASER_NOT_SUPPORTED
            fun valueOfComponentType(typeName: String): TeaserComponentType =
                when (typeName) {
                    // Each branch compares against an entry's own typeName, so changing a typeName
                    // string changes what this lookup accepts. A new entry added without a
                    // matching branch here always falls through to else.
                    TEASER_COMBINATION_B.typeName -> TEASER_COMBINATION_B
                    TEASER_ROW.typeName -> TEASER_ROW
                    TEASER_CTA.typeName -> TEASER_CTA
                    TEASER_IMAGE_TEXT_MODULE.typeName -> TEASER_IMAGE_TEXT_MODULE
                    else -> TEASER_NOT_SUPPORTED
                }
        }
    }

    /**
     * The same constant can name a key in several classes. JSON_KEY_HEADLINE feeds
     * TeaserCombinationBTeaser and TeaserRowContent, and JSON_KEY_ID, JSON_KEY_URL and
     * JSON_KEY_POSITION feed all three article classes. Editing one value therefore renames that
     * key for every class that uses it.
     */
    companion object {
        const val JSON_KEY_CONTENT = "content"
        const val JSON_KEY_TEASER = "teaser"
        const val JSON_KEY_HEADLINE = "headline"
        /**
         * Only the TeaserCombinationB keys use hyphens, here and in JSON_KEY_IMAGE_URL. The keys
         * from JSON_KEY_PAGE_ID onward are camelCase.
         */
        const val JSON_KEY_TOP_ARTICLE = "top-article"
        const val JSON_KEY_ARTICLES = "articles"
        const val JSON_KEY_ID = "id"
        const val JSON_KEY_URL = "url"
        const val JSON_KEY_TOPLINE = "topline"
        const val JSON_KEY_TITLE = "title"
        /**
         * "teasertext" here and JSON_KEY_TEASER_TEXT "teaserText" differ only in letter case, and
         * Gson treats them as different keys. The TeaserCombinationB articles read this one;
         * TeaserRowArticle and both CTA teasers read the camelCase one.
         */
        const val JSON_KEY_TEASERTEXT = "teasertext"
        const val JSON_KEY_IMAGE_URL = "image-url"
        const val JSON_KEY_POSITION = "position"

        const val JSON_KEY_PAGE_ID = "pageId"
        const val JSON_KEY_BACKGROUND_COLOR = "backgroundColor"
        const val JSON_KEY_PAGE_SECTION_COLOR = "pageSectionColor"
        const val JSON_KEY_NUMBER_OF_COLUMNS = "numberOfColumns"
        const val JSON_KEY_INTRO_HEADLINE = "introHeadline"
        const val JSON_KEY_INTRO_HEADLINE_65 = "introHeadline65"
        const val JSON_KEY_INTRO_TEASER_TEXT = "introTeasertext"
        const val JSON_KEY_SHOW_HEADLINES_65 = "showHeadlines65"
        const val JSON_KEY_SHOW_TEASERTEXTS = "showTeasertexts"
        const val JSON_KEY_SHOW_LAST_MODIFIED_DATE = "showLastModifiedDate"
        const val JSON_KEY_IS_MZ_TEASER = "isMzTeaser"
        const val JSON_KEY_BOTTOM_LINK = "bottomLink"
        const val JSON_KEY_BOTTOM_LINK_TYPE = "bottomLinkType"
        const val JSON_KEY_BOTTOM_LINK_TEXT = "bottomLinkText"
        const val JSON_KEY_TEASER_ICON = "teaserIcon"
        const val JSON_KEY_IMAGE_SMALL = "imageSmall"
        const val JSON_KEY_COPYRIGHT_TEASER_IMAGE = "copyrightTeaserImage"
        const val JSON_KEY_MODIFIED_AT_DATE = "modifiedAtDate"
        const val JSON_KEY_FRONTEND_RESOURCES = "frontendResources"
        const val JSON_KEY_DIALOG_BOX_POSITION = "dialogBoxPosition"
        const val JSON_KEY_NUMBER_OF_TEASERS = "numberOfTeasers"
        const val JSON_KEY_TEASER_LEFT = "teaserLeft"
        const val JSON_KEY_TEASER_RIGHT = "teaserRight"
        /**
         * The constant names and their values differ in wording: JSON_KEY_BACKGROUND_IMAGE_LARGE
         * holds "imgBgLarge". Only the value is matched against the JSON.
         */
        const val JSON_KEY_BACKGROUND_IMAGE_LARGE = "imgBgLarge"
        const val JSON_KEY_BACKGROUND_IMAGE_MEDIUM = "imgBgMedium"
        const val JSON_KEY_BACKGROUND_IMAGE_SMALL = "imgBgSmall"
        const val JSON_KEY_COPYRIGHT_BG_LARGE = "copyrightBgLarge"
        const val JSON_KEY_COPYRIGHT_BG_MEDIUM = "copyrightBgMedium"
        const val JSON_KEY_COPYRIGHT_BG_SMALL = "copyrightBgSmall"
        const val JSON_KEY_IMG_LOGO_LARGE = "imgLogoLarge"
        const val JSON_KEY_IMG_LOGO_MEDIUM = "imgLogoMedium"
        const val JSON_KEY_IMG_LOGO_SMALL = "imgLogoSmall"
        const val JSON_KEY_HEADLINE_65 = "headline65"
        const val JSON_KEY_HEADLINE_100 = "headline100"
        const val JSON_KEY_TEASER_TEXT = "teaserText"
        const val JSON_KEY_BUTTON_TEXT = "buttonText"
        const val JSON_KEY_LINK_TYPE = "linkType"
        const val JSON_KEY_BUTTON_LINK = "buttonLink"
        const val JSON_KEY_SHOW_MZ_LOGO = "showMzLogo"
        const val JSON_KEY_IS_FORM = "isForm"
        /**
         * The input constants come in numbered sets 1 to 4, one label, name and type each,
         * matching the four triples in both CTA teaser classes.
         */
        const val JSON_KEY_INPUT_LABEL1 = "inputLabel1"
        const val JSON_KEY_INPUT_NAME1 = "inputName1"
        const val JSON_KEY_INPUT_TYPE1 = "inputType1"
        const val JSON_KEY_INPUT_LABEL2 = "inputLabel2"
        const val JSON_KEY_INPUT_NAME2 = "inputName2"
        const val JSON_KEY_INPUT_TYPE2 = "inputType2"
        const val JSON_KEY_INPUT_LABEL3 = "inputLabel3"
        const val JSON_KEY_INPUT_NAME3 = "inputName3"
        const val JSON_KEY_INPUT_TYPE3 = "inputType3"
        const val JSON_KEY_INPUT_LABEL4 = "inputLabel4"
        const val JSON_KEY_INPUT_NAME4 = "inputName4"
        const val JSON_KEY_INPUT_TYPE4 = "inputType4"
        /**
         * The hidden-field constants come in two numbered name/value pairs, used the same way by
         * TeaserCTATeaserLeft and TeaserCTATeaserRight.
         */
        const val JSON_KEY_HIDDEN_FIELD_NAME1 = "hiddenFieldName1"
        const val JSON_KEY_HIDDEN_FIELD_VALUE1 = "hiddenFieldValue1"
        const val JSON_KEY_HIDDEN_FIELD_NAME2 = "hiddenFieldName2"
        const val JSON_KEY_HIDDEN_FIELD_VALUE2 = "hiddenFieldValue2"

        const val JSON_KEY_SUB_HEADLINE = "subHeadline"
        const val JSON_KEY_TEXT = "text"
        const val JSON_KEY_LIST_ITEM_1 = "listItem1"
        const val JSON_KEY_LIST_ITEM_2 = "listItem2"
        const val JSON_KEY_LIST_ITEM_3 = "listItem3"
        const val JSON_KEY_LIST_ITEM_4 = "listItem4"
        const val JSON_KEY_LIST_ITEM_5 = "listItem5"
        const val JSON_KEY_LIST_ITEM_6 = "listItem6"
        const val JSON_KEY_LINK = "link"
        const val JSON_KEY_LINK_TEXT = "linkText"
        /**
         * "imgSmall" is a different key from JSON_KEY_IMAGE_SMALL "imageSmall".
         * TeaserImageTextModuleContent reads this one, and TeaserRowArticle reads the other.
         */
        const val JSON_KEY_IMG_SMALL = "imgSmall"
        const val JSON_KEY_COPYRIGHT_SMALL = "copyrightSmall"
        const val JSON_KEY_TITLE_IMAGE_SMALL = "titleImageSmall"
        const val JSON_KEY_DESCRIPTION_IMAGE_SMALL = "descriptionImageSmall"
        const val JSON_KEY_LIST_ICON_COLOR = "listIconColor"
    }

    /**
     * Declared in the class body rather than in any subclass's primary constructor, so the
     * subclasses' generated equals, hashCode, toString and copy ignore it. A copy starts with it
     * unset, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var componentType: TeaserComponentType
}
