/*
 * Binds a scrolling form rooted in a NestedScrollView and exposes four EditText inputs and a
 * summary MaterialButton as final fields. bind looks the five children up by resource ID and
 * builds the binding only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first missing one. Callers read and write the inputs through these fields once bind
 * has returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OvertimeCalculatorBinding implements ViewBinding {
  private final NestedScrollView rootView;
  @NonNull
  public final EditText hoursToTimeSheet;

  @NonNull
  public final EditText payment;

  @NonNull
  public final MaterialButton toSummaryButton;

  @NonNull
  public final EditText weeklyHoursActual;

  @NonNull
  public final EditText weeklyHours;

  private OvertimeCalculatorBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText hoursToTimeSheet, @NonNull EditText payment,
      @NonNull MaterialButton toSummaryButton, @NonNull EditText weeklyHoursActual,
      @NonNull EditText weeklyHours) {
    this.rootView = rootView;
    this.hoursToTimeSheet = hoursToTimeSheet;
    this.payment = payment;
    this.toSummaryButton = toSummaryButton;
    this.weeklyHoursActual = weeklyHoursActual;
    this.weeklyHours = weeklyHours;
  }
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OvertimeCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block past the return, leaving id set to the view that
    // failed.
    missingId: {
      id = R.id.fragment_overtime_calculator_hours_to_time_sheet_Et;
      EditText hoursToTimeSheet = ViewBindings.findChildViewById(rootView, id);
      if (hoursToTimeSheet == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_payment_Et;
      EditText payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_to_summary_Mb;
      MaterialButton toSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (toSummaryButton == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_weekly_hours_actual_Et;
      EditText weeklyHoursActual = ViewBindings.findChildViewById(rootView, id);
      if (weeklyHoursActual == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_weekly_hours_Et;
      EditText weeklyHours = ViewBindings.findChildViewById(rootView, id);
      if (weeklyHours == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new OvertimeCalculatorBinding((NestedScrollView) rootView, hoursToTimeSheet, payment,
          toSummaryButton, weeklyHoursActual, weeklyHours);
    }
    // getResourceName gives the package-qualified entry name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
