/*
 * Gives typed access to a ConstraintLayout-rooted layout with an edit-values button and an info
 * text. bind requires both views, throws a NullPointerException naming the first missing ID, and
 * otherwise builds the binding, which keeps the root and the button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouldNotCreateSummaryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Set from dialog_fragment_could_not_create_summary_edit_values_Mb, which bind must find and
     * cast to MaterialButton.
     */
    public final MaterialButton editValuesButton;

    private CouldNotCreateSummaryBinding (
            final ConstraintLayout rootView,
            final MaterialButton editValuesButton,
            final TextView infoText
    ) {
        this.rootView = rootView;
        this.editValuesButton = editValuesButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Two lookups in order, button then info text. Both must succeed, and the root must be a
     * ConstraintLayout for the final cast.
     */
    public static CouldNotCreateSummaryBinding bind (final View rootView) {
        int id = R.id.dialog_fragment_could_not_create_summary_edit_values_Mb;
        final MaterialButton editValuesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (editValuesButton != null) {
            id = R.id.dialog_fragment_could_not_create_summary_info_Tv;
            final TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText != null) {
                return new CouldNotCreateSummaryBinding(
                        (ConstraintLayout) rootView,
                        editValuesButton,
                        infoText
                );
            }
        }
        // id is the first required view that was not found
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Example: if the button is found but dialog_fragment_could_not_create_summary_info_Tv is
        // missing, id holds the info text's ID when the message is built.
        throw new NullPointerException(message);
    }
}
