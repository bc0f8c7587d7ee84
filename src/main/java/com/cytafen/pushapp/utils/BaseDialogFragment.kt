/*
 * The base for dialogs that inflates the given layout and, in onStart, applies cancelability,
 * window size and an optional background. Subclasses set all of these only through the
 * constructor.
 */
package com.cytafen.pushapp.utils

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * A dialog showing the given layout, at the given size and on the given background.
 */
abstract class BaseDialogFragment(
    @LayoutRes layout: Int,
    @DrawableRes private val background: Int? = null,
    private val dialogSize: DialogSize = DialogSize.MATCH_PARENT_WIDTH_WRAP_CONTENT_HEIGHT,
    private val cancelable: Boolean = true
) : DialogFragment(layout) {

    enum class DialogSize { MATCH_PARENT_WIDTH_WRAP_CONTENT_HEIGHT, MATCH_PARENT_WIDTH_AND_HEIGHT }

    override fun onStart() {
        super.onStart()
        // This is applied again on every start. With false, neither the back button nor a touch
        // outside closes the dialog.
        isCancelable = cancelable
        // The dialog's window exists by onStart. The width is always full, and the height wraps
        // the content unless MATCH_PARENT_WIDTH_AND_HEIGHT is chosen.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (dialogSize == DialogSize.MATCH_PARENT_WIDTH_AND_HEIGHT) ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With a null background, the window keeps its theme's default.
            background?.let { window.setBackgroundDrawableResource(it) }
        }
    }
}
