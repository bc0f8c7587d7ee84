/*
 * Gives callers typed, final references to every required view of a ScrollView-rooted layout:
 * three MaterialButtons, a text input, three LinearLayout containers and many TextViews. The
 * static bind method takes an already inflated root and searches beneath it for each required id
 * in a fixed order. It stops at the first view it cannot find and throws a NullPointerException
 * naming that id. Only when every lookup succeeds does it cast the root to ScrollView and pass all
 * views to the private constructor, which stores them once. Instances can only be made through
 * bind, so a caller must inflate the layout before calling it.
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

/**
 * Immutable after construction: every public field is final and assigned once in the constructor,
 * so a binding keeps pointing at the same view objects for its whole life even while their
 * contents change.
 */
public final class BenefitPayCalculatorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ScrollView only after all child lookups succeeded.
   */
  private final ScrollView rootView;

  /**
   * Bound to the view with id benefit_pay_calc_calc_Btn. Like every public field here, it is never
   * null on an instance returned by bind, because bind throws before construction if any lookup
   * yields null.
   */
  public final MaterialButton calcButton;

  public final MaterialButton changeButton;

  /**
   * Typed as TextInputEditText, so the view carrying benefit_pay_calc_Et must be that class or a
   * subclass; any other type makes the cast in bind throw ClassCastException.
   */
  public final TextInputEditText calcInput;

  /**
   * Each TextView field below is filled from the id of matching name in bind. The lookup order
   * there, not the order of these declarations, decides which missing id is reported first.
   */
  public final TextView leisureInjuryDeathCompensationPayTv;

  public final TextView leisureInjuryDisabilityCompensationTv;

  public final TextView leisureInjuryHospitalPayTv;

  public final TextView memberCompanionDeathSupport120MonthsTv;

  public final TextView memberCompanionDeathSupport12MonthsTv;

  public final TextView memberCompanionDeathSupport240MonthsTv;

  public final TextView memberCompanionDeathSupport36MonthsTv;

  public final TextView memberCompanionDeathSupport60MonthsTv;

  public final TextView memberCompanionDeathSupportInfoTv;

  public final TextView memberCompanionDeathSupportTitleTv;

  public final TextView memberDeathSupport120MonthsTv;

  public final TextView memberDeathSupport12MonthsTv;

  public final TextView memberDeathSupport240MonthsTv;

  public final TextView memberDeathSupport36MonthsTv;

  public final TextView memberDeathSupport60MonthsTv;

  public final TextView memberDeathSupportInfoTv;

  public final TextView memberDeathSupportTitleTv;

  public final TextView month12MonthsTv;

  public final TextView month3MonthsTv;

  public final TextView month60MonthsTv;

  public final MaterialButton resetButton;

  public final TextView statuteTv;

  public final TextView week12MonthsTv;

  public final TextView week3MonthsTv;

  public final TextView week60MonthsTv;

  /**
   * One of three LinearLayout fields. bind casts the found view to LinearLayout, so changing that
   * view's type in the layout needs a matching change to this field and its cast.
   */
  public final LinearLayout descriptionContainer;

  public final TextView descriptionTv;

  public final LinearLayout inputContainer;

  public final TextView leisureTimeInsuranceInfoTv;

  public final TextView leisureTimeInsuranceTitleTv;

  public final TextView onePercentSalaryTv;

  public final LinearLayout resultContainer;

  public final TextView resultInfoTv;

  public final TextView strikePayMonthInfoTv;

  public final TextView strikePayMonthTitleTv;

  public final TextView strikePayWeekInfoTv;

  public final TextView strikePayWeekTitleTv;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * null-checked there. The parameters are positional and many share the type TextView, so
   * swapping two arguments still compiles but binds the wrong view to a field.
   */
  private BenefitPayCalculatorBinding(ScrollView rootView, MaterialButton calcButton,
      MaterialButton changeButton, TextInputEditText calcInput, TextInputLayout calcLayout,
      TextView leisureInjuryDeathCompensationPayTv,
      TextView leisureInjuryDisabilityCompensationTv, TextView leisureInjuryHospitalPayTv,
      TextView memberCompanionDeathSupport120MonthsTv,
      TextView memberCompanionDeathSupport12MonthsTv,
      TextView memberCompanionDeathSupport240MonthsTv,
      TextView memberCompanionDeathSupport36MonthsTv,
      TextView memberCompanionDeathSupport60MonthsTv, TextView memberCompanionDeathSupportInfoTv,
      TextView memberCompanionDeathSupportTitleTv, TextView memberDeathSupport120MonthsTv,
      TextView memberDeathSupport12MonthsTv, TextView memberDeathSupport240MonthsTv,
      TextView memberDeathSupport36MonthsTv, TextView memberDeathSupport60MonthsTv,
      TextView memberDeathSupportInfoTv, TextView memberDeathSupportTitleTv,
      TextView month12MonthsTv, TextView month3MonthsTv, TextView month60MonthsTv,
      MaterialButton resetButton, TextView statuteTv, TextView week12MonthsTv,
      TextView week3MonthsTv, TextView week60MonthsTv, LinearLayout descriptionContainer,
      TextView descriptionTv, LinearLayout inputContainer,
      TextView leisureTimeInsuranceInfoTv, TextView leisureTimeInsuranceTitleTv,
      TextView onePercentSalaryTv, LinearLayout resultContainer, TextView resultInfoTv,
      TextView strikePayMonthInfoTv, TextView strikePayMonthTitleTv,
      TextView strikePayWeekInfoTv, TextView strikePayWeekTitleTv) {
    // These lines only copy references; no view is queried or changed during construction.
    this.rootView = rootView;
    this.calcButton = calcButton;
    this.changeButton = changeButton;
    this.calcInput = calcInput;
    this.leisureInjuryDeathCompensationPayTv = leisureInjuryDeathCompensationPayTv;
    this.leisureInjuryDisabilityCompensationTv = leisureInjuryDisabilityCompensationTv;
    this.leisureInjuryHospitalPayTv = leisureInjuryHospitalPayTv;
    this.memberCompanionDeathSupport120MonthsTv = memberCompanionDeathSupport120MonthsTv;
    this.memberCompanionDeathSupport12MonthsTv = memberCompanionDeathSupport12MonthsTv;
    this.memberCompanionDeathSupport240MonthsTv = memberCompanionDeathSupport240MonthsTv;
    this.memberCompanionDeathSupport36MonthsTv = memberCompanionDeathSupport36MonthsTv;
    this.memberCompanionDeathSupport60MonthsTv = memberCompanionDeathSupport60MonthsTv;
    this.memberCompanionDeathSupportInfoTv = memberCompanionDeathSupportInfoTv;
    this.memberCompanionDeathSupportTitleTv = memberCompanionDeathSupportTitleTv;
    this.memberDeathSupport120MonthsTv = memberDeathSupport120MonthsTv;
    this.memberDeathSupport12MonthsTv = memberDeathSupport12MonthsTv;
    this.memberDeathSupport240MonthsTv = memberDeathSupport240MonthsTv;
    this.memberDeathSupport36MonthsTv = memberDeathSupport36MonthsTv;
    this.memberDeathSupport60MonthsTv = memberDeathSupport60MonthsTv;
    this.memberDeathSupportInfoTv = memberDeathSupportInfoTv;
    this.memberDeathSupportTitleTv = memberDeathSupportTitleTv;
    this.month12MonthsTv = month12MonthsTv;
    this.month3MonthsTv = month3MonthsTv;
    this.month60MonthsTv = month60MonthsTv;
    this.resetButton = resetButton;
    this.statuteTv = statuteTv;
    this.week12MonthsTv = week12MonthsTv;
    this.week3MonthsTv = week3MonthsTv;
    this.week60MonthsTv = week60MonthsTv;
    this.descriptionContainer = descriptionContainer;
    this.descriptionTv = descriptionTv;
    this.inputContainer = inputContainer;
    this.leisureTimeInsuranceInfoTv = leisureTimeInsuranceInfoTv;
    this.leisureTimeInsuranceTitleTv = leisureTimeInsuranceTitleTv;
    this.onePercentSalaryTv = onePercentSalaryTv;
    this.resultContainer = resultContainer;
    this.resultInfoTv = resultInfoTv;
    this.strikePayMonthInfoTv = strikePayMonthInfoTv;
    this.strikePayMonthTitleTv = strikePayMonthTitleTv;
    this.strikePayWeekInfoTv = strikePayWeekInfoTv;
    this.strikePayWeekTitleTv = strikePayWeekTitleTv;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers get the concrete root
   * without casting.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the root of an inflated layout whose descendants carry every id below.
   * It returns a fully populated binding or throws, and never returns null.
   */
  public static BenefitPayCalculatorBinding bind(View rootView) {
    // Declared outside the labeled block so its value survives a break; after the block it still
    // holds the id of the lookup that failed.
    int id;
    // Labeled block used as a single exit. Any null lookup breaks to the error path after the
    // block, and full success returns from inside it, so control reaches the code after the block
    // only when a view was missing.
    missingId: {
      // Each step assigns id before searching. That order matters: a failed search then leaves id
      // naming the view that was not found, which the error message relies on.
      id = R.id.benefit_pay_calc_calc_Btn;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when none has the id. The cast throws ClassCastException if the view with
      // this id has a different type.
      MaterialButton calcButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (calcButton == null) {
        // Only the first missing view is reported; once a break happens, none of the later ids are
        // checked.
        break missingId;
      }

      id = R.id.benefit_pay_calc_change_Btn;
      MaterialButton changeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_Et;
      // Cast to the concrete input class so callers can use its API directly; a plain EditText
      // under this id would fail the cast.
      TextInputEditText calcInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (calcInput == null) {
        break missingId;
      }

      // The input layout is looked up and null-checked like the rest, so its absence aborts
      // binding just as any other required view would.
      id = R.id.benefit_pay_calc_Il;
      TextInputLayout calcLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (calcLayout == null) {
        break missingId;
      }

      // From here most lookups cast to TextView, which subclasses such as Button or EditText also
      // satisfy. Only a view outside the TextView hierarchy with one of these ids would fail the
      // cast.
      id = R.id.benefit_pay_calc_leisure_injury_death_compensation_pay;
      TextView leisureInjuryDeathCompensationPayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leisureInjuryDeathCompensationPayTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_leisure_injury_disability_compensation;
      TextView leisureInjuryDisabilityCompensationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leisureInjuryDisabilityCompensationTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_leisure_injury_hospital_pay;
      TextView leisureInjuryHospitalPayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leisureInjuryHospitalPayTv == null) {
        break missingId;
      }

      // The lookup order only decides which missing view gets reported. Reordering these steps
      // changes which error a broken layout produces, but not the result when every view is
      // present.
      id = R.id.benefit_pay_calc_member_companion_death_support_120_months;
      TextView memberCompanionDeathSupport120MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCompanionDeathSupport120MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_companion_death_support_12_months;
      TextView memberCompanionDeathSupport12MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCompanionDeathSupport12MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_companion_death_support_240_months;
      TextView memberCompanionDeathSupport240MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCompanionDeathSupport240MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_companion_death_support_36_months;
      TextView memberCompanionDeathSupport36MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCompanionDeathSupport36MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_companion_death_support_60_months;
      TextView memberCompanionDeathSupport60MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCompanionDeathSupport60MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_companion_death_support_info_Tv;
      TextView memberCompanionDeathSupportInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCompanionDeathSupportInfoTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_companion_death_support_title_Tv;
      TextView memberCompanionDeathSupportTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCompanionDeathSupportTitleTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_death_support_120_months;
      TextView memberDeathSupport120MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDeathSupport120MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_death_support_12_months;
      TextView memberDeathSupport12MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDeathSupport12MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_death_support_240_months;
      TextView memberDeathSupport240MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDeathSupport240MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_death_support_36_months;
      TextView memberDeathSupport36MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDeathSupport36MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_death_support_60_months;
      TextView memberDeathSupport60MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDeathSupport60MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_death_support_info_Tv;
      TextView memberDeathSupportInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDeathSupportInfoTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_member_death_support_title_Tv;
      TextView memberDeathSupportTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDeathSupportTitleTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_month_12_months;
      TextView month12MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (month12MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_month_3_months;
      TextView month3MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (month3MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_month_60_months;
      TextView month60MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (month60MonthsTv == null) {
        break missingId;
      }

      // The third MaterialButton lookup. Its failure is reported by its own id, just like the
      // steps before it.
      id = R.id.benefit_pay_calc_reset_Btn;
      MaterialButton resetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_statute_Tv;
      TextView statuteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statuteTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_week_12_months;
      TextView week12MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (week12MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_week_3_months;
      TextView week3MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (week3MonthsTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_calc_week_60_months;
      TextView week60MonthsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (week60MonthsTv == null) {
        break missingId;
      }

      // Lookups resume with LinearLayout casts for the containers; a container replaced by another
      // ViewGroup type in the layout would throw here.
      id = R.id.benefit_pay_description_container;
      LinearLayout descriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.benefit_pay_description_Tv;
      TextView descriptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_input_container;
      LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.benefit_pay_leisure_time_insurance_info_Tv;
      TextView leisureTimeInsuranceInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leisureTimeInsuranceInfoTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_leisure_time_insurance_title_Tv;
      TextView leisureTimeInsuranceTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leisureTimeInsuranceTitleTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_one_percent_salary_Tv;
      TextView onePercentSalaryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onePercentSalaryTv == null) {
        break missingId;
      }

      id = R.id.benefit_pay_result_container;
      LinearLayout resultContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.benefit_pay_result_info_Tv;
      TextView resultInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultInfoTv == null) {
        break missingId;
      }

      // These four ids use a different prefix from the rest. The search still reaches any depth
      // beneath rootView, so they only need to exist somewhere in the inflated tree, not at a
      // fixed position.
      id = R.id.fragment_benefit_pay_calculator_strike_pay_month_info_Tv;
      TextView strikePayMonthInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (strikePayMonthInfoTv == null) {
        break missingId;
      }

      id = R.id.fragment_benefit_pay_calculator_strike_pay_month_title_Tv;
      TextView strikePayMonthTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (strikePayMonthTitleTv == null) {
        break missingId;
      }

      id = R.id.fragment_benefit_pay_calculator_strike_pay_week_info_Tv;
      TextView strikePayWeekInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (strikePayWeekInfoTv == null) {
        break missingId;
      }

      id = R.id.fragment_benefit_pay_calculator_strike_pay_week_title_Tv;
      TextView strikePayWeekTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (strikePayWeekTitleTv == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so all arguments are non-null. The root
      // is cast here, so a root that is not a ScrollView throws ClassCastException even when every
      // child was found.
      return new BenefitPayCalculatorBinding((ScrollView) rootView, calcButton, changeButton,
          calcInput, calcLayout, leisureInjuryDeathCompensationPayTv,
          leisureInjuryDisabilityCompensationTv, leisureInjuryHospitalPayTv,
          memberCompanionDeathSupport120MonthsTv, memberCompanionDeathSupport12MonthsTv,
          memberCompanionDeathSupport240MonthsTv, memberCompanionDeathSupport36MonthsTv,
          memberCompanionDeathSupport60MonthsTv, memberCompanionDeathSupportInfoTv,
          memberCompanionDeathSupportTitleTv, memberDeathSupport120MonthsTv,
          memberDeathSupport12MonthsTv, memberDeathSupport240MonthsTv, memberDeathSupport36MonthsTv,
          memberDeathSupport60MonthsTv, memberDeathSupportInfoTv, memberDeathSupportTitleTv,
          month12MonthsTv, month3MonthsTv, month60MonthsTv, resetButton, statuteTv,
          week12MonthsTv, week3MonthsTv, week60MonthsTv, descriptionContainer, descriptionTv,
          inputContainer, leisureTimeInsuranceInfoTv, leisureTimeInsuranceTitleTv,
          onePercentSalaryTv, resultContainer, resultInfoTv, strikePayMonthInfoTv,
          strikePayMonthTitleTv, strikePayWeekInfoTv, strikePayWeekTitleTv);
    }
    // Turns the numeric id left by the failed step into a readable resource name. For example, a
    // missing benefit_pay_calc_Et yields a name of the form package:id/benefit_pay_calc_Et.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object;
    // the message carries the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
