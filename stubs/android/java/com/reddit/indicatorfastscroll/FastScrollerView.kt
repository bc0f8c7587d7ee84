// Stand-in for com.reddit:indicator-fast-scroll, which no registry here serves: the A–Z fast scroller's view.
package com.reddit.indicatorfastscroll

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical column with one indicator for each distinct indicator among the adapter's items, in their order.
 * Touching an indicator scrolls the list to the first item that has it (unless the default scroller is off) and
 * tells [itemIndicatorSelectedCallbacks].
 */
class FastScrollerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface ItemIndicatorSelectedCallback {
        fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int)
    }

    val itemIndicatorSelectedCallbacks: MutableList<ItemIndicatorSelectedCallback> = ArrayList()

    private var recyclerView: RecyclerView? = null
    private var getItemIndicator: ((Int) -> FastScrollItemIndicator?)? = null
    private var useDefaultScroller = true
    private var itemIndicators: List<Pair<FastScrollItemIndicator, Int>> = emptyList()
    private var lastSelected: FastScrollItemIndicator? = null

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateItemIndicators()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = updateItemIndicators()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateItemIndicators()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateItemIndicators()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = updateItemIndicators()
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /** Builds the indicators from [recyclerView]'s adapter now and again whenever its data changes. */
    fun setupWithRecyclerView(recyclerView: RecyclerView, getItemIndicator: (Int) -> FastScrollItemIndicator?) {
        this.recyclerView = recyclerView
        this.getItemIndicator = getItemIndicator
        recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
        updateItemIndicators()
    }

    fun setUseDefaultScroller(useDefaultScroller: Boolean) {
        this.useDefaultScroller = useDefaultScroller
    }

    private fun updateItemIndicators() {
        val count = recyclerView?.adapter?.itemCount ?: 0
        val indicator = getItemIndicator ?: return
        val seen = LinkedHashMap<FastScrollItemIndicator, Int>()
        for (position in 0 until count) {
            indicator(position)?.let { if (it !in seen) seen[it] = position }
        }
        itemIndicators = seen.toList()
        removeAllViews()
        for ((item, _) in itemIndicators) {
            addView(TextView(context).apply {
                // Casts to Text, so an Icon indicator throws here; the library's scroller shows
                // icon indicators as well.
                text = (item as FastScrollItemIndicator.Text).text
                gravity = Gravity.CENTER
            }, LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = (0 until childCount).firstOrNull { event.y.toInt() < getChildAt(it).bottom }
                    ?: (childCount - 1)
                if (index >= 0) select(index)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastSelected = null
                onTouchEnded.forEach { it() }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** Selects the indicator at [index] as a touch on it does. */
    private fun select(index: Int) {
        val (indicator, position) = itemIndicators[index]
        if (indicator == lastSelected) return
        lastSelected = indicator
        val view = getChildAt(index)
        val centerY = (view.top + view.bottom) / 2
        if (useDefaultScroller) recyclerView?.scrollToPosition(position)
        itemIndicatorSelectedCallbacks.forEach { it.onItemIndicatorSelected(indicator, centerY, position) }
    }

    /** Told when the finger leaves the scroller, so the thumb can go. */
    internal val onTouchEnded: MutableList<() -> Unit> = ArrayList()
}
