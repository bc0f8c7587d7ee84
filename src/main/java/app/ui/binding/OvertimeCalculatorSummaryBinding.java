/*
 * Binds a scrolling results screen rooted in a NestedScrollView and exposes three MaterialButtons,
 * one explanatory TextView and six value TextViews as final fields. bind looks up nineteen
 * children by resource ID in a fixed order, among them a MaterialCardView, a header, six label
 * TextViews and a ConstraintLayout Barrier. All nineteen must be present, but the card, header,
 * labels and barrier are handed to the constructor and not kept. If any lookup returns null, bind
 * stops there and throws a NullPointerException naming that view's resource. Otherwise it returns
 * a binding whose public fields are all non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OvertimeCalculatorSummaryBinding implements ViewBinding {
  private final NestedScrollView rootView;
  @NonNull
  public final MaterialButton becomeOnlineMemberButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton editValuesButton;

  @NonNull
  public final TextView hoursWithoutPaymentText;

  @NonNull
  public final TextView hoursPerWeekValue;

  @NonNull
  public final TextView lossPerDayValue;

  @NonNull
  public final TextView lossPerMonthValue;

  @NonNull
  public final TextView lossPerYearValue;

  @NonNull
  public final TextView paymentLittleValue;

  @NonNull
  public final TextView paymentNormalValue;

  /**
   * Takes all nineteen views in lookup order. The card, the header, the six labels and the barrier
   * are not copied into fields, so callers cannot reach them through the binding.
   */
  private OvertimeCalculatorSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView becomeMemberCard,
      @NonNull MaterialButton becomeOnlineMemberButton, @NonNull MaterialButton closeButton,
      @NonNull MaterialButton editValuesButton, @NonNull TextView summaryHeader,
      @NonNull TextView hoursWithoutPaymentText, @NonNull TextView hoursPerWeekLabel,
      @NonNull TextView lossPerDayLabel, @NonNull TextView lossPerMonthLabel,
      @NonNull TextView lossPerYearLabel, @NonNull TextView paymentLittleLabel,
      @NonNull TextView paymentNormalLabel, @NonNull Barrier valueBarrier,
      @NonNull TextView hoursPerWeekValue, @NonNull TextView lossPerDayValue,
      @NonNull TextView lossPerMonthValue, @NonNull TextView lossPerYearValue,
      @NonNull TextView paymentLittleValue, @NonNull TextView paymentNormalValue) {
    this.rootView = rootView;
    this.becomeOnlineMemberButton = becomeOnlineMemberButton;
    this.closeButton = closeButton;
    this.editValuesButton = editValuesButton;
    this.hoursWithoutPaymentText = hoursWithoutPaymentText;
    this.hoursPerWeekValue = hoursPerWeekValue;
    this.lossPerDayValue = lossPerDayValue;
    this.lossPerMonthValue = lossPerMonthValue;
    this.lossPerYearValue = lossPerYearValue;
    this.paymentLittleValue = paymentLittleValue;
    this.paymentNormalValue = paymentNormalValue;
  }
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OvertimeCalculatorSummaryBinding bind(@NonNull View rootView) {
    // id is reassigned right before each lookup and never after a failure, so at the throw it is
    // the ID of the first lookup that came back null.
    int id;
    // Any null lookup breaks out of this labeled block. Control then skips the return and reaches
    // the throw with id still naming the failed view.
    missingId: {
      id = R.id.fragment_overtime_calculator_summary_become_member_Mcv;
      MaterialCardView becomeMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (becomeMemberCard == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_become_online_member_Mb;
      MaterialButton becomeOnlineMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (becomeOnlineMemberButton == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_close_Bn;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_edit_values_Bn;
      MaterialButton editValuesButton = ViewBindings.findChildViewById(rootView, id);
      if (editValuesButton == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_header_Tv;
      TextView summaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeader == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_hours_without_payment_Tv;
      TextView hoursWithoutPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (hoursWithoutPaymentText == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_label_hours_per_week_Tv;
      TextView hoursPerWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursPerWeekLabel == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_label_loss_per_day_Tv;
      TextView lossPerDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (lossPerDayLabel == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_label_loss_per_month_Tv;
      TextView lossPerMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lossPerMonthLabel == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_label_loss_per_year_Tv;
      TextView lossPerYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (lossPerYearLabel == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_label_payment_little_Tv;
      TextView paymentLittleLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLittleLabel == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_label_payment_normal_Tv;
      TextView paymentNormalLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentNormalLabel == null) {
        break missingId;
      }

      // The Barrier is a ConstraintLayout helper rather than a visible widget, yet it is looked up
      // like any other child, and its absence fails bind the same way.
      id = R.id.fragment_overtime_calculator_summary_value_barrier_B;
      Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
      if (valueBarrier == null) {
        break missingId;
      }

      // Example: if the layout lacked only value_loss_per_month_Tv, the fifteen lookups from the
      // card through value_loss_per_day_Tv succeed. The sixteenth breaks with id set to the
      // loss-per-month value ID, and that name appears in the exception.
      id = R.id.fragment_overtime_calculator_summary_value_hours_per_week_Tv;
      TextView hoursPerWeekValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursPerWeekValue == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_value_loss_per_day_Tv;
      TextView lossPerDayValue = ViewBindings.findChildViewById(rootView, id);
      if (lossPerDayValue == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_value_loss_per_month_Tv;
      TextView lossPerMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (lossPerMonthValue == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_value_loss_per_year_Tv;
      TextView lossPerYearValue = ViewBindings.findChildViewById(rootView, id);
      if (lossPerYearValue == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_value_payment_little_Tv;
      TextView paymentLittleValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentLittleValue == null) {
        break missingId;
      }

      id = R.id.fragment_overtime_calculator_summary_value_payment_normal_Tv;
      TextView paymentNormalValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentNormalValue == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all nineteen children were found, so a
      // root of another type surfaces as a ClassCastException, not as a missing-view message.
      return new OvertimeCalculatorSummaryBinding((NestedScrollView) rootView, becomeMemberCard,
          becomeOnlineMemberButton, closeButton, editValuesButton, summaryHeader,
          hoursWithoutPaymentText, hoursPerWeekLabel, lossPerDayLabel, lossPerMonthLabel,
          lossPerYearLabel, paymentLittleLabel, paymentNormalLabel, valueBarrier, hoursPerWeekValue,
          lossPerDayValue, lossPerMonthValue, lossPerYearValue, paymentLittleValue,
          paymentNormalValue);
    }
    // getResourceName turns id into its package:type/entry name so the exception identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
