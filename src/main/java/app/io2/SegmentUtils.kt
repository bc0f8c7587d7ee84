// A copy of okio internals; the members it reaches are internal to okio, so their visibility errors are suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.io2

import okio.SegmentedByteString

fun SegmentedByteString.segment(fullIndex: Int): Int {
    // Searches fullIndex + 1. With directory = [3, 7], index 2 finds 3 at slot 0, and index 3 gets
    // insertion point 1.
    val segmentIndex: Int = this.directory.binarySearch(fullIndex + 1, 0, this.segments.size)

    return if (segmentIndex >= 0) {
        segmentIndex
    } else {
        // inv() turns the -(insertion point) - 1 result back into the insertion point.
        segmentIndex.inv()
    }
}

fun IntArray.binarySearch(
    key: Int,
    fromIndex: Int,
    toIndex: Int
): Int {
    var low = fromIndex
    // toIndex is exclusive.
    var high = toIndex - 1

    while (low <= high) {
        // ushr binds looser than +, so this is (low + high) ushr 1, which stays correct even when
        // the sum overflows Int.
        val mid = low + high ushr 1
        val midVal = this[mid]
        val cmp = compareValues(midVal, key)
        if (cmp < 0) {
            low = mid + 1
        } else {
            if (cmp <= 0) {
                return mid
            }

            high = mid - 1
        }
    }

    // Always negative when the key is absent; low is the insertion point.
    return -low - 1
}
