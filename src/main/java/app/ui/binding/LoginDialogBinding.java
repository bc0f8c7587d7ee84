/*
 * Binds an already inflated login dialog view to typed references for its cancel and login
 * buttons. This class has no inflate method, so the caller inflates the layout and passes its root
 * to bind. bind checks four children in order and throws, naming the first id it cannot find. Only
 * the root and the two buttons are kept in fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginDialogBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton cancelButton;

    public final MaterialButton loginButton;

    /**
     * messageText and titleText are checked but not stored.
     */
    private LoginDialogBinding(ConstraintLayout rootView,
                               MaterialButton cancelButton, MaterialButton loginButton,
                               TextView messageText, TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.loginButton = loginButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoginDialogBinding bind(View rootView) {
        // Set before each lookup so the throw after the block can report which id failed.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            // cancel_Mb and title_Tv are also looked up by ResetDialogBinding. Each search runs
            // only under rootView, so sharing ids between the two layouts does not mix their
            // views.
            id = R.id.cancel_Mb;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.login_Mb;
            MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.message_Tv;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.title_Tv;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the dialog layout's root to be a ConstraintLayout.
            return new LoginDialogBinding((ConstraintLayout) rootView, cancelButton, loginButton,
                    messageText, titleText);
        }
        // Example: if login_Mb is absent, the cancel_Mb check passes and the block is left with id
        // equal to R.id.login_Mb. The two text views are then not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
