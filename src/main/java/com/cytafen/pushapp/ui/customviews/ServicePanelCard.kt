/*
 * A card view that inflates its own layout and takes an icon and title from XML attributes, with
 * click and long-click callbacks attached to the layout's root. Setup runs only when the card is
 * built with an attribute set, and both listener setters need that setup to have run, because it
 * is what assigns inflatedView.
 */
package com.cytafen.pushapp.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytafen.pushapp.R

class ServicePanelCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in initViews, so a card built without attributes cannot take listeners.
     */
    private lateinit var inflatedView: View

    init {
        if (attrs != null) {
            initViews(attrs)
        }
    }

    private fun initViews(attrs: AttributeSet) {
        // With this card as the parent, inflate attaches the layout and returns the card itself,
        // so later lookups search its new children.
        inflatedView = inflate(context, R.layout.cv_service_panel_card, this)

        context.obtainStyledAttributes(attrs, R.styleable.ServicePanelCard).let { typedArray ->
            val imageView = inflatedView.findViewById<ImageView>(R.id.service_panel_card_Iv)
            // A card with no cardTitleIcon attribute falls back to ic_agency_search.
            imageView.setImageResource(
                typedArray.getResourceId(R.styleable.ServicePanelCard_cardTitleIcon, R.drawable.ic_agency_search)
            )
            val titleText = inflatedView.findViewById<TextView>(R.id.service_panel_card_Tv)
            // The styleable entry points at a string; a card without one shows no title.
            titleText.text = typedArray.getText(R.styleable.ServicePanelCard_cardTitle)

            // Recycled only after both reads, since values cannot be read from a recycled
            // TypedArray.
            typedArray.recycle()
        }
    }

    private fun invokeClick(functionCall: () -> Unit, view: View): Unit = functionCall()
    private fun invokeLongClick(functionCall: () -> Unit, view: View): Boolean {
        functionCall()
        // Returning true consumes the long press, so it is not also delivered as a normal click.
        return true
    }

    /**
     * Each call replaces the root's earlier click listener, and only the most recent callback
     * runs.
     */
    fun setButtonClickListener(functionCall: () -> Unit) {
        val root = inflatedView.findViewById<ConstraintLayout>(R.id.service_panel_card_root_Cl)
        root.setOnClickListener { invokeClick(functionCall, it) }
    }

    fun setButtonLongClickListener(functionCall: () -> Unit) {
        val root = inflatedView.findViewById<ConstraintLayout>(R.id.service_panel_card_root_Cl)
        root.setOnLongClickListener { invokeLongClick(functionCall, it) }
    }
}
