/*
 * Gives typed access to a ConstraintLayout-rooted layout with an instruction button, a divider and
 * a guidebook button. bind finds the three views in that order, throws a NullPointerException
 * naming the first missing ID, and the constructor keeps the root and both buttons as fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RalreRexBottomPartBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Set from fragment_shift_plan_calendar_instruction_Mb, the first lookup in bind.
     */
    public final MaterialButton instructionButton;

    /**
     * Set from fragment_shift_plan_guidebook_Mb, the last lookup in bind.
     */
    public final MaterialButton guidebookButton;

    private RalreRexBottomPartBinding (
            final ConstraintLayout rootView,
            final MaterialButton instructionButton,
            final View divider,
            final MaterialButton guidebookButton
    ) {
        this.rootView = rootView;
        this.instructionButton = instructionButton;
        this.guidebookButton = guidebookButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * All three views must be present. Because the lookups are nested, a missing first view stops
     * the search before the divider or guidebook button is tried.
     */
    public static RalreRexBottomPartBinding bind (final View rootView) {
        int id = R.id.fragment_shift_plan_calendar_instruction_Mb;
        MaterialButton instructionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (instructionButton != null) {
            id = R.id.fragment_shift_plan_divider_V;
            // No cast is applied, so a view of any type with fragment_shift_plan_divider_V
            // satisfies this check.
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.fragment_shift_plan_guidebook_Mb;
                final MaterialButton guidebookButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (guidebookButton != null) {
                    return new RalreRexBottomPartBinding(
                            (ConstraintLayout) rootView,
                            instructionButton,
                            divider,
                            guidebookButton
                    );
                }
            }
        }
        // id is the first required view that was not found
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Example: if the instruction button and divider exist but
        // fragment_shift_plan_guidebook_Mb is missing, id holds the guidebook ID and the message
        // names it.
        throw new NullPointerException(message);
    }
}
