/*
 * Binds the children of a ConstraintLayout-rooted layout and exposes them as public fields. bind
 * looks up the message text first, then the title, then the negative and positive buttons, and
 * throws a NullPointerException naming the first one missing; otherwise it builds the binding
 * through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

/**
 * Binding for a dialog layout with a title, a message and two buttons.
 */
public final class DialogTwoButtonsBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton positiveButton;

    /**
     * Only bind calls this, after all four lookups returned non-null.
     */
    private DialogTwoButtonsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView message,
            @NonNull TextView title,
            @NonNull MaterialButton negativeButton,
            @NonNull MaterialButton positiveButton
    ) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTwoButtonsBinding bind(@NonNull View view) {
        int id = R.id.dialog_two_buttons_message_Tv;
        TextView message = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (message != null) {
            id = R.id.dialog_two_buttons_title_Tv;
            TextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (title != null) {
                // The button ids use the dialog_two prefix without the word buttons, unlike the
                // two text ids; a rename in the layout has to match each spelling exactly.
                id = R.id.dialog_two_negative_button_Mb;
                MaterialButton negativeButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (negativeButton != null) {
                    id = R.id.dialog_two_positive_button_Mb;
                    MaterialButton positiveButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (positiveButton != null) {
                        // The root cast happens only after every child was found, so a root of
                        // another class throws ClassCastException here.
                        return new DialogTwoButtonsBinding(
                                (ConstraintLayout) view,
                                message,
                                title,
                                negativeButton,
                                positiveButton
                        );
                    }
                }
            }
        }

        // Example: if the message and title exist but dialog_two_positive_button_Mb does not, id
        // holds that value when this line runs and the message names it.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
