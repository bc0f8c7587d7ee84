package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Spanned
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Starts [intent]; an intent that no installed app handles is ignored.
 */
fun Context.startActivityIfHandled(intent: Intent) {
    try {
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
    }
}

/**
 * Returns null instead of truncating, so 3_000_000_000L gives null.
 */
val Long.intOrNull: Int?
    get() = if (this >= Int.MIN_VALUE && this <= Int.MAX_VALUE) this.toInt() else null

/**
 * Converts a `Long` holding milliseconds since the Unix epoch to a [LocalDateTime] in UTC.
 *
 * @return The [LocalDateTime] equivalent of the Unix timestamp in UTC.
 */
val Long.utcDateTimeFromMillis: LocalDateTime
    get() = Instant.ofEpochMilli(this)
        .let {
            // The instant is shifted to the system zone and back to UTC; the result is the same
            // UTC time as converting the instant directly.
            LocalDateTime.ofInstant(it, ZoneId.systemDefault())
                .atZone(ZoneId.systemDefault())
        }
        .withZoneSameInstant(ZoneOffset.UTC)
        .toLocalDateTime()


/**
 * Converts a [String] to an HTML [Spanned] string.
 */
val String.fromHtml: Spanned
    get() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)

/**
 * Checks if the [CharSequence] is a valid email address.
 */
val CharSequence.isValidEmail
    get() = Patterns.EMAIL_ADDRESS
        .matcher(this)
        .matches()

/**
 * Launches a coroutine in the scope of the [ViewModel].
 *
 * @param block The suspendable function block to be executed in the coroutine.
 * @return The [Job] for the launched coroutine. This can be used
 *         to cancel or join the coroutine.
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch {
    block()
}

/**
 * Returns the value of the [LiveData], throwing a [NullPointerException] if it is null.
 */
val <T> LiveData<T>.requireValue: T
    get() = value!!

/**
 * Called with the current text when the IME "done" action is triggered. Not the same as TextWatcher.afterTextChanged
 */
fun EditText.doOnActionDone(block: (String) -> Unit) {
    // Actions other than "done" are ignored.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            block(text.toString())
        }
        // Returning false leaves the action unconsumed, so the default IME handling such as
        // closing the keyboard still runs.
        false
    }
}

fun EditText.showKeyboard() {
    // Focus comes first because the IME only shows for the focused view.
    requestFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

fun EditText.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token; a view not attached to a window has no token to hide from.
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

fun Context.toggleKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

fun MaterialButton.setIconTintRes(@ColorRes colorRes: Int) {
    iconTint = ColorStateList.valueOf(
        ContextCompat.getColor(context, colorRes)
    )
}

fun MaterialButton.setRippleColorRes(@ColorRes colorId: Int) {
    rippleColor = ColorStateList.valueOf(
        ContextCompat.getColor(context, colorId)
    )
}

fun TextView.setTextColorRes(@ColorRes colorId: Int) {
    setTextColor(
        ContextCompat.getColor(context, colorId)
    )
}

fun ImageView.setTintRes(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    )
}

fun MaterialButton.setButtonTextColorRes(@ColorRes colorId: Int) {
    setTextColor(ContextCompat.getColor(context, colorId))
}

fun Fragment.toggleKeyboardFromFragment() {
    // Skipped when the fragment has no view, such as before it is created or after it is
    // destroyed.
    if (view != null) {
        activity?.toggleKeyboard()
    }
}

fun Fragment.hideKeyboard() {
    view?.let {
        // Uses the fragment's root view for the window token; does nothing without a view or an
        // activity.
        activity?.hideKeyboardFrom(it)
    }
}

fun RecyclerView.ViewHolder.getItemString(
    @StringRes stringRes: Int,
    vararg args: Any
): String = itemView.context.resources.getString(
    stringRes,
    *args
)

fun Context.hideKeyboardFrom(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Throws when the fragment is not attached to a context.
 */
fun Fragment.colorOf(@ColorRes colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

fun Fragment.showSnackbar(
    @StringRes stringRes: Int,
    length: Int = Snackbar.LENGTH_SHORT,
    anchorViewId: Int = View.NO_ID
) {
    // requireView throws if the fragment has no view, so call only while the view exists.
    val snackbar = Snackbar.make(requireView(), getString(stringRes), length)
    // -1 marks "no anchor"; any other id must exist in the current layout.
    if (anchorViewId != View.NO_ID)
        snackbar.setAnchorView(anchorViewId)
    snackbar.show()
}

fun Fragment.showSnackbarFormatted(
    @StringRes stringRes: Int,
    vararg arguments: Any,
    anchorViewId: Int = View.NO_ID
) {
    // Arguments fill the format placeholders of the string resource in order.
    val string = getString(stringRes, *arguments)
    val snackbar = Snackbar.make(requireView(), string, Snackbar.LENGTH_SHORT)
    if (anchorViewId != View.NO_ID)
        snackbar.setAnchorView(anchorViewId)
    snackbar.show()
}

// Appends the "pv=app" parameter unless it is already present or the URL is an auth URL.
val String.withTrackingParameter: String
    get() = if (!this.contains("auth.example") && !this.contains("pv=app")) {
        Uri.parse(this).buildUpon().appendQueryParameter("pv", "app").build().toString()
    } else {
        Uri.parse(this).toString()
    }
