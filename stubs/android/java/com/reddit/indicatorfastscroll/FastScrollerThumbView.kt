// Stand-in for com.reddit:indicator-fast-scroll, which no registry here serves: the thumb beside the fast scroller.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Shows the indicator being touched on the connected [FastScrollerView], level with it, while the finger is down.
 */
class FastScrollerThumbView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val thumbText = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.DKGRAY)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        visibility = View.INVISIBLE
    }

    init {
        addView(thumbText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setupWithFastScroller(fastScrollerView: FastScrollerView) {
        fastScrollerView.itemIndicatorSelectedCallbacks += FastScrollerView.ItemIndicatorSelectedCallback { indicator, indicatorCenterY, _ ->
            thumbText.text = (indicator as FastScrollItemIndicator.Text).text
            thumbText.visibility = View.VISIBLE
            // Centred on the indicator: the scroller's centre in this view's coordinates.
            val scroller = IntArray(2).also { fastScrollerView.getLocationInWindow(it) }
            val own = IntArray(2).also { getLocationInWindow(it) }
            thumbText.translationY = (scroller[1] - own[1] + indicatorCenterY - thumbText.height / 2).toFloat()
        }
        fastScrollerView.onTouchEnded += { thumbText.visibility = View.INVISIBLE }
    }
}
