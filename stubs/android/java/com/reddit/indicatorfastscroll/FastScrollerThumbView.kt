// Stand-in for com.reddit:indicator-fast-scroll, which no registry here serves: the thumb beside the fast scroller.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FastScrollerThumbView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
