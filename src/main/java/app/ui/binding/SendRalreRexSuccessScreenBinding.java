/*
 * Wraps a LinearLayout-rooted layout with no children to look up, so bind only checks for null and
 * casts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SendRalreRexSuccessScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    private SendRalreRexSuccessScreenBinding (final LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot () {
        return rootView;
    }

    public static SendRalreRexSuccessScreenBinding bind (final View rootView) {
        // An explicit check is needed because there is no lookup whose failure would catch a null
        // view. The resulting exception message is just "rootView", and a non-LinearLayout view
        // fails the cast instead.
        if (rootView == null) {
            String message = "rootView";
            throw new NullPointerException(message);
        }
        return new SendRalreRexSuccessScreenBinding((LinearLayout) rootView);
    }
}
