package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import h1.a_2;
import h1.b_2;

/**
 * Exposes only the OK button. The help text is required in the layout but not kept.
 */
public final class EditRalreRexHelpDialogBinding implements a_2 {
    public final MaterialButton okButton;

    private EditRalreRexHelpDialogBinding (
            final ConstraintLayout rootView,
            final MaterialButton okButton,
            final TextView helpText
    ) {
        this.okButton = okButton;
    }

    /**
     * Checks the OK button first, so if both views are missing the message names the button.
     */
    public static EditRalreRexHelpDialogBinding bind (final View rootView) {
        int id = R.id.dialog_fragment_edit_shift_plan_help_ok_Mb;
        final MaterialButton okButton = (MaterialButton) b_2.a(rootView, id);
        if (okButton != null) {
            id = R.id.dialog_fragment_edit_shift_plan_help_text_Tv;
            final TextView helpText = (TextView) b_2.a(rootView, id);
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
        throw new NullPointerException(message);
    }
}
