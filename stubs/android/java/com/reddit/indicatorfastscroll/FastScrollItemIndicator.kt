// Stand-in for com.reddit:indicator-fast-scroll, which no registry here serves: the kind of indicator the fast scroller shows for a position.
package com.reddit.indicatorfastscroll

sealed class FastScrollItemIndicator {
    /** A letter (or any short text) in the scroller's column. */
    data class Text(val text: String) : FastScrollItemIndicator()
}
