package app.teaser

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TeaserCtaItemBinding
import app.ui.fromHtml
import app.ui.hideKeyboardFrom
import app.ui.isValidEmail
import app.ui.doOnActionDone
import coil.load
import com.cytafen.pushapp.R
import teaser.DbTeaserCta
import teaser.DbTeaserCtaLeft
import teaser.DbTeaserCtaRight

/**
 * The holder never navigates itself: it hands a built URL to the internal or external callback, or
 * calls the no-argument broken-link callback when no usable URL or link type is available.
 */
class TeaserCtaViewHolder (
    private val itemBinding: TeaserCtaItemBinding,
    private val ctaOnOpenInternalLink: (url: String) -> Unit,
    private val ctaOnOpenExternalLink: (url: String) -> Unit,
    private val ctaOnBrokenCtaLink: () -> Unit) : RecyclerView.ViewHolder(itemBinding.root) {

    // The watcher each field got on the last bind, removed when the next bind adds its own.
    private val textWatchers = mutableMapOf<EditText, TextWatcher>()

    /**
     * MutableMap.put returns the value that was stored before under this EditText, so the watcher
     * added on the previous bind is removed before the new one is attached. Without this, every
     * rebind of a recycled holder would add one more watcher to the field, and all of them would
     * keep firing. Keys are the field views themselves, so the map holds at most one watcher per
     * field and no more than the eight fields of both halves.
     */
    private fun EditText.replaceTextChangedListener(watcher: TextWatcher) {
        textWatchers.put(this, watcher)?.let(::removeTextChangedListener)
        addTextChangedListener(watcher)
    }

    private fun bindLeft(teaser: DbTeaserCtaLeft, @DrawableRes colorResId: Int) {
        bindLeftImage(teaser, colorResId)
        bindLeftCopyright(teaser)
        bindLeftInputs(teaser)

        // isVisible = false makes the view GONE. The text is written only when the view is shown,
        // so a hidden headline keeps whatever text an earlier bind left there.
        itemBinding.ctaLeft.teaserCtaHeadline65.isVisible = !teaser.headline65.isBlank()
        if (!teaser.headline65.isBlank()) {
            itemBinding.ctaLeft.teaserCtaHeadline65.text = teaser.headline65.fromHtml
        }
        // This headline has no visibility rule and is always assigned, even when the source string
        // is blank.
        itemBinding.ctaLeft.teaserCtaHeadline100.text = teaser.headline100.fromHtml
        // isGone gives the same result as the headline rule above: the body text is hidden when
        // blank, and its text is assigned only when shown.
        itemBinding.ctaLeft.teaserCtaText.isGone = teaser.teaserText.isBlank()
        if (!teaser.teaserText.isBlank()) {
            itemBinding.ctaLeft.teaserCtaText.text = teaser.teaserText.fromHtml
        }
        // The button label is always set, and its visibility is never touched here.
        itemBinding.ctaLeft.teaserCtaActionButton.text = teaser.buttonText.fromHtml

        bindLeftClick(teaser)
    }

    /**
     * The background choice is either/or, so the color resource replaces any image left in the
     * view by a previous bind. The color is shared with the right half.
     */
    private fun bindLeftImage(teaser: DbTeaserCtaLeft, @DrawableRes colorResId: Int) {
        // a downloaded background wins over the local color
        if (null != teaser.imageBgUrl) {
            // Coil's ImageView.load extension fetches the URL asynchronously, so the image can
            // appear after bind returns.
            itemBinding.ctaLeft.teaserCtaBackgroundImage.load(teaser.imageBgUrl)
        } else {
            itemBinding.ctaLeft.teaserCtaBackgroundImage.setImageResource(colorResId)
        }
        // The logo is hidden only for an empty URL; unlike the blank checks used for texts, a
        // whitespace-only URL still counts as present and is passed to load.
        itemBinding.ctaLeft.teaserCtaLogo.isVisible = teaser.logoUrl.isNotEmpty()
        if (teaser.logoUrl.isNotEmpty()) {
            itemBinding.ctaLeft.teaserCtaLogo.load(teaser.logoUrl)
        }
    }

    private fun bindLeftClick(teaser: DbTeaserCtaLeft) {
        // A new listener replaces the previous one on each bind, so only the current teaser is
        // ever submitted.
        itemBinding.ctaLeft.teaserCtaActionButton.setOnClickListener { view -> onLeftClick(teaser, view) }
    }

    /**
     * Nothing is opened unless validateLeft passes. All four fields are then read as plain strings
     * whatever their visibility, and the builder receives them in field order one to four.
     */
    private fun onLeftClick(teaser: DbTeaserCtaLeft, view: View) {
        if (validateLeft(teaser)) {
            // openLink accepts a null URL from the builder and reports it through the broken-link
            // callback instead of opening anything.
            openLink(teaser.buildLinkUrl(
                        itemBinding.ctaLeft.teaserCtaInputOneEdit.text.toString(),
                        itemBinding.ctaLeft.teaserCtaInputTwoEdit.text.toString(),
                        itemBinding.ctaLeft.teaserCtaInputThreeEdit.text.toString(),
                        itemBinding.ctaLeft.teaserCtaInputFourEdit.text.toString()
                    ),
                    teaser.linkType)
        }
    }

    private fun bindLeftCopyright(teaser: DbTeaserCtaLeft) {
        val copyrightBg = teaser.getCopyrightBg()
        itemBinding.ctaLeft.teaserCtaCopyrightContainer.isGone = copyrightBg == null
        if (copyrightBg != null) {
            itemBinding.ctaLeft.teaserCtaCopyrightText.text = copyrightBg
            itemBinding.ctaLeft.teaserCtaCopyrightIcon.setOnClickListener { view -> onLeftCopyrightClick(view) }
        }
    }

    private fun onLeftCopyrightClick(view: View) {
        itemBinding.ctaLeft.teaserCtaCopyrightText.isVisible = !itemBinding.ctaLeft.teaserCtaCopyrightText.isVisible
        itemBinding.ctaLeft.teaserCtaCopyrightText.isSelected = true
    }

    /**
     * Each of the four fields follows the same steps: visibility from hasInputLabelN, hint from
     * the HTML label, input type from the teaser's flags, a fresh error-clearing watcher, and an
     * email check on the done action for email fields. Fields without a label are hidden but keep
     * their old text and listeners.
     */
    private fun bindLeftInputs(teaser: DbTeaserCtaLeft) {
        itemBinding.ctaLeft.teaserCtaInputOneEdit.isVisible = teaser.hasInputLabel1()
        if(teaser.hasInputLabel1()) {
            itemBinding.ctaLeft.teaserCtaInputOneEdit.hint = teaser.inputLabel1.fromHtml
            itemBinding.ctaLeft.teaserCtaInputOneEdit.inputType = teaser.getInputType1Flags()
            // Any edit hides this field's error, so a message from validation or the done action
            // stays only until the user types again.
            itemBinding.ctaLeft.teaserCtaInputOneEdit.replaceTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.ctaLeft.teaserCtaInputOneError.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // For email fields the format check also runs on the keyboard's done action, before
            // any button tap. For other fields the editor action listener is set to null, so a
            // recycled field does not keep an email check bound for a previous item.
            if(teaser.isInputType1Email) {
                itemBinding.ctaLeft.teaserCtaInputOneEdit.doOnActionDone {
                    // Blank input raises no error here; the empty-field message comes only from
                    // validateLeft on the button tap.
                    if(!it.isBlank() && !it.isValidEmail) {
                        itemBinding.ctaLeft.teaserCtaInputOneError.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.ctaLeft.teaserCtaInputOneError.isVisible = true
                    }
                }
            } else itemBinding.ctaLeft.teaserCtaInputOneEdit.setOnEditorActionListener(null)
        }
        // Second field, same steps as the first, with its own error view and label 2 settings.
        itemBinding.ctaLeft.teaserCtaInputTwoEdit.isVisible = teaser.hasInputLabel2()
        if(teaser.hasInputLabel2()) {
            itemBinding.ctaLeft.teaserCtaInputTwoEdit.hint = teaser.inputLabel2.fromHtml
            itemBinding.ctaLeft.teaserCtaInputTwoEdit.inputType = teaser.getInputType2Flags()
            itemBinding.ctaLeft.teaserCtaInputTwoEdit.replaceTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.ctaLeft.teaserCtaInputTwoError.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType2Email) {
                itemBinding.ctaLeft.teaserCtaInputTwoEdit.doOnActionDone {
                    if(!it.isBlank() && !it.isValidEmail) {
                        itemBinding.ctaLeft.teaserCtaInputTwoError.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.ctaLeft.teaserCtaInputTwoError.isVisible = true
                    }
                }
            } else itemBinding.ctaLeft.teaserCtaInputTwoEdit.setOnEditorActionListener(null)
        }
        // Third field, same steps, using label 3 and its input type flags.
        itemBinding.ctaLeft.teaserCtaInputThreeEdit.isVisible = teaser.hasInputLabel3()
        if(teaser.hasInputLabel3()) {
            itemBinding.ctaLeft.teaserCtaInputThreeEdit.hint = teaser.inputLabel3.fromHtml
            itemBinding.ctaLeft.teaserCtaInputThreeEdit.inputType = teaser.getInputType3Flags()
            itemBinding.ctaLeft.teaserCtaInputThreeEdit.replaceTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.ctaLeft.teaserCtaInputThreeError.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType3Email) {
                itemBinding.ctaLeft.teaserCtaInputThreeEdit.doOnActionDone {
                    if(!it.isBlank() && !it.isValidEmail) {
                        itemBinding.ctaLeft.teaserCtaInputThreeError.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.ctaLeft.teaserCtaInputThreeError.isVisible = true
                    }
                }
            } else itemBinding.ctaLeft.teaserCtaInputThreeEdit.setOnEditorActionListener(null)
        }
        // Fourth field: the label, hint, input type and watcher follow the same steps as the first
        // three.
        itemBinding.ctaLeft.teaserCtaInputFourEdit.isVisible = teaser.hasInputLabel4()
        if(teaser.hasInputLabel4()) {
            itemBinding.ctaLeft.teaserCtaInputFourEdit.hint = teaser.inputLabel4.fromHtml
            itemBinding.ctaLeft.teaserCtaInputFourEdit.inputType = teaser.getInputType4Flags()
            itemBinding.ctaLeft.teaserCtaInputFourEdit.replaceTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.ctaLeft.teaserCtaInputFourError.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
        if(teaser.isInputType4Email) {
            itemBinding.ctaLeft.teaserCtaInputFourEdit.doOnActionDone {
                if(!it.isBlank() && !it.isValidEmail) {
                    itemBinding.ctaLeft.teaserCtaInputFourError.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.ctaLeft.teaserCtaInputFourError.isVisible = true
                }
            }
        } else itemBinding.ctaLeft.teaserCtaInputFourEdit.setOnEditorActionListener(null)
    }

    /**
     * Mirrors bindLeft for the right half, using the views under ctaRight.
     */
    private fun bindRight(teaser: DbTeaserCtaRight, @DrawableRes colorResId: Int) {
        // Both halves share the same color resource chosen in bind.
        bindRightImage(teaser, colorResId)
        bindRightCopyright(teaser)
        bindRightInputs(teaser)

        // The visibility rules match the left half: a blank headline or body text is hidden and
        // keeps its old text.
        itemBinding.ctaRight.teaserCtaHeadline65.isVisible = !teaser.headline65.isBlank()
        if (!teaser.headline65.isBlank()) {
            itemBinding.ctaRight.teaserCtaHeadline65.text = teaser.headline65.fromHtml
        }
        itemBinding.ctaRight.teaserCtaHeadline100.text = teaser.headline100.fromHtml
        itemBinding.ctaRight.teaserCtaText.isGone = teaser.teaserText.isBlank()
        if (!teaser.teaserText.isBlank()) {
            itemBinding.ctaRight.teaserCtaText.text = teaser.teaserText.fromHtml
        }
        itemBinding.ctaRight.teaserCtaActionButton.text = teaser.buttonText.fromHtml

        bindRightClick(teaser)
    }

    private fun bindRightImage(teaser: DbTeaserCtaRight, @DrawableRes colorResId: Int) {
        // The right half reads its background and logo from imgBgLargeUrl and imgLogoUrl, with the
        // same fallback to the color resource.
        if (null != teaser.imgBgLargeUrl) {
            itemBinding.ctaRight.teaserCtaBackgroundImage.load(teaser.imgBgLargeUrl)
        } else {
            itemBinding.ctaRight.teaserCtaBackgroundImage.setImageResource(colorResId)
        }
        // As on the left, only an empty logo URL hides the logo.
        itemBinding.ctaRight.teaserCtaLogo.isVisible = teaser.imgLogoUrl.isNotEmpty()
        if (teaser.imgLogoUrl.isNotEmpty()) {
            itemBinding.ctaRight.teaserCtaLogo.load(teaser.imgLogoUrl)
        }
    }

    private fun bindRightClick(teaser: DbTeaserCtaRight) {
        // The listener is replaced on every bindRight call. When bind hides the right half,
        // bindRight is not called at all and the hidden button keeps its older listener.
        itemBinding.ctaRight.teaserCtaActionButton.setOnClickListener { view -> onRightClick(teaser, view) }
    }

    /**
     * The validation-then-build flow matches onLeftClick, but it goes through validateRight and
     * the right teaser's buildTargetUrl.
     */
    private fun onRightClick(teaser: DbTeaserCtaRight, view: View) {
        if (validateRight(teaser)) {
            openLink(teaser.buildTargetUrl(
                        itemBinding.ctaRight.teaserCtaInputOneEdit.text.toString(),
                        itemBinding.ctaRight.teaserCtaInputTwoEdit.text.toString(),
                        itemBinding.ctaRight.teaserCtaInputThreeEdit.text.toString(),
                        itemBinding.ctaRight.teaserCtaInputFourEdit.text.toString()
                    ),
                    teaser.linkType)
        }
    }

    private fun bindRightCopyright(teaser: DbTeaserCtaRight) {
        val copyrightBg = teaser.getCopyrightBg()
        itemBinding.ctaRight.teaserCtaCopyrightContainer.isGone = copyrightBg == null
        if (copyrightBg != null) {
            itemBinding.ctaRight.teaserCtaCopyrightText.text = copyrightBg
            itemBinding.ctaRight.teaserCtaCopyrightIcon.setOnClickListener { view -> onRightCopyrightClick(view) }
        }
    }

    private fun onRightCopyrightClick(view: View) {
        itemBinding.ctaRight.teaserCtaCopyrightText.isVisible = !itemBinding.ctaRight.teaserCtaCopyrightText.isVisible
        itemBinding.ctaRight.teaserCtaCopyrightText.isSelected = true
    }

    /**
     * The steps match bindLeftInputs, but input types here come from getInputTypeNValue rather
     * than the Flags getters used on the left.
     */
    private fun bindRightInputs(teaser: DbTeaserCtaRight) {
        itemBinding.ctaRight.teaserCtaInputOneEdit.isVisible = teaser.hasInputLabel1()
        if(teaser.hasInputLabel1()) {
            itemBinding.ctaRight.teaserCtaInputOneEdit.hint = teaser.inputLabel1.fromHtml
            itemBinding.ctaRight.teaserCtaInputOneEdit.inputType = teaser.getInputType1Value()
            // The watcher clears only this field's right-side error view on any edit.
            itemBinding.ctaRight.teaserCtaInputOneEdit.replaceTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.ctaRight.teaserCtaInputOneError.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // Email checks on the done action skip blank text. Non-email fields drop any earlier
            // editor action listener.
            if(teaser.isInputType1Email) {
                itemBinding.ctaRight.teaserCtaInputOneEdit.doOnActionDone {
                    if(!it.isBlank() && !it.isValidEmail) {
                        itemBinding.ctaRight.teaserCtaInputOneError.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.ctaRight.teaserCtaInputOneError.isVisible = true
                    }
                }
            } else itemBinding.ctaRight.teaserCtaInputOneEdit.setOnEditorActionListener(null)
        }
        // Second right field, same steps as the first.
        itemBinding.ctaRight.teaserCtaInputTwoEdit.isVisible = teaser.hasInputLabel2()
        if(teaser.hasInputLabel2()) {
            itemBinding.ctaRight.teaserCtaInputTwoEdit.hint = teaser.inputLabel2.fromHtml
            itemBinding.ctaRight.teaserCtaInputTwoEdit.inputType = teaser.getInputType2Value()
            itemBinding.ctaRight.teaserCtaInputTwoEdit.replaceTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.ctaRight.teaserCtaInputTwoError.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType2Email) {
                itemBinding.ctaRight.teaserCtaInputTwoEdit.doOnActionDone {
                    if(!it.isBlank() && !it.isValidEmail) {
                        itemBinding.ctaRight.teaserCtaInputTwoError.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.ctaRight.teaserCtaInputTwoError.isVisible = true
                    }
                }
            } else itemBinding.ctaRight.teaserCtaInputTwoEdit.setOnEditorActionListener(null)
        }
        // Third right field, same steps.
        itemBinding.ctaRight.teaserCtaInputThreeEdit.isVisible = teaser.hasInputLabel3()
        if(teaser.hasInputLabel3()) {
            itemBinding.ctaRight.teaserCtaInputThreeEdit.hint = teaser.inputLabel3.fromHtml
            itemBinding.ctaRight.teaserCtaInputThreeEdit.inputType = teaser.getInputType3Value()
            itemBinding.ctaRight.teaserCtaInputThreeEdit.replaceTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.ctaRight.teaserCtaInputThreeError.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType3Email) {
                itemBinding.ctaRight.teaserCtaInputThreeEdit.doOnActionDone {
                    if(!it.isBlank() && !it.isValidEmail) {
                        itemBinding.ctaRight.teaserCtaInputThreeError.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.ctaRight.teaserCtaInputThreeError.isVisible = true
                    }
                }
            } else itemBinding.ctaRight.teaserCtaInputThreeEdit.setOnEditorActionListener(null)
        }
        // Fourth right field; its label, hint, input type and watcher are set only when label 4
        // exists.
        itemBinding.ctaRight.teaserCtaInputFourEdit.isVisible = teaser.hasInputLabel4()
        if(teaser.hasInputLabel4()) {
            itemBinding.ctaRight.teaserCtaInputFourEdit.hint = teaser.inputLabel4.fromHtml
            itemBinding.ctaRight.teaserCtaInputFourEdit.inputType = teaser.getInputType4Value()
            itemBinding.ctaRight.teaserCtaInputFourEdit.replaceTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    itemBinding.ctaRight.teaserCtaInputFourError.isGone = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            if(teaser.isInputType4Email) {
                itemBinding.ctaRight.teaserCtaInputFourEdit.doOnActionDone {
                    if(!it.isBlank() && !it.isValidEmail) {
                        itemBinding.ctaRight.teaserCtaInputFourError.setText(R.string.cta_teaser_email_wrong_format)
                        itemBinding.ctaRight.teaserCtaInputFourError.isVisible = true
                    }
                }
            }
        } else itemBinding.ctaRight.teaserCtaInputFourEdit.setOnEditorActionListener(null)
    }

    /**
     * Every labeled field is checked, with no early return, so all failing fields show their
     * messages at once and the result is false if any one fails. A field fails with the empty
     * message when its text is blank. Otherwise it fails with the format message only when it is
     * an email field that isValidEmail rejects. Example: field one blank and field two a non-email
     * with text gives one empty message and returns false. Passing fields keep any message already
     * shown until typing clears it.
     */
    private fun validateLeft(teaser: DbTeaserCtaLeft): Boolean {
        var res = true
        if(teaser.hasInputLabel1()) {
            if(itemBinding.ctaLeft.teaserCtaInputOneEdit.text.isBlank()) {
                itemBinding.ctaLeft.teaserCtaInputOneError.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.ctaLeft.teaserCtaInputOneError.isVisible = true
                res = false
            } else if(teaser.isInputType1Email) {
                if(!itemBinding.ctaLeft.teaserCtaInputOneEdit.text.isValidEmail) {
                    itemBinding.ctaLeft.teaserCtaInputOneError.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.ctaLeft.teaserCtaInputOneError.isVisible = true
                    res = false
                }
            }
        }

        // The blank check comes before the email check, so an empty email field shows only the
        // empty-field message.
        if(teaser.hasInputLabel2()) {
            if(itemBinding.ctaLeft.teaserCtaInputTwoEdit.text.isBlank()) {
                itemBinding.ctaLeft.teaserCtaInputTwoError.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.ctaLeft.teaserCtaInputTwoError.isVisible = true
                res = false
            } else if(teaser.isInputType2Email) {
                if(!itemBinding.ctaLeft.teaserCtaInputTwoEdit.text.isValidEmail) {
                    itemBinding.ctaLeft.teaserCtaInputTwoError.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.ctaLeft.teaserCtaInputTwoError.isVisible = true
                    res = false
                }
            }
        }

        // Fields without a label are skipped, even if they still hold text from an earlier bind.
        if(teaser.hasInputLabel3()) {
            if(itemBinding.ctaLeft.teaserCtaInputThreeEdit.text.isBlank()) {
                itemBinding.ctaLeft.teaserCtaInputThreeError.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.ctaLeft.teaserCtaInputThreeError.isVisible = true
                res = false
            } else if(teaser.isInputType3Email) {
                if(!itemBinding.ctaLeft.teaserCtaInputThreeEdit.text.isValidEmail) {
                    itemBinding.ctaLeft.teaserCtaInputThreeError.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.ctaLeft.teaserCtaInputThreeError.isVisible = true
                    res = false
                }
            }
        }

        // Like the others, this field only changes res from true to false, so the order of the
        // four checks does not affect the result.
        if(teaser.hasInputLabel4()) {
            if(itemBinding.ctaLeft.teaserCtaInputFourEdit.text.isBlank()) {
                itemBinding.ctaLeft.teaserCtaInputFourError.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.ctaLeft.teaserCtaInputFourError.isVisible = true
                res = false
            } else if(teaser.isInputType4Email) {
                if(!itemBinding.ctaLeft.teaserCtaInputFourEdit.text.isValidEmail) {
                    itemBinding.ctaLeft.teaserCtaInputFourError.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.ctaLeft.teaserCtaInputFourError.isVisible = true
                    res = false
                }
            }
        }

        // The result is true only when every labeled field was non-blank and, for email fields,
        // accepted by isValidEmail.
        return res
    }

    /**
     * Same checks and messages as validateLeft, applied to the right half's fields and the right
     * teaser's label and email settings.
     */
    private fun validateRight(teaser: DbTeaserCtaRight): Boolean {
        var res = true
        if(teaser.hasInputLabel1()) {
            if(itemBinding.ctaRight.teaserCtaInputOneEdit.text.isBlank()) {
                itemBinding.ctaRight.teaserCtaInputOneError.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.ctaRight.teaserCtaInputOneError.isVisible = true
                res = false
            } else if(teaser.isInputType1Email) {
                if(!itemBinding.ctaRight.teaserCtaInputOneEdit.text.isValidEmail) {
                    itemBinding.ctaRight.teaserCtaInputOneError.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.ctaRight.teaserCtaInputOneError.isVisible = true
                    res = false
                }
            }
        }

        // The second field follows the same blank-then-email order.
        if(teaser.hasInputLabel2()) {
            if(itemBinding.ctaRight.teaserCtaInputTwoEdit.text.isBlank()) {
                itemBinding.ctaRight.teaserCtaInputTwoError.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.ctaRight.teaserCtaInputTwoError.isVisible = true
                res = false
            } else if(teaser.isInputType2Email) {
                if(!itemBinding.ctaRight.teaserCtaInputTwoEdit.text.isValidEmail) {
                    itemBinding.ctaRight.teaserCtaInputTwoError.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.ctaRight.teaserCtaInputTwoError.isVisible = true
                    res = false
                }
            }
        }

        // Third field, same order; unlabeled fields are ignored.
        if(teaser.hasInputLabel3()) {
            if(itemBinding.ctaRight.teaserCtaInputThreeEdit.text.isBlank()) {
                itemBinding.ctaRight.teaserCtaInputThreeError.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.ctaRight.teaserCtaInputThreeError.isVisible = true
                res = false
            } else if(teaser.isInputType3Email) {
                if(!itemBinding.ctaRight.teaserCtaInputThreeEdit.text.isValidEmail) {
                    itemBinding.ctaRight.teaserCtaInputThreeError.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.ctaRight.teaserCtaInputThreeError.isVisible = true
                    res = false
                }
            }
        }

        // Fourth field, same order; any failure leaves res false.
        if(teaser.hasInputLabel4()) {
            if(itemBinding.ctaRight.teaserCtaInputFourEdit.text.isBlank()) {
                itemBinding.ctaRight.teaserCtaInputFourError.setText(R.string.cta_teaser_empty_input_field)
                itemBinding.ctaRight.teaserCtaInputFourError.isVisible = true
                res = false
            } else if(teaser.isInputType4Email) {
                if(!itemBinding.ctaRight.teaserCtaInputFourEdit.text.isValidEmail) {
                    itemBinding.ctaRight.teaserCtaInputFourError.setText(R.string.cta_teaser_email_wrong_format)
                    itemBinding.ctaRight.teaserCtaInputFourError.isVisible = true
                    res = false
                }
            }
        }

        // True only if no labeled right field failed.
        return res
    }

    /**
     * The keyboard is hidden first on every path, including the broken-link ones. The link type is
     * compared case-sensitively against exactly two values, so a null or any other value goes to
     * the broken-link callback. Example: url "x" with type "External" reports a broken link, while
     * "x" with "external" opens it externally.
     */
    private fun openLink(url: String?, linkType: String?) {
        itemView.context.hideKeyboardFrom(itemView)
        // A null URL wins over the link type: it is reported as broken even when the type is
        // valid.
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
     * This is the only public entry point. The color resource is computed once and passed to both
     * halves as their background fallback. The left half is always bound.
     */
    fun bind(teaserCta: DbTeaserCta) {
        val colorResId: Int = teaserCta.colorResId()
        bindLeft(teaserCta.teaserLeft, colorResId)
        val hasTeaserTextRight = teaserCta.hasTeaserRightText()
        // Hiding the right root skips bindRight entirely, so the hidden views keep data and
        // listeners from whatever item they showed before. They cannot be seen or tapped while the
        // root is gone.
        itemBinding.ctaRight.root.isVisible = hasTeaserTextRight
        if (hasTeaserTextRight) {
            bindRight(teaserCta.teaserRight, colorResId)
        }
    }
}
