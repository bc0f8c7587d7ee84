/*
 * Binds an already inflated reset dialog view, keeping its cancel and reset buttons and the hint
 * message text. Callers inflate the layout themselves and pass the root to bind. bind checks five
 * ids in order and throws, naming the first one not found. The sub-message and title views are
 * required by bind but not kept, so reaching them after binding needs a separate lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetDialogBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton cancelButton;

    public final TextView hintMessageText;

    public final MaterialButton resetButton;

    private ResetDialogBinding(ConstraintLayout rootView,
                               MaterialButton cancelButton, TextView hintMessageText,
                               MaterialButton resetButton, TextView subMessageText,
                               TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.hintMessageText = hintMessageText;
        this.resetButton = resetButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ResetDialogBinding bind(View rootView) {
        // Tracks the id under search so the failure message after the block can name it.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            // cancel_Mb and title_Tv also appear in LoginDialogBinding. Each search covers only
            // views under rootView, so the shared ids resolve within this dialog's own tree.
            id = R.id.cancel_Mb;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Ids are checked in alphabetical order rather than screen order, which decides which
            // id a layout lacking several views reports.
            id = R.id.hint_message_Tv;
            TextView hintMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintMessageText == null) {
                break missingId;
            }

            id = R.id.reset_Mb;
            MaterialButton resetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.sub_message_Tv;
            TextView subMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subMessageText == null) {
                break missingId;
            }

            id = R.id.title_Tv;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the dialog layout's root to be a ConstraintLayout.
            return new ResetDialogBinding((ConstraintLayout) rootView, cancelButton, hintMessageText,
                    resetButton, subMessageText, titleText);
        }
        // Example: if only sub_message_Tv is absent, the first three checks pass and the block
        // exits at the fourth with id equal to R.id.sub_message_Tv. title_Tv is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
