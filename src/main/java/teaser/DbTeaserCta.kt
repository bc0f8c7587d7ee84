/*
 * Turns a TeaserCTA from the API model into a flat data class that keeps its content strings
 * unchanged. The left and right sub-teasers are built by their own factories. The companion and
 * instance methods then turn backend strings into Android values: colour names become colour
 * resources, and input type names become EditorInfo flags. DbTeaserCtaLeft also calls the input
 * type mapping for each of its four input slots.
 */
package teaser

import android.view.inputmethod.EditorInfo
import androidx.annotation.ColorRes
import com.cytafen.pushapp.R
import com.cytafen.pushapp.api.model.TeaserComponent

data class DbTeaserCta(
        val id: Long,
        val componentName: String,
        val pageId: String,
        val backgroundColor: String,
        val dialogBoxPosition: String,
        val frontendResources: String,
        val numberOfTeasers: String,
        val teaserLeft: DbTeaserCtaLeft,
        val teaserRight: DbTeaserCtaRight,
        override val position: Int
) : Teaser() {

    companion object FACTORY {
        /**
         * Copies each content string as it is, with no checks or defaults; id defaults to 0 when
         * the caller does not give one.
         */
        fun create(
                teaserCta: TeaserComponent.TeaserCTA,
                id: Long = 0,
                componentName: String,
                position: Int
        ): DbTeaserCta {
            val pageId = teaserCta.content.pageId
            val backgroundColor = teaserCta.content.backgroundColor
            val dialogBoxPosition = teaserCta.content.dialogBoxPosition
            val frontendResources = teaserCta.content.frontendResources
            val numberOfTeasers = teaserCta.content.numberOfTeasers
            val teaserLeft = DbTeaserCtaLeft.create(teaserCta.content.teaserLeft)
            val teaserRight = DbTeaserCtaRight.create(teaserCta.content.teaserRight)

            return DbTeaserCta(id, componentName, pageId, backgroundColor, dialogBoxPosition, frontendResources,
                    numberOfTeasers, teaserLeft, teaserRight, position)
        }

        // Maps the input type sent by the backend to Android input type flags
        fun inputTypeFlags(externalInputType: String)
                : Int {
            // Matching is exact and case-sensitive, so "Email" or "" falls to plain text. For
            // example, "number" gives TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL, which allows a
            // decimal point.
            return when (externalInputType) {
                "email" -> EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                "number" -> EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
                else -> EditorInfo.TYPE_CLASS_TEXT
            }
        }
    }

    @ColorRes
    fun colorResId(): Int {
        // Any unknown, empty or differently cased colour name falls back to R.color.white.
        return when (backgroundColor) {
            "red" -> R.color.teaser_background_red
            "grey" -> R.color.teaser_background_grey
            "black" -> R.color.teaser_background_black
            else -> R.color.white
        }
    }

    fun hasTeaserRightText(): Boolean {
        // Only headline100 is checked, and isNotEmpty treats a whitespace-only headline as text.
        return teaserRight.headline100.isNotEmpty()
    }

}
