/*
 * Holds references to one row of the list_item_edit_shift_plan_week layout. That row has a
 * container and a text view for each of the seven weekdays, plus a week index. inflate creates the
 * row and passes it to bind. bind resolves sixteen ids, first all eight containers and then all
 * eight text views, and throws at the first one not found. All sixteen references and the root are
 * stored, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RalreRexWeekItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same instance.
     */
    private final LinearLayout rootView;

    /**
     * Fields are declared with the week index first, unlike the constructor's parameter order. The
     * constructor assigns each field by name, so declaration order has no effect on which view
     * lands where.
     */
    public final LinearLayout weekIndexLayout;

    public final LinearLayout fridayLayout;

    public final LinearLayout mondayLayout;

    public final LinearLayout saturdayLayout;

    public final LinearLayout sundayLayout;

    public final LinearLayout thursdayLayout;

    public final LinearLayout tuesdayLayout;

    public final LinearLayout wednesdayLayout;

    public final TextView weekIndexText;

    public final TextView fridayText;

    public final TextView mondayText;

    public final TextView saturdayText;

    public final TextView sundayText;

    public final TextView thursdayText;

    public final TextView tuesdayText;

    public final TextView wednesdayText;

    /**
     * Eight parameters are LinearLayout and eight are TextView, so the compiler cannot catch two
     * swapped arguments of the same type. The call in bind must list the seven day containers from
     * friday to wednesday, then weekIndex, then fridayText and weekIndexText, then the remaining
     * day texts.
     */
    private RalreRexWeekItemBinding(LinearLayout rootView,
                                     LinearLayout friday, LinearLayout monday,
                                     LinearLayout saturday, LinearLayout sunday,
                                     LinearLayout thursday, LinearLayout tuesday,
                                     LinearLayout wednesday, LinearLayout weekIndex,
                                     TextView fridayText, TextView weekIndexText,
                                     TextView mondayText, TextView saturdayText,
                                     TextView sundayText, TextView thursdayText,
                                     TextView tuesdayText, TextView wednesdayText) {
        this.rootView = rootView;
        this.fridayLayout = friday;
        this.mondayLayout = monday;
        this.saturdayLayout = saturday;
        this.sundayLayout = sunday;
        this.thursdayLayout = thursday;
        this.tuesdayLayout = tuesday;
        this.wednesdayLayout = wednesday;
        this.weekIndexLayout = weekIndex;
        this.fridayText = fridayText;
        this.weekIndexText = weekIndexText;
        this.mondayText = mondayText;
        this.saturdayText = saturdayText;
        this.sundayText = sundayText;
        this.thursdayText = thursdayText;
        this.tuesdayText = tuesdayText;
        this.wednesdayText = wednesdayText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RalreRexWeekItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent's layout params apply; addView runs only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.list_item_edit_shift_plan_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RalreRexWeekItemBinding bind(View rootView) {
        // Updated before each of the sixteen lookups; after a break it names the first view that
        // came back null.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            // Containers are searched in alphabetical order of weekday name, not calendar order.
            // When several are absent, the one reported is the alphabetically first, so friday is
            // reported before monday.
            id = R.id.list_item_edit_shift_plan_week_tile_friday_Ll;
            LinearLayout friday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (friday == null) {
                break missingId;
            }

            id = R.id.list_item_edit_shift_plan_week_tile_monday_Ll;
            LinearLayout monday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (monday == null) {
                break missingId;
            }

            id = R.id.list_item_edit_shift_plan_week_tile_saturday_Ll;
            LinearLayout saturday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (saturday == null) {
                break missingId;
            }

            id = R.id.list_item_edit_shift_plan_week_tile_sunday_Ll;
            LinearLayout sunday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sunday == null) {
                break missingId;
            }

            id = R.id.list_item_edit_shift_plan_week_tile_thursday_Ll;
            LinearLayout thursday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thursday == null) {
                break missingId;
            }

            id = R.id.list_item_edit_shift_plan_week_tile_tuesday_Ll;
            LinearLayout tuesday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tuesday == null) {
                break missingId;
            }

            id = R.id.list_item_edit_shift_plan_week_tile_wednesday_Ll;
            LinearLayout wednesday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (wednesday == null) {
                break missingId;
            }

            // The week index container comes last among the containers, while its text view comes
            // second among the texts, matching the constructor's parameter order.
            id = R.id.list_item_edit_shift_plan_week_tile_week_index_Ll;
            LinearLayout weekIndex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (weekIndex == null) {
                break missingId;
            }

            // Text views are searched only after all eight containers succeed. A layout lacking
            // both a container and a text view therefore reports the container.
            id = R.id.list_item_week_friday_Tv;
            TextView fridayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fridayText == null) {
                break missingId;
            }

            id = R.id.list_item_week_index_Tv;
            TextView weekIndexText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weekIndexText == null) {
                break missingId;
            }

            id = R.id.list_item_week_monday_Tv;
            TextView mondayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mondayText == null) {
                break missingId;
            }

            id = R.id.list_item_week_saturday_Tv;
            TextView saturdayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saturdayText == null) {
                break missingId;
            }

            id = R.id.list_item_week_sunday_Tv;
            TextView sundayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sundayText == null) {
                break missingId;
            }

            id = R.id.list_item_week_thursday_Tv;
            TextView thursdayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thursdayText == null) {
                break missingId;
            }

            id = R.id.list_item_week_tuesday_Tv;
            TextView tuesdayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tuesdayText == null) {
                break missingId;
            }

            id = R.id.list_item_week_wednesday_Tv;
            TextView wednesdayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wednesdayText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. The arguments follow the constructor's
            // positional order exactly; reordering either side without the other silently binds
            // wrong views.
            return new RalreRexWeekItemBinding((LinearLayout) rootView, friday, monday, saturday,
                    sunday, thursday, tuesday, wednesday, weekIndex, fridayText, weekIndexText,
                    mondayText, saturdayText, sundayText, thursdayText, tuesdayText, wednesdayText);
        }
        // Example: if all containers and list_item_week_friday_Tv exist but
        // list_item_week_index_Tv does not, id ends at R.id.list_item_week_index_Tv. The six
        // remaining day texts are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
