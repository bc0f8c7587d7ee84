// Stand-in for material-calendarview 2.x (ThreeTen API), which no registry here serves: what decorators set on a day.
package com.prolificinteractive.materialcalendarview

import android.graphics.drawable.Drawable

class DayViewFacade internal constructor() {
    internal var background: Drawable? = null
    internal val spans = mutableListOf<Any>()

    /** The day's background; each day gets its own copy of the drawable. */
    fun setBackgroundDrawable(drawable: Drawable) {
        background = drawable
    }

    /** A span laid over the whole day label. */
    fun addSpan(span: Any) {
        spans.add(span)
    }
}
