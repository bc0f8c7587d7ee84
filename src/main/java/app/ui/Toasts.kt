package app.ui

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Shows the string resource, its placeholders filled with the arguments in order, as a short toast.
 */
fun showToast(fragment: Fragment, @StringRes resId: Int, formatArgs: Array<String>) {
    // requireContext throws when the fragment is detached, so call this only while it is attached.
    Toast.makeText(fragment.requireContext(), fragment.getString(resId, *formatArgs), Toast.LENGTH_SHORT).show()
}
