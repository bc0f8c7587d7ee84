/*
 * Gives typed access to the views of a strike-pay calculator screen whose root is a ScrollView.
 * The screen holds an input field, three buttons, three containers and nine result text views, one
 * each for day, week and month over 3, 12 and 60 months. bind looks up twenty-one children by ID
 * in a fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing resource. The private constructor stores the root
 * and the twenty public fields, all of them final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentStrikePayCalcBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind; getRoot returns it.
   */
  private final ScrollView rootView;
  /**
   * Bound to strike_pay_calc_calc_Btn; like each public field, it is non-null once bind has
   * returned.
   */
  public final MaterialButton strikePayCalcButton;

  public final MaterialButton strikePayChangeButton;

  /**
   * Bound to strike_pay_calc_day_12_months; the day, week and month fields each come in 3, 12 and
   * 60-month variants, one per result ID.
   */
  public final TextView strikePayDay12Months;

  public final TextView strikePayDay3Months;

  public final TextView strikePayDay60Months;

  /**
   * Bound to strike_pay_calc_Et and typed TextInputEditText, the Material edit field rather than a
   * plain EditText.
   */
  public final TextInputEditText strikePayCalcInput;

  public final TextView strikePayMonth12Months;

  public final TextView strikePayMonth3Months;

  public final TextView strikePayMonth60Months;

  public final MaterialButton strikePayResetButton;

  public final TextView strikePayStatuteText;

  public final TextView strikePayWeek12Months;

  public final TextView strikePayWeek3Months;

  public final TextView strikePayWeek60Months;

  /**
   * The three LinearLayout fields bind strike_pay_description_container,
   * strike_pay_input_container and strike_pay_result_container.
   */
  public final LinearLayout strikePayDescriptionContainer;

  public final TextView strikePayDescriptionText;

  public final LinearLayout strikePayInputContainer;

  public final TextView strikePayOnePercentSalaryText;

  public final LinearLayout strikePayResultContainer;

  public final TextView strikePayResultInfoText;

  /**
   * Private so that instances come only from bind, which has null-checked each child view it
   * passes in.
   */
  private FragmentStrikePayCalcBinding(ScrollView rootView,
      MaterialButton strikePayCalcButton, MaterialButton strikePayChangeButton,
      TextView strikePayDay12Months, TextView strikePayDay3Months,
      TextView strikePayDay60Months, TextInputEditText strikePayCalcInput,
      TextInputLayout strikePayCalcInputLayout, TextView strikePayMonth12Months,
      TextView strikePayMonth3Months, TextView strikePayMonth60Months,
      MaterialButton strikePayResetButton, TextView strikePayStatuteText,
      TextView strikePayWeek12Months, TextView strikePayWeek3Months,
      TextView strikePayWeek60Months,
      LinearLayout strikePayDescriptionContainer,
      TextView strikePayDescriptionText, LinearLayout strikePayInputContainer,
      TextView strikePayOnePercentSalaryText,
      LinearLayout strikePayResultContainer,
      TextView strikePayResultInfoText) {
    this.rootView = rootView;
    this.strikePayCalcButton = strikePayCalcButton;
    this.strikePayChangeButton = strikePayChangeButton;
    this.strikePayDay12Months = strikePayDay12Months;
    this.strikePayDay3Months = strikePayDay3Months;
    this.strikePayDay60Months = strikePayDay60Months;
    this.strikePayCalcInput = strikePayCalcInput;
    this.strikePayMonth12Months = strikePayMonth12Months;
    this.strikePayMonth3Months = strikePayMonth3Months;
    this.strikePayMonth60Months = strikePayMonth60Months;
    this.strikePayResetButton = strikePayResetButton;
    this.strikePayStatuteText = strikePayStatuteText;
    this.strikePayWeek12Months = strikePayWeek12Months;
    this.strikePayWeek3Months = strikePayWeek3Months;
    this.strikePayWeek60Months = strikePayWeek60Months;
    this.strikePayDescriptionContainer = strikePayDescriptionContainer;
    this.strikePayDescriptionText = strikePayDescriptionText;
    this.strikePayInputContainer = strikePayInputContainer;
    this.strikePayOnePercentSalaryText = strikePayOnePercentSalaryText;
    this.strikePayResultContainer = strikePayResultContainer;
    this.strikePayResultInfoText = strikePayResultInfoText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentStrikePayCalcBinding bind(View rootView) {
    // Holds the ID currently being checked, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.strike_pay_calc_calc_Btn;
      // The generic lookup casts at this assignment, so a view of a different type under this ID
      // throws ClassCastException rather than yielding null.
      MaterialButton strikePayCalcButton = ViewBindings.findChildViewById(rootView, id);
      if (strikePayCalcButton == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_change_Btn;
      MaterialButton strikePayChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (strikePayChangeButton == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_day_12_months;
      TextView strikePayDay12Months = ViewBindings.findChildViewById(rootView, id);
      if (strikePayDay12Months == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_day_3_months;
      TextView strikePayDay3Months = ViewBindings.findChildViewById(rootView, id);
      if (strikePayDay3Months == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_day_60_months;
      TextView strikePayDay60Months = ViewBindings.findChildViewById(rootView, id);
      if (strikePayDay60Months == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_Et;
      // Must be a TextInputEditText; a plain EditText under this ID fails the cast here.
      TextInputEditText strikePayCalcInput = ViewBindings.findChildViewById(rootView, id);
      if (strikePayCalcInput == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_Il;
      // The input layout is required as well: bind fails if strike_pay_calc_Il is absent, just as
      // it does for the public views.
      TextInputLayout strikePayCalcInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (strikePayCalcInputLayout == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_month_12_months;
      TextView strikePayMonth12Months = ViewBindings.findChildViewById(rootView, id);
      if (strikePayMonth12Months == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_month_3_months;
      TextView strikePayMonth3Months = ViewBindings.findChildViewById(rootView, id);
      if (strikePayMonth3Months == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_month_60_months;
      TextView strikePayMonth60Months = ViewBindings.findChildViewById(rootView, id);
      if (strikePayMonth60Months == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_reset_Btn;
      MaterialButton strikePayResetButton = ViewBindings.findChildViewById(rootView, id);
      if (strikePayResetButton == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_statute_Tv;
      TextView strikePayStatuteText = ViewBindings.findChildViewById(rootView, id);
      if (strikePayStatuteText == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_week_12_months;
      TextView strikePayWeek12Months = ViewBindings.findChildViewById(rootView, id);
      if (strikePayWeek12Months == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_week_3_months;
      TextView strikePayWeek3Months = ViewBindings.findChildViewById(rootView, id);
      if (strikePayWeek3Months == null) {
        break missingId;
      }

      id = R.id.strike_pay_calc_week_60_months;
      TextView strikePayWeek60Months = ViewBindings.findChildViewById(rootView, id);
      if (strikePayWeek60Months == null) {
        break missingId;
      }

      // The containers are checked after every strike_pay_calc ID, and only the first absent ID in
      // this order is reported.
      id = R.id.strike_pay_description_container;
      LinearLayout strikePayDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (strikePayDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.strike_pay_description_Tv;
      TextView strikePayDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (strikePayDescriptionText == null) {
        break missingId;
      }

      id = R.id.strike_pay_input_container;
      LinearLayout strikePayInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (strikePayInputContainer == null) {
        break missingId;
      }

      id = R.id.strike_pay_one_percent_salary_Tv;
      TextView strikePayOnePercentSalaryText = ViewBindings.findChildViewById(rootView, id);
      if (strikePayOnePercentSalaryText == null) {
        break missingId;
      }

      id = R.id.strike_pay_result_container;
      LinearLayout strikePayResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (strikePayResultContainer == null) {
        break missingId;
      }

      id = R.id.strike_pay_result_info_Tv;
      TextView strikePayResultInfoText = ViewBindings.findChildViewById(rootView, id);
      if (strikePayResultInfoText == null) {
        break missingId;
      }

      // The root cast happens only after every child was found; a root that is not a ScrollView
      // throws ClassCastException.
      return new FragmentStrikePayCalcBinding((ScrollView) rootView, strikePayCalcButton,
          strikePayChangeButton, strikePayDay12Months, strikePayDay3Months, strikePayDay60Months,
          strikePayCalcInput, strikePayCalcInputLayout, strikePayMonth12Months,
          strikePayMonth3Months, strikePayMonth60Months, strikePayResetButton, strikePayStatuteText,
          strikePayWeek12Months, strikePayWeek3Months, strikePayWeek60Months,
          strikePayDescriptionContainer, strikePayDescriptionText, strikePayInputContainer,
          strikePayOnePercentSalaryText, strikePayResultContainer, strikePayResultInfoText);
    }
    // Reached only by a break; getResourceName maps the numeric id to the resource name used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
