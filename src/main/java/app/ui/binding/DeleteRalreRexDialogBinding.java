/*
 * Gives typed access to a ConstraintLayout-rooted layout with cancel and delete buttons and a
 * question text. bind looks up the three views in that order and throws a NullPointerException
 * naming the first one it cannot find. The constructor keeps the root and both buttons as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteRalreRexDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Set from dialog_delete_shift_plan_confirmation_question_cancel_Mb, the first lookup in bind.
     */
    public final MaterialButton cancelButton;

    /**
     * Set from dialog_delete_shift_plan_confirmation_question_delete_Mb. Both buttons are
     * MaterialButton, so swapping them in the constructor call would compile without error.
     */
    public final MaterialButton deleteButton;

    private DeleteRalreRexDialogBinding (
            final ConstraintLayout rootView,
            final MaterialButton cancelButton,
            final MaterialButton deleteButton,
            final TextView deleteRalreRexQuestionText
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only if the one before it succeeded. The question text has to be present
     * for bind to succeed, even though it only reaches the constructor as an argument.
     */
    public static DeleteRalreRexDialogBinding bind (final View rootView) {
        int id = R.id.dialog_delete_shift_plan_confirmation_question_cancel_Mb;
        final MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.dialog_delete_shift_plan_confirmation_question_delete_Mb;
            final MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton != null) {
                id = R.id.dialog_delete_shift_plan_confirmation_question_Tv;
                final TextView deleteRalreRexQuestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (deleteRalreRexQuestionText != null) {
                    return new DeleteRalreRexDialogBinding(
                            (ConstraintLayout) rootView,
                            cancelButton,
                            deleteButton,
                            deleteRalreRexQuestionText
                    );
                }
            }
        }
        // id is the first required view that was not found
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Example: if both buttons exist but dialog_delete_shift_plan_confirmation_question_Tv is
        // missing, the message names that text view's ID.
        throw new NullPointerException(message);
    }
}
