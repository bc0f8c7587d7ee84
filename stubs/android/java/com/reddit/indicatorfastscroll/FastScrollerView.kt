// Stand-in for com.reddit:indicator-fast-scroll, which no registry here serves: the A–Z fast scroller's view.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class FastScrollerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
