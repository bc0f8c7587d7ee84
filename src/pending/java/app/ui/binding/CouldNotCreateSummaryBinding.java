package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import h1.a_2;
import h1.b_2;

/**
 * Keeps only the edit button. The info text must exist for binding to succeed, but it is not
 * exposed.
 */
public final class CouldNotCreateSummaryBinding implements a_2 {

    public final MaterialButton editValuesButton;

    private CouldNotCreateSummaryBinding (
            final ConstraintLayout rootView,
            final MaterialButton editValuesButton,
            final TextView infoText
    ) {
        this.editValuesButton = editValuesButton;
    }

    /**
     * Fails with the resource name of the first missing view: the edit button is checked first,
     * then the info text.
     */
    public static CouldNotCreateSummaryBinding bind (final View rootView) {
        int id = R.id.dialog_fragment_could_not_create_summary_edit_values_Mb;
        final MaterialButton editValuesButton = (MaterialButton) b_2.a(rootView, id);
        if (editValuesButton != null) {
            id = R.id.dialog_fragment_could_not_create_summary_info_Tv;
            final TextView infoText = (TextView) b_2.a(rootView, id);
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
        throw new NullPointerException(message);
    }
}
