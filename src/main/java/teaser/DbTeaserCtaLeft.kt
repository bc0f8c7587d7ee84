package teaser

import android.net.Uri
import com.cytafen.pushapp.BuildConfig
import com.cytafen.pushapp.api.model.TeaserComponent

data class DbTeaserCtaLeft(
    val buttonLink: String,
    val buttonText: String,
    val copyrightBgLarge: String,
    val copyrightBgMedium: String,
    val copyrightBgSmall: String,
    val headline100: String,
    val headline65: String,
    val hiddenFieldName1: String,
    val hiddenFieldName2: String,
    val hiddenFieldValue1: String,
    val hiddenFieldValue2: String, 
    val imgBgLarge: String,
    val imgBgMedium: String,
    val imgBgSmall: String,
    val imgLogoLarge: String,
    val imgLogoMedium: String,
    val imgLogoSmall: String,
    val inputLabel1: String,
    val inputLabel2: String,
    val inputLabel3: String,
    val inputLabel4: String,
    val inputName1: String,
    val inputName2: String,
    val inputName3: String,
    val inputName4: String, 
    val inputType1: String,
    val inputType2: String,
    val inputType3: String,
    val inputType4: String, 
    val isForm: String, 
    val linkType: String,
    val showMzLogo: String,
    val teaserText: String
) {
    companion object FACTORY {

        fun create(teaserCtaLeft: TeaserComponent.TeaserCTA.TeaserCTAContent.TeaserCTATeaserLeft): DbTeaserCtaLeft {
            // Arguments are positional and all are String, so their order must match the
            // constructor exactly; swapping two of them would still compile.
            return DbTeaserCtaLeft (
                teaserCtaLeft.buttonLink,
                teaserCtaLeft.buttonText,
                teaserCtaLeft.copyrightBgLarge,
                teaserCtaLeft.copyrightBgMedium,
                teaserCtaLeft.copyrightBgSmall,
                teaserCtaLeft.headline100,
                teaserCtaLeft.headline65,
                teaserCtaLeft.hiddenFieldName1,
                teaserCtaLeft.hiddenFieldName2,
                teaserCtaLeft.hiddenFieldValue1,
                teaserCtaLeft.hiddenFieldValue2,
                teaserCtaLeft.imgBgLarge,
                teaserCtaLeft.imgBgMedium,
                teaserCtaLeft.imgBgSmall,
                teaserCtaLeft.imgLogoLarge,
                teaserCtaLeft.imgLogoMedium,
                teaserCtaLeft.imgLogoSmall,
                teaserCtaLeft.inputLabel1,
                teaserCtaLeft.inputLabel2,
                teaserCtaLeft.inputLabel3,
                teaserCtaLeft.inputLabel4,
                teaserCtaLeft.inputName1,
                teaserCtaLeft.inputName2,
                teaserCtaLeft.inputName3,
                teaserCtaLeft.inputName4,
                teaserCtaLeft.inputType1,
                teaserCtaLeft.inputType2,
                teaserCtaLeft.inputType3,
                teaserCtaLeft.inputType4,
                teaserCtaLeft.isForm,
                teaserCtaLeft.linkType,
                teaserCtaLeft.showMzLogo,
                teaserCtaLeft.teaserText
            )
        }

    }

    /**
     * A hidden field is sent only when both its name and its value are non-blank.
     */
    private fun hasHiddenField1() = !hiddenFieldName1.isBlank() && !hiddenFieldValue1.isBlank()

    private fun hasHiddenField2() = !hiddenFieldName2.isBlank() && !hiddenFieldValue2.isBlank()
    
    /**
     * Each slot's flags come from its own inputType string, so an unknown or empty type gives
     * plain text input.
     */
    fun getInputType4Flags(): Int {
        return DbTeaserCta.inputTypeFlags(inputType4)
    }

    fun getInputType1Flags(): Int {
        return DbTeaserCta.inputTypeFlags(inputType1)
    }


    fun getInputType3Flags(): Int {
        return DbTeaserCta.inputTypeFlags(inputType3)
    }

    fun getInputType2Flags(): Int {
        return DbTeaserCta.inputTypeFlags(inputType2)
    }

    /**
     * Only the large background image is used; when it is blank the result is null even if the
     * medium or small image is set.
     */
    val imageBgUrl: String? get() {
        return if (!imgBgLarge.isBlank()) BuildConfig.WEB_URL + imgBgLarge else null
    }

    val logoUrl: String get() {
        // Falls back from large to medium to small logo and returns an empty string, not null,
        // when none is set.
        return when {
            !imgLogoLarge.isBlank() -> BuildConfig.WEB_URL + imgLogoLarge
            !imgLogoMedium.isBlank() -> BuildConfig.WEB_URL + imgLogoMedium
            !imgLogoSmall.isBlank() -> BuildConfig.WEB_URL + imgLogoSmall
            else -> ""
        }
    }

    fun getCopyrightBg(): String? {
        return when {
            // Uses the same size fallback as the logo, but returns the raw text without a URL
            // prefix, or null when all three are blank.
            !copyrightBgLarge.isBlank() -> copyrightBgLarge
            !copyrightBgMedium.isBlank() -> copyrightBgMedium
            !copyrightBgSmall.isBlank() -> copyrightBgSmall
            else -> null
        }
    }

    /**
     * A label being present is also what allows the matching input to be appended in buildLinkUrl.
     */
    fun hasInputLabel4(): Boolean {
        return !inputLabel4.isBlank()
    }

    fun hasInputLabel1(): Boolean {
        return !inputLabel1.isBlank()
    }

    fun hasInputLabel3(): Boolean {
        return !inputLabel3.isBlank()
    }

    fun hasInputLabel2(): Boolean {
        return !inputLabel2.isBlank()
    }

    val isInputType4Email: Boolean get() {
        // Exact, case-sensitive comparison, matching the "email" case in inputTypeFlags.
        return inputType4 == "email"
    }

    val isInputType1Email: Boolean get() {
        return inputType1 == "email"
    }

    val isInputType3Email: Boolean get() {
        return inputType3 == "email"
    }

    val isInputType2Email: Boolean get() {
        return inputType2 == "email"
    }

     // Builds the button URL with the filled inputs and hidden fields as query parameters; null without a usable link
     fun buildLinkUrl(inputField1: String, inputField2: String, inputField3: String, inputField4: String): String? {
        // Any linkType other than exactly "internal" or "external" yields null, as a blank link
        // does.
        if (buttonLink.isBlank() || (linkType != "internal" && linkType != "external")) return null

        // Internal links are paths appended to WEB_URL; external links are used as given.
        var outputLink = if (linkType == "internal") BuildConfig.WEB_URL + buttonLink else  "" + buttonLink
        var hasArgs = false
        // An input counts only when its label is set and the user entered a non-blank value.
        // Typed values are URL-encoded; names are appended as they are.
        if (hasInputLabel1() && !inputField1.isBlank()) {
            outputLink = outputLink + "?" + inputName1 + "=" + Uri.encode(inputField1)
            hasArgs = true
        }
        if (hasInputLabel2() && !inputField2.isBlank()) {
            outputLink = outputLink + (if (hasArgs) "&" else "?") + inputName2 + "=" + Uri.encode(inputField2)
            hasArgs = true
        }
        if (hasInputLabel3() && !inputField3.isBlank()) {
            outputLink = outputLink + (if (hasArgs) "&" else "?") + inputName3 + "=" + Uri.encode(inputField3)
            hasArgs = true
        }
        if (hasInputLabel4() && !inputField4.isBlank()) {
            outputLink = outputLink + (if (hasArgs) "&" else "?") + inputName4 + "=" + Uri.encode(inputField4)
            hasArgs = true
        }
        if (hasHiddenField1() ) {
            // Hidden field names and values are appended without encoding.
            outputLink = outputLink + (if (hasArgs) "&" else "?") + hiddenFieldName1 + "=" + hiddenFieldValue1
            hasArgs = true
        }
         if (hasHiddenField2() ) {
            // hasArgs is not updated here because no parameter follows.
            outputLink = outputLink + (if (hasArgs) "&" else "?") + hiddenFieldName2 + "=" + hiddenFieldValue2
         }

        return outputLink
    }

}
