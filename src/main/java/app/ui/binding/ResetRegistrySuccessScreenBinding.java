/*
 * Binds a ConstraintLayout-rooted layout whose only required child is a guideline. bind throws a
 * NullPointerException naming that ID when it is absent, and the binding keeps only the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetRegistrySuccessScreenBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind's cast requires the given view to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private ResetRegistrySuccessScreenBinding (
            final ConstraintLayout rootView,
            final Guideline screenMiddleGuideline
    ) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot () {
        return rootView;
    }

    /**
     * There is only one lookup, so id can be final, and the error always names
     * guideline_screen_mid.
     */
    public static ResetRegistrySuccessScreenBinding bind (final View rootView) {
        final int id = R.id.guideline_screen_mid;
        final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            // The guideline must exist and be a Guideline for the cast to succeed, although only
            // the root is stored.
            return new ResetRegistrySuccessScreenBinding((ConstraintLayout) rootView, guideline);
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
