/*
 * Binds the view tree of a screen built around a MaterialCalendarView, with edit and export
 * buttons and an included bottom section, into one object rooted at a NestedScrollView. bind
 * checks the required ids in a fixed order and binds the included section through that section's
 * own bind. It builds the instance only when every id was found; the first missing id ends in an
 * exception naming it. Callers get the two buttons, the calendar and the bottom section's binding
 * as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRalreRexBinding implements ViewBinding {
  private final NestedScrollView rootView;
  @NonNull
  public final MaterialButton editBtn;

  @NonNull
  public final MaterialButton exportBtn;

  @NonNull
  public final RalreRexBottomPartBinding ralreRexBottom;

  @NonNull
  public final MaterialCalendarView ralreRexCalendar;

  /**
   * The five fragment_shift_plan_label_* layouts and the calendar's FrameLayout container must be
   * present for bind to get here, but only the buttons, the calendar and the bottom section are
   * kept.
   */
  private FragmentRalreRexBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton editBtn, @NonNull MaterialButton exportBtn,
      @NonNull LinearLayout labelEarlyLl, @NonNull LinearLayout labelFreeLl,
      @NonNull LinearLayout labelLateLl, @NonNull LinearLayout labelMidLl,
      @NonNull LinearLayout labelNightLl, @NonNull RalreRexBottomPartBinding ralreRexBottom,
      @NonNull FrameLayout calendarContainerFl, @NonNull MaterialCalendarView ralreRexCalendar) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.exportBtn = exportBtn;
    this.ralreRexBottom = ralreRexBottom;
    this.ralreRexCalendar = ralreRexCalendar;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides which missing id is reported: the buttons come first, then the labels,
   * the included section, the container and finally the calendar.
   */
  @NonNull
  public static FragmentRalreRexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_shift_plan_edit_Mb;
      MaterialButton editBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_export_Mb;
      MaterialButton exportBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_label_early_Ll;
      LinearLayout labelEarlyLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelEarlyLl == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_label_free_Ll;
      LinearLayout labelFreeLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelFreeLl == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_label_late_Ll;
      LinearLayout labelLateLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelLateLl == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_label_mid_Ll;
      LinearLayout labelMidLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelMidLl == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_label_night_Ll;
      LinearLayout labelNightLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelNightLl == null) {
        break missingId;
      }

      id = R.id.part_service_shift_plan_bottom_Incl;
      View ralreRexBottom = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexBottom == null) {
        break missingId;
      }
      // The bottom part is bound as soon as it is found, so a missing id inside it throws from
      // RalreRexBottomPartBinding.bind before the container and calendar are checked.
      RalreRexBottomPartBinding binding_ralreRexBottom = RalreRexBottomPartBinding.bind(ralreRexBottom);

      id = R.id.shift_plan_calendar_container_Fl;
      FrameLayout calendarContainerFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (calendarContainerFl == null) {
        break missingId;
      }

      id = R.id.shift_plan_Mcv;
      // If a view with this id is not a MaterialCalendarView, the cast throws ClassCastException
      // instead of the missing-view error.
      MaterialCalendarView ralreRexCalendar = (MaterialCalendarView) ViewBindings.findChildViewById(rootView, id);
      if (ralreRexCalendar == null) {
        break missingId;
      }

      return new FragmentRalreRexBinding((NestedScrollView) rootView, editBtn, exportBtn,
          labelEarlyLl, labelFreeLl, labelLateLl, labelMidLl, labelNightLl, binding_ralreRexBottom,
          calendarContainerFl, ralreRexCalendar);
    }
    // getResourceName gives the package-qualified name of the failed id. For example, if
    // labelMidLl were missing, the message would end in id/fragment_shift_plan_label_mid_Ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
