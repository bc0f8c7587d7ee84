/*
 * Binds the services screen, a ScrollView holding ServicePanelCard entries and two section titles,
 * into one object that exposes the cards as public final fields. bind finds each card and title by
 * id in a fixed order and returns an instance only when every one is present. Otherwise it throws
 * with the resource name of the first missing id. Callers use the card fields directly; the two
 * titles are checked but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytafen.pushapp.R;
import com.cytafen.pushapp.ui.customviews.ServicePanelCard;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentServicesBinding implements ViewBinding {
  /**
   * Holds the ScrollView passed to bind; getRoot returns it unchanged.
   */
  private final ScrollView rootView;
  @NonNull
  public final ServicePanelCard agencySearch;

  @NonNull
  public final ServicePanelCard applyStrikePay;

  @NonNull
  public final ServicePanelCard benefitPayCalculator;

  @NonNull
  public final ServicePanelCard changePassword;

  @NonNull
  public final ServicePanelCard contactEditorialDep;

  @NonNull
  public final ServicePanelCard dictionary;

  @NonNull
  public final ServicePanelCard membership;

  @NonNull
  public final ServicePanelCard overtimeCalculator;

  @NonNull
  public final ServicePanelCard personalData;

  @NonNull
  public final ServicePanelCard questionsMembership;

  @NonNull
  public final ServicePanelCard resetRegistry;

  /**
   * This field is filled from R.id.container_shift_plan, not from an id matching its own name, so
   * searching the layout for the field's name will not find it.
   */
  @NonNull
  public final ServicePanelCard ralreRex;

  @NonNull
  public final ServicePanelCard socialMedia;

  @NonNull
  public final ServicePanelCard strikePayCalculator;

  /**
   * Parameter order must match the argument order in bind exactly. Most parameters share the
   * ServicePanelCard type, so swapping two would still compile but bind the wrong card to a field.
   */
  private FragmentServicesBinding(@NonNull ScrollView rootView,
      @NonNull ServicePanelCard agencySearch, @NonNull ServicePanelCard applyStrikePay,
      @NonNull ServicePanelCard benefitPayCalculator, @NonNull ServicePanelCard changePassword,
      @NonNull ServicePanelCard contactEditorialDep, @NonNull ServicePanelCard dictionary,
      @NonNull ServicePanelCard membership, @NonNull ServicePanelCard overtimeCalculator,
      @NonNull ServicePanelCard personalData, @NonNull ServicePanelCard questionsMembership,
      @NonNull ServicePanelCard resetRegistry, @NonNull ServicePanelCard ralreRex,
      @NonNull ServicePanelCard socialMedia, @NonNull ServicePanelCard strikePayCalculator,
      @NonNull TextView contactTitleTv, @NonNull TextView servicesTitleTv) {
    this.rootView = rootView;
    this.agencySearch = agencySearch;
    this.applyStrikePay = applyStrikePay;
    this.benefitPayCalculator = benefitPayCalculator;
    this.changePassword = changePassword;
    this.contactEditorialDep = contactEditorialDep;
    this.dictionary = dictionary;
    this.membership = membership;
    this.overtimeCalculator = overtimeCalculator;
    this.personalData = personalData;
    this.questionsMembership = questionsMembership;
    this.resetRegistry = resetRegistry;
    this.ralreRex = ralreRex;
    this.socialMedia = socialMedia;
    this.strikePayCalculator = strikePayCalculator;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches only below the root and is independent of the others, so a card can sit
   * at any depth inside the ScrollView. If an id appears twice, the first view found for it is
   * used.
   */
  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block is the only way to reach the throw below; a successful
    // pass returns from inside it.
    missingId: {
      id = R.id.container_agency_search;
      ServicePanelCard agencySearch = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (agencySearch == null) {
        break missingId;
      }

      id = R.id.container_apply_strike_pay;
      ServicePanelCard applyStrikePay = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (applyStrikePay == null) {
        break missingId;
      }

      id = R.id.container_benefit_pay_calculator;
      ServicePanelCard benefitPayCalculator = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (benefitPayCalculator == null) {
        break missingId;
      }

      id = R.id.container_change_password;
      ServicePanelCard changePassword = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.container_contact_editorial_dep;
      ServicePanelCard contactEditorialDep = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (contactEditorialDep == null) {
        break missingId;
      }

      id = R.id.container_dictionary;
      ServicePanelCard dictionary = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (dictionary == null) {
        break missingId;
      }

      id = R.id.container_membership;
      ServicePanelCard membership = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (membership == null) {
        break missingId;
      }

      id = R.id.container_overtime_calculator;
      ServicePanelCard overtimeCalculator = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (overtimeCalculator == null) {
        break missingId;
      }

      id = R.id.container_personal_data;
      ServicePanelCard personalData = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.container_questions_membership;
      ServicePanelCard questionsMembership = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (questionsMembership == null) {
        break missingId;
      }

      id = R.id.container_reset_registry;
      ServicePanelCard resetRegistry = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (resetRegistry == null) {
        break missingId;
      }

      // The id-to-field mapping for ralreRex is fixed by this lookup and by its position in the
      // constructor call.
      id = R.id.container_shift_plan;
      ServicePanelCard ralreRex = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (ralreRex == null) {
        break missingId;
      }

      id = R.id.container_social_media;
      ServicePanelCard socialMedia = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (socialMedia == null) {
        break missingId;
      }

      id = R.id.container_strike_pay_calculator;
      ServicePanelCard strikePayCalculator = (ServicePanelCard) ViewBindings.findChildViewById(rootView, id);
      if (strikePayCalculator == null) {
        break missingId;
      }

      // Both title TextViews are required by id even though no field holds them, so removing one
      // from the layout makes bind throw.
      id = R.id.services_contact_title;
      TextView contactTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactTitleTv == null) {
        break missingId;
      }

      id = R.id.services_services_title;
      TextView servicesTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (servicesTitleTv == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a layout with another root type throws
      // ClassCastException at this point, after all child lookups have passed.
      return new FragmentServicesBinding((ScrollView) rootView, agencySearch, applyStrikePay,
          benefitPayCalculator, changePassword, contactEditorialDep, dictionary, membership,
          overtimeCalculator, personalData, questionsMembership, resetRegistry, ralreRex,
          socialMedia, strikePayCalculator, contactTitleTv, servicesTitleTv);
    }
    // Example: with container_dictionary missing, the five card lookups before it succeed, id
    // stays at container_dictionary, and the exception message ends in id/container_dictionary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
