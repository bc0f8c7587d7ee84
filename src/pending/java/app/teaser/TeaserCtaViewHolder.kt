package app.teaser

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TeaserCtaItemBinding
import app.ui.fromHtml
import app.ui.hideKeyboardFrom
import app.ui.isValidEmail
import app.ui.setOnDoneAction
import coil.load
import com.cytafen.pushapp.R
import teaser.DbTeaserCta
import teaser.DbTeaserCtaLeft
import teaser.DbTeaserCtaRight

/**
 * Row holding one call-to-action teaser with a left half that is always bound and a right half
 * that is shown only when the teaser has right-side text. Each half has up to four input fields
 * whose values feed into the link opened by its button.
 */
class TeaserCtaViewHolder (
    private val itemBinding: TeaserCtaItemBinding,
    private val ctaOnOpenInternalLink: (url: String) -> Unit,
    private val ctaOnOpenExternalLink: (url: String) -> Unit,
    private val ctaOnBrokenCtaLink: () -> Unit) : RecyclerView.ViewHolder(itemBinding.root) {

    private fun bindLeft(teaser: DbTeaserCtaLeft, @DrawableRes colorResId: Int) {
        bindLeftImage(teaser, colorResId)
        bindLeftCopyright(teaser)
        bindLeftInputs(teaser)

        // Visibility follows isBlank, so whitespace-only headline text hides the view. Text is set
        // only when shown, and a hidden view may keep earlier text without showing it.
        itemBinding.teaserCtaLeftIncl.teaserCtaHeadline65Tv.isVisible = !teaser.headline65.isBlank()
        if (!teaser.headline65.isBlank()) {
            itemBinding.teaserCtaLeftIncl.teaserCtaHeadline65Tv.text = teaser.headline65.fromHtml()
        }
        // The larger headline and the button text have no blank check, so they always stay in the
        // layout's own visibility state and are always set.
        itemBinding.teaserCtaLeftIncl.headline100.text = teaser.headline100.fromHtml()
        // Blank teaser text hides the view and leaves its old text unset, as with the smaller
        // headline.
        itemBinding.teaserCtaLeftIncl.teaserCtaTextTv.isGone = teaser.teaserText.isBlank()
        if (!teaser.teaserText.isBlank()) {
            itemBinding.teaserCtaLeftIncl.teaserCtaTextTv.text = teaser.teaserText.fromHtml()
        }
        itemBinding.teaserCtaLeftIncl.button.text = teaser.buttonText.fromHtml()

        bindLeftClick(teaser)
    }

    /**
     * Exactly one of the two sources is applied, so a recycled view never keeps both a color and
     * an image request for this teaser.
     */
    private fun bindLeftImage(teaser: DbTeaserCtaLeft, @DrawableRes colorResId: Int) {
        // a downloaded background wins over the local color
        if (null != teaser.imageBgUrl) {
            itemBinding.teaserCtaLeftIncl.teaserCtaBackgroundIv.load(teaser.imageBgUrl)
        } else {
            itemBinding.teaserCtaLeftIncl.teaserCtaBackgroundIv.setImageResource(colorResId)
        }
        // The logo is shown only for a non-empty URL. An empty string hides it, and no load is
        // started for it.
        itemBinding.teaserCtaLeftIncl.teaserCtaLogoIv.isVisible = teaser.logoUrl.isNotEmpty()
        if (teaser.logoUrl.isNotEmpty()) {
            itemBinding.teaserCtaLeftIncl.teaserCtaLogoIv.load(teaser.logoUrl)
        }
    }

    /**
     * The teaser is captured in the listener. A rebind replaces the listener, so a click always
     * uses the most recently bound teaser.
     */
    private fun bindLeftClick(teaser: DbTeaserCtaLeft) {
        itemBinding.teaserCtaLeftIncl.button.setOnClickListener { view -> onLeftClick(teaser, view) }
    }

    /**
     * The URL is built only after validation passes. All four field texts are passed even when
     * some fields are hidden, so a hidden field gives whatever text its view holds, often an empty
     * string.
     */
    private fun onLeftClick(teaser: DbTeaserCtaLeft, view: View) {
        if (validateLeft(teaser)) {
            openLink(teaser.buildLinkUrl(
                        itemBinding.teaserCtaLeftIncl.teaserCtaInputOneEt.text.toString(),
                        itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoEt.text.toString(),
                        itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeEt.text.toString(),
                        itemBinding.teaserCtaLeftIncl.teaserCtaInputFourEt.text.toString()
                    ),
                    teaser.linkType)
        }
    }

    private fun bindLeftCopyright(teaser: DbTeaserCtaLeft) {
        val copyrightBg = teaser.getCopyrightBg()
        itemBinding.teaserCtaLeftIncl.teaserCtaCopyrightContainerFl.isGone = copyrightBg == null
        if (copyrightBg != null) {
            itemBinding.teaserCtaLeftIncl.teaserCtaCopyrightTextTv.text = copyrightBg
            itemBinding.teaserCtaLeftIncl.copyrightLink.setOnClickListener { view -> onLeftCopyrightClick(view) }
        }
    }

    private fun onLeftCopyrightClick(view: View) {
        itemBinding.teaserCtaLeftIncl.teaserCtaCopyrightTextTv.isVisible = !itemBinding.teaserCtaLeftIncl.teaserCtaCopyrightTextTv.isVisible
        itemBinding.teaserCtaLeftIncl.teaserCtaCopyrightTextTv.isSelected = true
    }

    /**
     * Each field is shown only when its label exists. Its hint, input type and listeners are set
     * only in that case. The left half takes its input types from the inputTypeNFlags values.
     */
    private fun bindLeftInputs(teaser: DbTeaserCtaLeft) {
        itemBinding.teaserCtaLeftIncl.teaserCtaInputOneEt.isVisible = teaser.hasInputLabel1()
        if(teaser.hasInputLabel1()) {
            itemBinding.teaserCtaLeftIncl.teaserCtaInputOneEt.hint = teaser.inputLabel1.fromHtml()
            itemBinding.teaserCtaLeftIncl.teaserCtaInputOneEt.inputType = teaser.getInputType1Flags()
            // Any edit hides this field's error at once, whether it came from the done action or
            // from validation. A message is never left standing for text the user has already
            // changed.
            itemBinding.teaserCtaLeftIncl.teaserCtaInputOneEt.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputOneErrorTv.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType1Email) {
                // The format is checked only when the field is not blank. Pressing done on an
                // empty field shows nothing, and the empty-field message is left to validation on
                // button click. This listener never hides the error; hiding is left to the text
                // watcher.
                itemBinding.teaserCtaLeftIncl.teaserCtaInputOneEt.setOnDoneAction {
                    if(!it.isBlank() && !it.isValidEmail()) {
                        itemBinding.teaserCtaLeftIncl.teaserCtaInputOneErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.teaserCtaLeftIncl.teaserCtaInputOneErrorTv.isVisible = true
                    }
                }
            }
        }
        itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoEt.isVisible = teaser.hasInputLabel2()
        if(teaser.hasInputLabel2()) {
            itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoEt.hint = teaser.inputLabel2.fromHtml()
            itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoEt.inputType = teaser.getInputType2Flags()
            itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoEt.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoErrorTv.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType2Email) {
                itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoEt.setOnDoneAction {
                    if(!it.isBlank() && !it.isValidEmail()) {
                        itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoErrorTv.isVisible = true
                    }
                }
            }
        }
        itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeEt.isVisible = teaser.hasInputLabel3()
        if(teaser.hasInputLabel3()) {
            itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeEt.hint = teaser.inputLabel3.fromHtml()
            itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeEt.inputType = teaser.getInputType3Flags()
            itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeEt.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeErrorTv.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType3Email) {
                itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeEt.setOnDoneAction {
                    if(!it.isBlank() && !it.isValidEmail()) {
                        itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeErrorTv.isVisible = true
                    }
                }
            }
        }
        itemBinding.teaserCtaLeftIncl.teaserCtaInputFourEt.isVisible = teaser.hasInputLabel4()
        if(teaser.hasInputLabel4()) {
            itemBinding.teaserCtaLeftIncl.teaserCtaInputFourEt.hint = teaser.inputLabel4.fromHtml()
            itemBinding.teaserCtaLeftIncl.teaserCtaInputFourEt.inputType = teaser.getInputType4Flags()
            itemBinding.teaserCtaLeftIncl.teaserCtaInputFourEt.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputFourErrorTv.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
        if(teaser.isInputType4Email) {
            itemBinding.teaserCtaLeftIncl.teaserCtaInputFourEt.setOnDoneAction {
                if(!it.isBlank() && !it.isValidEmail()) {
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputFourErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputFourErrorTv.isVisible = true
                }
            }
        }
    }

    /**
     * Mirrors bindLeft for the right half, using the views under teaserCtaRightIncl.
     */
    private fun bindRight(teaser: DbTeaserCtaRight, @DrawableRes colorResId: Int) {
        bindRightImage(teaser, colorResId)
        bindRightCopyright(teaser)
        bindRightInputs(teaser)

        itemBinding.teaserCtaRightIncl.teaserCtaHeadline65Tv.isVisible = !teaser.headline65.isBlank()
        if (!teaser.headline65.isBlank()) {
            itemBinding.teaserCtaRightIncl.teaserCtaHeadline65Tv.text = teaser.headline65.fromHtml()
        }
        itemBinding.teaserCtaRightIncl.headline100.text = teaser.headline100.fromHtml()
        itemBinding.teaserCtaRightIncl.teaserCtaTextTv.isGone = teaser.teaserText.isBlank()
        if (!teaser.teaserText.isBlank()) {
            itemBinding.teaserCtaRightIncl.teaserCtaTextTv.text = teaser.teaserText.fromHtml()
        }
        itemBinding.teaserCtaRightIncl.button.text = teaser.buttonText.fromHtml()

        bindRightClick(teaser)
    }

    /**
     * Same rule as the left image, but the right half reads imgBgLargeUrl and imgLogoUrl.
     */
    private fun bindRightImage(teaser: DbTeaserCtaRight, @DrawableRes colorResId: Int) {
        if (null != teaser.imgBgLargeUrl) {
            itemBinding.teaserCtaRightIncl.teaserCtaBackgroundIv.load(teaser.imgBgLargeUrl)
        } else {
            itemBinding.teaserCtaRightIncl.teaserCtaBackgroundIv.setImageResource(colorResId)
        }
        itemBinding.teaserCtaRightIncl.teaserCtaLogoIv.isVisible = teaser.imgLogoUrl.isNotEmpty()
        if (teaser.imgLogoUrl.isNotEmpty()) {
            itemBinding.teaserCtaRightIncl.teaserCtaLogoIv.load(teaser.imgLogoUrl)
        }
    }

    private fun bindRightClick(teaser: DbTeaserCtaRight) {
        itemBinding.teaserCtaRightIncl.button.setOnClickListener { view -> onRightClick(teaser, view) }
    }

    /**
     * Same flow as the left button, but the URL comes from buildTargetUrl on the right teaser.
     */
    private fun onRightClick(teaser: DbTeaserCtaRight, view: View) {
        if (validateRight(teaser)) {
            openLink(teaser.buildTargetUrl(
                        itemBinding.teaserCtaRightIncl.teaserCtaInputOneEt.text.toString(),
                        itemBinding.teaserCtaRightIncl.teaserCtaInputTwoEt.text.toString(),
                        itemBinding.teaserCtaRightIncl.teaserCtaInputThreeEt.text.toString(),
                        itemBinding.teaserCtaRightIncl.teaserCtaInputFourEt.text.toString()
                    ),
                    teaser.linkType)
        }
    }

    private fun bindRightCopyright(teaser: DbTeaserCtaRight) {
        val copyrightBg = teaser.getCopyrightBg()
        itemBinding.teaserCtaRightIncl.teaserCtaCopyrightContainerFl.isGone = copyrightBg == null
        if (copyrightBg != null) {
            itemBinding.teaserCtaRightIncl.teaserCtaCopyrightTextTv.text = copyrightBg
            itemBinding.teaserCtaRightIncl.copyrightLink.setOnClickListener { view -> onRightCopyrightClick(view) }
        }
    }

    private fun onRightCopyrightClick(view: View) {
        itemBinding.teaserCtaRightIncl.teaserCtaCopyrightTextTv.isVisible = !itemBinding.teaserCtaRightIncl.teaserCtaCopyrightTextTv.isVisible
        itemBinding.teaserCtaRightIncl.teaserCtaCopyrightTextTv.isSelected = true
    }

    /**
     * Same layout as the left inputs, except that the input types come from the inputTypeNValue
     * properties of the right teaser.
     */
    private fun bindRightInputs(teaser: DbTeaserCtaRight) {
        itemBinding.teaserCtaRightIncl.teaserCtaInputOneEt.isVisible = teaser.hasInputLabel1()
        if(teaser.hasInputLabel1()) {
            itemBinding.teaserCtaRightIncl.teaserCtaInputOneEt.hint = teaser.inputLabel1.fromHtml()
            itemBinding.teaserCtaRightIncl.teaserCtaInputOneEt.inputType = teaser.getInputType1Value()
            itemBinding.teaserCtaRightIncl.teaserCtaInputOneEt.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.teaserCtaRightIncl.teaserCtaInputOneErrorTv.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType1Email) {
                itemBinding.teaserCtaRightIncl.teaserCtaInputOneEt.setOnDoneAction {
                    if(!it.isBlank() && !it.isValidEmail()) {
                        itemBinding.teaserCtaRightIncl.teaserCtaInputOneErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.teaserCtaRightIncl.teaserCtaInputOneErrorTv.isVisible = true
                    }
                }
            }
        }
        itemBinding.teaserCtaRightIncl.teaserCtaInputTwoEt.isVisible = teaser.hasInputLabel2()
        if(teaser.hasInputLabel2()) {
            itemBinding.teaserCtaRightIncl.teaserCtaInputTwoEt.hint = teaser.inputLabel2.fromHtml()
            itemBinding.teaserCtaRightIncl.teaserCtaInputTwoEt.inputType = teaser.getInputType2Value()
            itemBinding.teaserCtaRightIncl.teaserCtaInputTwoEt.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.teaserCtaRightIncl.teaserCtaInputTwoErrorTv.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType2Email) {
                itemBinding.teaserCtaRightIncl.teaserCtaInputTwoEt.setOnDoneAction {
                    if(!it.isBlank() && !it.isValidEmail()) {
                        itemBinding.teaserCtaRightIncl.teaserCtaInputTwoErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.teaserCtaRightIncl.teaserCtaInputTwoErrorTv.isVisible = true
                    }
                }
            }
        }
        itemBinding.teaserCtaRightIncl.teaserCtaInputThreeEt.isVisible = teaser.hasInputLabel3()
        if(teaser.hasInputLabel3()) {
            itemBinding.teaserCtaRightIncl.teaserCtaInputThreeEt.hint = teaser.inputLabel3.fromHtml()
            itemBinding.teaserCtaRightIncl.teaserCtaInputThreeEt.inputType = teaser.getInputType3Value()
            itemBinding.teaserCtaRightIncl.teaserCtaInputThreeEt.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.teaserCtaRightIncl.teaserCtaInputThreeErrorTv.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType3Email) {
                itemBinding.teaserCtaRightIncl.teaserCtaInputThreeEt.setOnDoneAction {
                    if(!it.isBlank() && !it.isValidEmail()) {
                        itemBinding.teaserCtaRightIncl.teaserCtaInputThreeErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.teaserCtaRightIncl.teaserCtaInputThreeErrorTv.isVisible = true
                    }
                }
            }
        }
        itemBinding.teaserCtaRightIncl.teaserCtaInputFourEt.isVisible = teaser.hasInputLabel4()
        if(teaser.hasInputLabel4()) {
            itemBinding.teaserCtaRightIncl.teaserCtaInputFourEt.hint = teaser.inputLabel4.fromHtml()
            itemBinding.teaserCtaRightIncl.teaserCtaInputFourEt.inputType = teaser.getInputType4Value()
            itemBinding.teaserCtaRightIncl.teaserCtaInputFourEt.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.teaserCtaRightIncl.teaserCtaInputFourErrorTv.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType4Email) {
                itemBinding.teaserCtaRightIncl.teaserCtaInputFourEt.setOnDoneAction {
                    if(!it.isBlank() && !it.isValidEmail()) {
                        itemBinding.teaserCtaRightIncl.teaserCtaInputFourErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.teaserCtaRightIncl.teaserCtaInputFourErrorTv.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Every visible field is checked and none is skipped after an earlier failure. This way all
     * errors show at once instead of one per click. Fields with no label are hidden and are never
     * validated, so they can never block the link.
     */
    private fun validateLeft(teaser: DbTeaserCtaLeft): Boolean {
        var res = true
        if(teaser.hasInputLabel1()) {
            // The blank check comes first, so an empty email field shows the empty-field message
            // and not the wrong-format one.
            if(itemBinding.teaserCtaLeftIncl.teaserCtaInputOneEt.text.isBlank()) {
                itemBinding.teaserCtaLeftIncl.teaserCtaInputOneErrorTv.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.teaserCtaLeftIncl.teaserCtaInputOneErrorTv.isVisible = true
                res = false
            } else if(teaser.isInputType1Email) {
                if(!itemBinding.teaserCtaLeftIncl.teaserCtaInputOneEt.text.isValidEmail()) {
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputOneErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputOneErrorTv.isVisible = true
                    res = false
                }
            }
        }

        if(teaser.hasInputLabel2()) {
            if(itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoEt.text.isBlank()) {
                itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoErrorTv.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoErrorTv.isVisible = true
                res = false
            } else if(teaser.isInputType2Email) {
                if(!itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoEt.text.isValidEmail()) {
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputTwoErrorTv.isVisible = true
                    res = false
                }
            }
        }

        if(teaser.hasInputLabel3()) {
            if(itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeEt.text.isBlank()) {
                itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeErrorTv.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeErrorTv.isVisible = true
                res = false
            } else if(teaser.isInputType3Email) {
                if(!itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeEt.text.isValidEmail()) {
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputThreeErrorTv.isVisible = true
                    res = false
                }
            }
        }

        if(teaser.hasInputLabel4()) {
            if(itemBinding.teaserCtaLeftIncl.teaserCtaInputFourEt.text.isBlank()) {
                itemBinding.teaserCtaLeftIncl.teaserCtaInputFourErrorTv.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.teaserCtaLeftIncl.teaserCtaInputFourErrorTv.isVisible = true
                res = false
            } else if(teaser.isInputType4Email) {
                if(!itemBinding.teaserCtaLeftIncl.teaserCtaInputFourEt.text.isValidEmail()) {
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputFourErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.teaserCtaLeftIncl.teaserCtaInputFourErrorTv.isVisible = true
                    res = false
                }
            }
        }

        return res
    }

    /**
     * Same rules as the left half, in the same order, against the right half's views.
     */
    private fun validateRight(teaser: DbTeaserCtaRight): Boolean {
        var res = true
        if(teaser.hasInputLabel1()) {
            if(itemBinding.teaserCtaRightIncl.teaserCtaInputOneEt.text.isBlank()) {
                itemBinding.teaserCtaRightIncl.teaserCtaInputOneErrorTv.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.teaserCtaRightIncl.teaserCtaInputOneErrorTv.isVisible = true
                res = false
            } else if(teaser.isInputType1Email) {
                if(!itemBinding.teaserCtaRightIncl.teaserCtaInputOneEt.text.isValidEmail()) {
                    itemBinding.teaserCtaRightIncl.teaserCtaInputOneErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.teaserCtaRightIncl.teaserCtaInputOneErrorTv.isVisible = true
                    res = false
                }
            }
        }

        if(teaser.hasInputLabel2()) {
            if(itemBinding.teaserCtaRightIncl.teaserCtaInputTwoEt.text.isBlank()) {
                itemBinding.teaserCtaRightIncl.teaserCtaInputTwoErrorTv.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.teaserCtaRightIncl.teaserCtaInputTwoErrorTv.isVisible = true
                res = false
            } else if(teaser.isInputType2Email) {
                if(!itemBinding.teaserCtaRightIncl.teaserCtaInputTwoEt.text.isValidEmail()) {
                    itemBinding.teaserCtaRightIncl.teaserCtaInputTwoErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.teaserCtaRightIncl.teaserCtaInputTwoErrorTv.isVisible = true
                    res = false
                }
            }
        }

        if(teaser.hasInputLabel3()) {
            if(itemBinding.teaserCtaRightIncl.teaserCtaInputThreeEt.text.isBlank()) {
                itemBinding.teaserCtaRightIncl.teaserCtaInputThreeErrorTv.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.teaserCtaRightIncl.teaserCtaInputThreeErrorTv.isVisible = true
                res = false
            } else if(teaser.isInputType3Email) {
                if(!itemBinding.teaserCtaRightIncl.teaserCtaInputThreeEt.text.isValidEmail()) {
                    itemBinding.teaserCtaRightIncl.teaserCtaInputThreeErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.teaserCtaRightIncl.teaserCtaInputThreeErrorTv.isVisible = true
                    res = false
                }
            }
        }

        if(teaser.hasInputLabel4()) {
            if(itemBinding.teaserCtaRightIncl.teaserCtaInputFourEt.text.isBlank()) {
                itemBinding.teaserCtaRightIncl.teaserCtaInputFourErrorTv.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.teaserCtaRightIncl.teaserCtaInputFourErrorTv.isVisible = true
                res = false
            } else if(teaser.isInputType4Email) {
                if(!itemBinding.teaserCtaRightIncl.teaserCtaInputFourEt.text.isValidEmail()) {
                    itemBinding.teaserCtaRightIncl.teaserCtaInputFourErrorTv.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.teaserCtaRightIncl.teaserCtaInputFourErrorTv.isVisible = true
                    res = false
                }
            }
        }

        return res
    }

    /**
     * The keyboard is hidden before any callback runs, so it is gone whether the link opens or is
     * reported as broken. A null URL and any link type other than exactly "internal" or "external"
     * both go to the broken-link callback, which takes no argument. The match is case-sensitive,
     * so "Internal" counts as broken.
     */
    private fun openLink(url: String?, linkType: String?) {
        itemView.context.hideKeyboardFrom(itemView)
        if (null == url) {
            ctaOnBrokenCtaLink.invoke()
        } else if (linkType == "internal") {
            ctaOnOpenInternalLink.invoke(url)
        } else if (linkType == "external") {
            ctaOnOpenExternalLink.invoke(url)
        } else {
            ctaOnBrokenCtaLink.invoke()
        }
    }

    /**
     * Entry point from the adapter. The left half is always bound, and the right half is bound
     * only when it is shown, so a hidden right half is never filled from this teaser.
     */
    fun bind(teaserCta: DbTeaserCta) {
        val colorResId: Int = teaserCta.colorResId()
        bindLeft(teaserCta.teaserLeft, colorResId)
        val hasTeaserTextRight = teaserCta.hasTeaserRightText()
        // Visibility is set on every bind, in both directions, because a recycled holder may still
        // show the right half from an earlier teaser.
        itemBinding.teaserCtaRightIncl.root.isVisible = hasTeaserTextRight
        if (hasTeaserTextRight) {
            bindRight(teaserCta.teaserRight, colorResId)
        }
    }
}
