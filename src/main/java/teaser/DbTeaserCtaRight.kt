/*
 * Holds the right-hand content of a call-to-action teaser as plain strings and derives display and
 * navigation values from them. Image getters put BuildConfig.WEB_URL in front of stored paths, and
 * the logo getter takes the first non-blank size from large down. Helpers for the four form inputs
 * turn each label and type string into a visibility check, an email check and input flags, with
 * the flags taken from DbTeaserCta.FACTORY.inputTypeFlags. buildTargetUrl joins the link type,
 * button link, entered values and hidden fields into one URL. Instances come from Factory.create,
 * and nothing is changed after construction.
 */
package teaser

import android.net.Uri
import com.cytafen.pushapp.BuildConfig
import com.cytafen.pushapp.api.model.TeaserComponent

data class DbTeaserCtaRight(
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

  /**
   * A hidden field counts only when both its name and value are non-blank, so a name with a value
   * of "  " gives false and the parameter is left out.
   */
  private val hasHiddenField1: Boolean
    get() = hiddenFieldName1.isNotBlank() && hiddenFieldValue1.isNotBlank()

  private val hasHiddenField2: Boolean
    get() = hiddenFieldName2.isNotBlank() && hiddenFieldValue2.isNotBlank()

  /**
   * Only the large background is read here; when it is blank the result is null rather than a bare
   * base URL.
   */
  val imgBgLargeUrl: String? get() {
    val baseUrl = BuildConfig.WEB_URL

    return when {
      imgBgLarge.isNotBlank() -> baseUrl + imgBgLarge
      else -> null
    }
  }

  /**
   * Falls back from large to medium to small, so a blank large and a medium of "/a.png" give
   * WEB_URL + "/a.png". When all three are blank it returns an empty string, not null.
   */
  val imgLogoUrl: String get() {
    val baseUrl = BuildConfig.WEB_URL

    return when {
      imgLogoLarge.isNotBlank() -> baseUrl + imgLogoLarge
      imgLogoMedium.isNotBlank() -> baseUrl + imgLogoMedium
      imgLogoSmall.isNotBlank() -> baseUrl + imgLogoSmall
      else -> ""
    }
  }

  fun hasInputLabel4() = inputLabel4.isNotBlank()

  fun hasInputLabel1() = inputLabel1.isNotBlank()

  fun hasInputLabel3() = inputLabel3.isNotBlank()

  fun hasInputLabel2() = inputLabel2.isNotBlank()

  /**
   * The match is exact and case-sensitive, so a type of "Email" gives false.
   */
  val isInputType4Email get() = inputType4 == "email"

  val isInputType1Email get() = inputType1 == "email"

  val isInputType3Email get() = inputType3 == "email"

  val isInputType2Email get() = inputType2 == "email"

  /**
   * The field's type string is handed to the shared inputTypeFlags helper on DbTeaserCta, so these
   * four getters and DbTeaserCta produce the same flags.
   */
  fun getInputType4Value() = DbTeaserCta.FACTORY.inputTypeFlags(inputType4)

  fun getInputType1Value() = DbTeaserCta.FACTORY.inputTypeFlags(inputType1)

  fun getInputType3Value() = DbTeaserCta.FACTORY.inputTypeFlags(inputType3)

  fun getInputType2Value() = DbTeaserCta.FACTORY.inputTypeFlags(inputType2)

  /**
   * Unlike the image getters, this returns the stored text without a base URL, and null when all
   * three sizes are blank.
   */
  fun getCopyrightBg() = when {
    copyrightBgLarge.isNotBlank() -> copyrightBgLarge
    copyrightBgMedium.isNotBlank() -> copyrightBgMedium
    copyrightBgSmall.isNotBlank() -> copyrightBgSmall
    else -> null
  }

  // Appends each filled-in form field and hidden field to the button link as a query parameter.
  fun buildTargetUrl(inputField1: String, inputField2: String, inputField3: String, inputField4: String): String? {
    // Any linkType other than the exact strings "internal" or "external" gives null, as does a
    // blank button link.
    if (buttonLink.isBlank() || (linkType != "internal" && linkType != "external")) {
      return null
    }

    // Internal links are stored as paths and get the WEB_URL prefix, while external links are used
    // as they are. For example, "internal" with "/signup" gives WEB_URL + "/signup".
    val baseUrl = if (linkType == "internal") BuildConfig.WEB_URL else ""
    var targetUrl = baseUrl + buttonLink

    val secondPrefix = "&"
    val firstPrefix = "?"
    // Records whether a "?" has been written yet, so that each later parameter is joined with "&"
    // instead.
    var hasFirstParam = false

    // A visible field is added only when its label is set and the entered value is non-blank; the
    // value is URL-encoded. The parameter name itself is not checked. Parameters always come in the
    // order of inputs 1 to 4, then hidden fields 1 and 2.
    if (hasInputLabel1() && inputField1.isNotBlank()) {
      targetUrl = targetUrl + firstPrefix + inputName1 + "=" + Uri.encode(inputField1)
      hasFirstParam = true
    }

    if (hasInputLabel2() && inputField2.isNotBlank()) {
      // If field 1 is blank and field 2 is "a b", this is the first parameter, so the URL gains
      // "?" + inputName2 + "=a%20b".
      targetUrl = targetUrl + (if (hasFirstParam) secondPrefix else firstPrefix) + inputName2 + "=" + Uri.encode(inputField2)
      hasFirstParam = true
    }

    if (hasInputLabel3() && inputField3.isNotBlank()) {
      targetUrl = targetUrl + (if (hasFirstParam) secondPrefix else firstPrefix) + inputName3 + "=" + Uri.encode(inputField3)
      hasFirstParam = true
    }

    if (hasInputLabel4() && inputField4.isNotBlank()) {
      targetUrl = targetUrl + (if (hasFirstParam) secondPrefix else firstPrefix) + inputName4 + "=" + Uri.encode(inputField4)
      hasFirstParam = true
    }

    if (hasHiddenField1) {
      // Hidden values are appended as stored, without the Uri.encode step used for typed values.
      targetUrl = targetUrl + (if (hasFirstParam) secondPrefix else firstPrefix) + hiddenFieldName1 + "=" + hiddenFieldValue1
      hasFirstParam = true
    }

    if (hasHiddenField2) {
      // The flag is not set here because nothing is appended after this field.
      targetUrl = targetUrl + (if (hasFirstParam) secondPrefix else firstPrefix) + hiddenFieldName2 + "=" + hiddenFieldValue2
    }

    return targetUrl
  }

  companion object Factory {
    /**
     * Copies the content field by field. isForm is stored as the
     * string it arrives as.
     */
    fun create(teaserCtaRight: TeaserComponent.TeaserCTA.TeaserCTAContent.TeaserCTATeaserRight): DbTeaserCtaRight =
      DbTeaserCtaRight(
      teaserCtaRight.buttonLink,
      teaserCtaRight.buttonText,
      teaserCtaRight.copyrightBgLarge,
      teaserCtaRight.copyrightBgMedium,
      teaserCtaRight.copyrightBgSmall,
      teaserCtaRight.headline100,
      teaserCtaRight.headline65,
      teaserCtaRight.hiddenFieldName1,
      teaserCtaRight.hiddenFieldName2,
      teaserCtaRight.hiddenFieldValue1,
      teaserCtaRight.hiddenFieldValue2,
      teaserCtaRight.imgBgLarge,
      teaserCtaRight.imgBgMedium,
      teaserCtaRight.imgBgSmall,
      teaserCtaRight.imgLogoLarge,
      teaserCtaRight.imgLogoMedium,
      teaserCtaRight.imgLogoSmall,
      teaserCtaRight.inputLabel1,
      teaserCtaRight.inputLabel2,
      teaserCtaRight.inputLabel3,
      teaserCtaRight.inputLabel4,
      teaserCtaRight.inputName1,
      teaserCtaRight.inputName2,
      teaserCtaRight.inputName3,
      teaserCtaRight.inputName4,
      teaserCtaRight.inputType1,
      teaserCtaRight.inputType2,
      teaserCtaRight.inputType3,
      teaserCtaRight.inputType4,
      teaserCtaRight.isForm,
      teaserCtaRight.linkType,
      teaserCtaRight.showMzLogo,
      teaserCtaRight.teaserText
    )
  }
}
