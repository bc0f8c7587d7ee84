/*
 * Gives typed access to a ConstraintLayout-rooted layout with an OK button and a help text. bind
 * requires both, throws a NullPointerException naming the first missing ID, and keeps the root and
 * the button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditRalreRexHelpDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Set from dialog_fragment_edit_shift_plan_help_ok_Mb, the first view that bind looks up.
     */
    public final MaterialButton okButton;

    private EditRalreRexHelpDialogBinding (
            final ConstraintLayout rootView,
            final MaterialButton okButton,
            final TextView helpText
    ) {
        this.rootView = rootView;
        this.okButton = okButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the button, then the help text, and casts rootView to ConstraintLayout only after
     * both are found.
     */
    public static EditRalreRexHelpDialogBinding bind (final View rootView) {
        int id = R.id.dialog_fragment_edit_shift_plan_help_ok_Mb;
        final MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (okButton != null) {
            id = R.id.dialog_fragment_edit_shift_plan_help_text_Tv;
            final TextView helpText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (helpText != null) {
                return new EditRalreRexHelpDialogBinding(
                        (ConstraintLayout) rootView,
                        okButton,
                        helpText
                );
            }
        }
        // id is the first required view that was not found
        String message = "Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id));
        // If the OK button is missing, the help text is never looked up, so the message names the
        // button's ID.
        throw new NullPointerException(message);
    }
}
