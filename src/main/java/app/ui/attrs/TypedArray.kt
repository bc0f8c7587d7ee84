/*
 * Reads styled attributes from a TypedArray strictly: each getter first requires the index to hold
 * a value and throws IllegalArgumentException otherwise, so the zero defaults passed afterwards
 * are never returned for a missing attribute.
 */
package app.ui.attrs

import android.content.res.ColorStateList
import android.content.res.TypedArray

private fun TypedArray.requireAttributeDefined(index: Int) {
    require(this.hasValue(index)) { "Attribute not defined in set." }
}

fun TypedArray.getColorAttr(index: Int): Int {
    requireAttributeDefined(index)
    return getColor(index, 0 /* default */)
}

fun TypedArray.getColorStateListAttr(index: Int): ColorStateList {
    requireAttributeDefined(index = index)
    // A defined value that yields no color state list still fails, here with
    // IllegalStateException.
    return checkNotNull(getColorStateList(index)) {
        "Attribute value was not a color or color state list."
    }
}

fun TypedArray.getDimensionAttr(index: Int): Float {
    requireAttributeDefined(index = index)
    return getDimension(index, 0f /* default */)
}

fun TypedArray.getResourceIdAttr(index: Int): Int {
    requireAttributeDefined(index)
    return getResourceId(index, 0 /* default */)
}
