// Stand-in for material-calendarview 2.x (ThreeTen API), which no registry here serves: the month calendar's view.
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MaterialCalendarView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
