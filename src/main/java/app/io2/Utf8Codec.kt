// A copy of okio internals; the members it reaches are internal to okio, so their visibility errors are suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io2

import okio.Buffer
import okio.ByteString

/**
 * Returns the number of UTF-16 chars taken by the first [limit] code points of [bytes], or -1 if
 * malformed UTF-8, U+FFFD or a control character other than '\n' and '\r' comes before that.
 */
fun codePointIndexToCharIndex(bytes: ByteArray, limit: Int): Int {
    return countValidUtf8Chars(bytes, limit)
}

/**
 * Returns the value of the hex digit [c].
 */
fun hexDigitValue(c: Char): Int {
    // Example: '7' gives 7, 'a' and 'A' give 10, 'F' gives 15. Any other char throws.
    return parseHexDigit(c)
}

private fun parseHexDigit(c: Char): Int {
    return if (c >= '0' && c <= '9') {
        c - '0'
    } else if (c >= 'a' && c <= 'f') {
        c - 'a' + 10
    } else if (c >= 'A' && c <= 'F') {
        c - 'A' + 10
    } else {
        throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

/**
 * Counts the UTF-16 chars of the first [limit] code points in [bytes]; an invalid sequence found
 * before that limit gives -1.
 */
private fun countValidUtf8Chars(
    bytes: ByteArray,
    limit: Int
): Int {
    // A truncated or malformed sequence returns charCount only when exactly limit code points were
    // already read; otherwise it returns -1.
    val length: Int = bytes.size

    var i = 0
    var charCount = 0
    var codePointCount = 0

    while (i < length) {
        // Bytes are signed. A lead byte shifted right gives -2 for its length class: 0xC3 shr 5,
        // 0xE2 shr 4 and 0xF0 shr 3.
        val b0: Byte = bytes[i]
        if (b0 >= 0) {
            // ASCII: consume this byte and every ASCII byte right after it.
            do {
                val codePoint = bytes[i].toInt()
                // Post-increment: the check runs before this code point is counted. For "abc" with
                // limit 2 the result is 2.
                if (codePointCount++ == limit) {
                    return charCount
                }

                // DEL, 0x7F, is the only code in 0x7F..0x9F that can occur in a single byte.
                if (codePoint != '\n'.code && codePoint != '\r'.code &&
                    (codePoint in 0x00..0x1F || codePoint in 0x7F..0x9F) ||
                    codePoint == 0xFFFD // Replacement character
                ) {
                    return -1
                }

                charCount += if (codePoint < 65536) 1 else 2
                i++
            } while (i < length && bytes[i] >= 0)
        } else if (b0.toInt() shr 5 == -0x2) {
            // Simple two-byte code.
            if (length <= i + 1) return if (codePointCount == limit) charCount else -1

            val b1: Byte = bytes[i + 1]
            // Every continuation byte must have the form 10xxxxxx.
            if ((b1.toInt() and 0xc0) != 0x80) return if (codePointCount == limit) charCount else -1

            // Sign-extended bytes cancel under the xors. Example: C3 A9 gives 0xE9, "é".
            val codePoint = b1.toInt() xor 0xf80 xor (b0.toInt() shl 6)
            // Overlong form, e.g. C1 81 would decode to 0x41, which fits in one byte.
            if (codePoint < 0x80) {
                return if (codePointCount == limit) charCount else -1
            }

            if (codePointCount++ == limit) {
                return charCount
            }

            // Also rejects the C1 controls 0x80..0x9F, which only two-byte forms can produce.
            if (codePoint != '\n'.code && codePoint != '\r'.code &&
                (codePoint in 0x00..0x1F || codePoint in 0x7F..0x9F) ||
                codePoint == 0xFFFD // Replacement character
            ) {
                return -1
            }

            // Two-byte code points are below 0x800, so this always adds 1.
            charCount += if (codePoint < 65536) 1 else 2
            i += 2
        } else if (b0.toInt() shr 4 == -0x2) {
            // Simple three-byte code.
            if (length <= i + 2) return if (codePointCount == limit) charCount else -1

            val b1: Byte = bytes[i + 1]
            if ((b1.toInt() and 0xc0) != 0x80) return if (codePointCount == limit) charCount else -1

            val b2: Byte = bytes[i + 2]
            if ((b2.toInt() and 0xc0) != 0x80) return if (codePointCount == limit) charCount else -1

            val codePoint = b2.toInt() xor 0xfffe1f80.toInt() xor (b1.toInt() shl 6) xor (b0.toInt() shl 12)
            // Values below 0x800 fit in two bytes, so three bytes would be overlong.
            if (codePoint < 0x800) {
                return if (codePointCount == limit) charCount else -1
            }

            // Surrogate code points are invalid here.
            if (codePoint in 0xD800..0xDFFF) return if (codePointCount == limit) charCount else -1

            if (codePointCount++ == limit) {
                return charCount
            }

            if (codePoint != '\n'.code && codePoint != '\r'.code &&
                (codePoint in 0x00..0x1F || codePoint in 0x7F..0x9F) ||
                codePoint == 0xFFFD // Replacement character.
            ) {
                return -1
            }

            charCount += if (codePoint < 65536) 1 else 2
            i += 3
        } else if (b0.toInt() shr 3 == -0x2) {
            // 4-byte code. It encodes an integer between 0x10000 and 0x10FFFF, which are the
            // characters beyond BMP. There are two char16s in UTF-16 for a codepoint beyond BMP.
            if (length <= i + 3) return if (codePointCount == limit) charCount else -1

            val b1: Byte = bytes[i + 1]
            if ((b1.toInt() and 0xc0) != 0x80) return if (codePointCount == limit) charCount else -1

            val b2: Byte = bytes[i + 2]
            if ((b2.toInt() and 0xc0) != 0x80) return if (codePointCount == limit) charCount else -1

            val b3: Byte = bytes[i + 3]
            if ((b3.toInt() and 0xc0) != 0x80) return if (codePointCount == limit) charCount else -1

            val codePoint = b3.toInt() xor 0x381f80 xor (b2.toInt() shl 6) xor
                    (b1.toInt() shl 12) xor (b0.toInt() shl 18)

            // Example: F4 90 80 80 decodes above 0x10FFFF.
            if (codePoint > 0x10FFFF) {
                return if (codePointCount == limit) charCount else -1
            }

            // Surrogate code points are invalid here.
            if (codePoint in 0xD800..0xDFFF) return if (codePointCount == limit) charCount else -1

            // A code point was in a 4-byte sequence, but codes 0-0xFFFF fit into shorter sequences.
            if (codePoint < 0x10000) return if (codePointCount == limit) charCount else -1

            if (codePointCount++ == limit) {
                return charCount
            }

            if (codePoint != '\n'.code && codePoint != '\r'.code &&
                (codePoint in 0x00..0x1F || codePoint in 0x7F..0x9F) ||
                codePoint == 0xFFFD // Replacement character.
            ) {
                return -1
            }

            // Here the code point is at least 0x10000, so it always takes a surrogate pair, adding
            // 2.
            charCount += if (codePoint < 65536) 1 else 2
            i += 4
        } else {
            // Not a valid leading byte.
            return if (codePointCount == limit) charCount else -1
        }
    }

    // Input that ends before limit code points returns the count for all of it.
    return charCount
}

fun ByteString.commonWrite(
    buffer: Buffer,
    offset: Int,
    byteCount: Int
) {
    buffer.write(
        this.data, offset, byteCount
    )
}

/**
 * Index n holds the lowercase hex digit for n, e.g. HEX_CHARS[10] is 'a'.
 */
val HEX_CHARS = charArrayOf(
    '0',
    '1',
    '2',
    '3',
    '4',
    '5',
    '6',
    '7',
    '8',
    '9',
    'a',
    'b',
    'c',
    'd',
    'e',
    'f'
)
