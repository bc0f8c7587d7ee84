package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import h1.a_2;
import h1.b_2;

/**
 * Binds the login dialog views. Only the two buttons are kept; message and title are looked up
 * only so that a layout without them fails early.
 */
public final class LoginDialogBinding implements a_2 {
    public final MaterialButton cancelButton;

    public final MaterialButton loginButton;

    /**
     * messageText, titleText and the root are checked but not stored, so this binding offers no
     * getRoot.
     */
    private LoginDialogBinding(ConstraintLayout rootView,
                               MaterialButton cancelButton, MaterialButton loginButton,
                               TextView messageText, TextView titleText) {
        this.cancelButton = cancelButton;
        this.loginButton = loginButton;
    }

    public static LoginDialogBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss, so only one missing id is
            // ever reported even if several are absent.
            id = R.id.cancel_Mb;
            MaterialButton cancelButton = (MaterialButton) b_2.a(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.login_Mb;
            MaterialButton loginButton = (MaterialButton) b_2.a(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.message_Tv;
            TextView messageText = (TextView) b_2.a(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.title_Tv;
            TextView titleText = (TextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new LoginDialogBinding((ConstraintLayout) rootView, cancelButton, loginButton,
                    messageText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
