package app.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Pattern to only allow numbers and at maximum one dot to enables float values to work properly
 */
private val patternDot: Pattern = Pattern.compile("[0-9]*+((\\.[0-9]?)?)|(\\.)?")
/**
 * Same shape as patternDot with a comma: "12,5" and "," match, "12,55" and "1,2,3" do not.
 */
private val patternComma: Pattern = Pattern.compile("[0-9]*+((,[0-9]?)?)|(,)?")

/**
 * Rejects any input while the current text matches neither [patternDot] nor [patternComma]
 */
val dotFilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
    filterDot(source, start, end, dest, dstart, dend)
}

/**
 * Rejects a comma when the current text already contains one
 */
val commaFilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
    filterComma(source, start, end, dest, dstart, dend)
}

/**
 * Checks the current text against [patternDot] and [patternComma]
 */
private fun filterDot(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
): CharSequence? {
    // Matches dest, the text before this edit, so the incoming characters are not checked. An edit
    // is refused only once the existing text already fails both patterns.
    val dotMatcher: Matcher = patternDot.matcher(dest)
    val commaMatcher: Matcher = patternComma.matcher(dest)
    if (!dotMatcher.matches() && !commaMatcher.matches()) {
        // An empty result drops the inserted text; null keeps it unchanged.
        return ""
    }

    return null
}

/**
 * Checks that at most one comma is entered
 */
private fun filterComma(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
): CharSequence? {
    // Looks for a comma anywhere in the inserted text, so a pasted "1,2" is caught as well.
    if (source.subSequence(start, end).contains(",")) {
        if (dest.contains(",")) {
            return ""
        }
    }

    return null
}

/**
 * Keeps only the digits of each edit, so the text always parses with an integer format such as "#,###".
 */
fun digitsInputFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
    val digits = source.subSequence(start, end).filter { it.isDigit() }
    if (digits.length == end - start) null else digits
}

/**
 * Caps the input at six characters (a monthly salary up to 999999).
 */
fun lengthInputFilter(): InputFilter = InputFilter.LengthFilter(6)
