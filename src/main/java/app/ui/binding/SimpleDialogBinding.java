/*
 * Binds an already inflated simple dialog, exposing its single button and its title and message
 * texts. The caller inflates the layout and passes the root to bind. bind checks the button,
 * message and title in that order and throws, naming the first id not found. All three views are
 * stored, so every public field of a returned binding is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleDialogBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton button;

    public final TextView messageText;

    public final TextView titleText;

    private SimpleDialogBinding(ConstraintLayout rootView,
                                MaterialButton button, TextView messageText,
                                TextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SimpleDialogBinding bind(View rootView) {
        // Set before each lookup so the throw after the block reports the failing id.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            id = R.id.dialog_simple_button_Mb;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.dialog_simple_message_Tv;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.dialog_simple_title_Tv;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the dialog layout's root to be a ConstraintLayout.
            return new SimpleDialogBinding((ConstraintLayout) rootView, button, messageText,
                    titleText);
        }
        // Example: if dialog_simple_message_Tv is absent, the button check passes and id is left
        // at the message id. The title is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
