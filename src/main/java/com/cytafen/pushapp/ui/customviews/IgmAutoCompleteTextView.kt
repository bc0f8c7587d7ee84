/*
 * A Material auto-complete field whose replaceText override is empty, so picking a dropdown
 * suggestion never writes that suggestion into the field.
 */
package com.cytafen.pushapp.ui.customviews

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.MaterialAutoCompleteTextView

class IgmAutoCompleteTextView(context: Context, attrs: AttributeSet?) : MaterialAutoCompleteTextView(context, attrs) {
    override fun replaceText(text: CharSequence?) {
        // Prevent tapping onItem from replacing text
    }
}
