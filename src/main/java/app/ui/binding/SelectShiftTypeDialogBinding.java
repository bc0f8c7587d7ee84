/*
 * Binds an already inflated shift-type selection dialog whose root is a NestedScrollView. The
 * caller inflates the layout and passes the root to bind. bind checks seventeen ids in
 * alphabetical order and throws at the first one absent. The binding keeps the cancel and confirm
 * buttons, the interval text, and a container-plus-text pair for each of early, free, late, mid
 * and night. The two dividers, the header text and the list container are required by bind but
 * kept in no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectShiftTypeDialogBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView rather than a ConstraintLayout as in the other dialog
     * bindings. getRoot's return type follows it, so callers receive a NestedScrollView.
     */
    private final NestedScrollView rootView;
    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    /**
     * Layout and text fields come in pairs sharing a prefix (early, free, late, mid, night). bind
     * checks each _Ll id immediately before the matching _Tv id.
     */
    public final LinearLayout earlyLayout;

    public final TextView earlyText;

    public final LinearLayout freeLayout;

    public final TextView freeText;

    public final TextView intervalText;

    public final LinearLayout lateLayout;

    public final TextView lateText;

    public final LinearLayout midLayout;

    public final TextView midText;

    public final LinearLayout nightLayout;

    public final TextView nightText;

    /**
     * Arguments are positional and many share the types LinearLayout, TextView or View, so
     * swapping two of the same type compiles yet binds the wrong view. The call in bind must
     * follow this order exactly.
     */
    private SelectShiftTypeDialogBinding(NestedScrollView rootView,
                                         MaterialButton cancelButton,
                                         MaterialButton confirmButton, View dividerOne,
                                         View dividerTwo, LinearLayout earlyLayout,
                                         TextView earlyText, LinearLayout freeLayout,
                                         TextView freeText, TextView headerText,
                                         TextView intervalText, LinearLayout lateLayout,
                                         TextView lateText, LinearLayout listLayout,
                                         LinearLayout midLayout, TextView midText,
                                         LinearLayout nightLayout,
                                         TextView nightText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.earlyLayout = earlyLayout;
        this.earlyText = earlyText;
        this.freeLayout = freeLayout;
        this.freeText = freeText;
        this.intervalText = intervalText;
        this.lateLayout = lateLayout;
        this.lateText = lateText;
        this.midLayout = midLayout;
        this.midText = midText;
        this.nightLayout = nightLayout;
        this.nightText = nightText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static SelectShiftTypeDialogBinding bind(View rootView) {
        // Reassigned before each of the seventeen lookups; after a break it holds the first id
        // that returned null.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            id = R.id.dialog_select_shift_type_cancel_Mb;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_confirm_Mb;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_divider_1_V;
            // Both dividers are fetched as plain View with no cast, so any widget under these ids
            // passes the check.
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_divider_2_V;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_early_Ll;
            LinearLayout earlyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (earlyLayout == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_early_Tv;
            TextView earlyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (earlyText == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_free_Ll;
            LinearLayout freeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (freeLayout == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_free_Tv;
            TextView freeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (freeText == null) {
                break missingId;
            }

            // The header and interval ids end in an upper-case _TV. Resource ids are
            // case-sensitive, so these constants must match the layout exactly as written.
            id = R.id.dialog_select_shift_type_header_TV;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_interval_TV;
            TextView intervalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (intervalText == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_late_Ll;
            LinearLayout lateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lateLayout == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_late_Tv;
            TextView lateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lateText == null) {
                break missingId;
            }

            // The list container sits between the late and mid pairs because of alphabetical id
            // order. A layout missing it and any later view reports this id.
            id = R.id.dialog_select_shift_type_list_Ll;
            LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_mid_Ll;
            LinearLayout midLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (midLayout == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_mid_Tv;
            TextView midText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (midText == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_night_Ll;
            LinearLayout nightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (nightLayout == null) {
                break missingId;
            }

            id = R.id.dialog_select_shift_type_night_Tv;
            TextView nightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nightText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView, otherwise
            // ClassCastException is thrown instead of the missing-view error.
            return new SelectShiftTypeDialogBinding((NestedScrollView) rootView, cancelButton,
                    confirmButton, dividerOne, dividerTwo, earlyLayout, earlyText, freeLayout,
                    freeText, headerText, intervalText, lateLayout, lateText, listLayout, midLayout,
                    midText, nightLayout, nightText);
        }
        // Example: if both dividers and the early pair exist but dialog_select_shift_type_free_Ll
        // is absent, id holds that value. The ten remaining lookups are skipped, and the message
        // names free_Ll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
