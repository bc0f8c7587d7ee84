/*
 * Binds the personal-data screen's inflated view tree, whose root must be a NestedScrollView, into
 * one object whose public final fields point at its views and at the bindings of its included
 * sections. The static bind method is the only way to build an instance. It looks up each required
 * id under the root in a fixed order, hands each included section's view to that section's own
 * bind, and passes everything to the private constructor. The first id that cannot be found stops
 * the lookup and becomes an exception naming that id, so no partial binding is ever returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances do not change after bind returns: every field is final and set once by the
 * constructor.
 */
public final class FragmentPersonalDataBinding implements ViewBinding {
  /**
   * Holds the root handed to bind, typed as NestedScrollView so getRoot can return it without a
   * cast.
   */
  private final NestedScrollView rootView;
  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView emailEditModeIv;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final ProgressBar emailUpdateLoadingPb;

  @NonNull
  public final ImageView emailUpdatedSuccessfullyIv;

  @NonNull
  public final TextView lastnameValueTv;

  /**
   * Included sections are exposed as their own binding objects rather than raw views, so callers
   * reach a section's child views through these fields.
   */
  @NonNull
  public final PersonalDataNoAddressBinding noAddressAvailable;

  @NonNull
  public final PersonalDataNoContactBinding noContactAvailable;

  @NonNull
  public final PersonalAddressDataBinding partAddressInfo;

  @NonNull
  public final PersonalDataBankBinding partBankInfo;

  @NonNull
  public final PersonalDataContactBinding partContactInfo;

  @NonNull
  public final PersonalDataInterestedBinding partInterested;

  @NonNull
  public final PersonalDataMemberDataBinding partMemberData;

  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final LinearLayout rootCl;

  @NonNull
  public final TextView salutationValueTv;

  @NonNull
  public final TextView surnameValueTv;

  /**
   * Receives every view bind found but stores only those with fields here. The others, such as
   * avatarIv or titleTv, still had to exist for bind to reach this call.
   */
  private FragmentPersonalDataBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView avatarIv, @NonNull TextView descriptionTv,
      @NonNull ImageView emailEditModeIv, @NonNull EditText emailEt,
      @NonNull TextView emailIntroTv, @NonNull TextView emailTitleTv,
      @NonNull ProgressBar emailUpdateLoadingPb, @NonNull ImageView emailUpdatedSuccessfullyIv,
      @NonNull TextView lastnameTv, @NonNull TextView lastnameValueTv,
      @NonNull PersonalDataNoAddressBinding noAddressAvailable,
      @NonNull PersonalDataNoContactBinding noContactAvailable,
      @NonNull PersonalAddressDataBinding partAddressInfo,
      @NonNull PersonalDataBankBinding partBankInfo,
      @NonNull PersonalDataContactBinding partContactInfo,
      @NonNull PersonalDataInterestedBinding partInterested,
      @NonNull PersonalDataMemberDataBinding partMemberData, @NonNull ProgressBar progressPb,
      @NonNull LinearLayout rootCl, @NonNull TextView salutationTv,
      @NonNull TextView salutationValueTv, @NonNull TextView surnameTv,
      @NonNull TextView surnameValueTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.emailEditModeIv = emailEditModeIv;
    this.emailEt = emailEt;
    this.emailUpdateLoadingPb = emailUpdateLoadingPb;
    this.emailUpdatedSuccessfullyIv = emailUpdatedSuccessfullyIv;
    this.lastnameValueTv = lastnameValueTv;
    this.noAddressAvailable = noAddressAvailable;
    this.noContactAvailable = noContactAvailable;
    this.partAddressInfo = partAddressInfo;
    this.partBankInfo = partBankInfo;
    this.partContactInfo = partContactInfo;
    this.partInterested = partInterested;
    this.partMemberData = partMemberData;
    this.progressPb = progressPb;
    this.rootCl = rootCl;
    this.salutationValueTv = salutationValueTv;
    this.surnameValueTv = surnameValueTv;
  }

  /**
   * Returns the same root that was passed to bind, with the narrower NestedScrollView type as its
   * return type.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Never returns null: it either returns a complete binding or throws. Lookups use
   * ViewBindings.findChildViewById, which searches the root's children and their descendants, so
   * the root's own id is never matched.
   */
  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it is the id that failed, and the
    // error message below depends on that.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw; only a full pass reaches the constructor.
    missingId: {
      id = R.id.personal_data_avatar_Iv;
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of the missing-view error.
      ImageView avatarIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.personal_data_description_Tv;
      TextView descriptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.personal_data_email_edit_mode_Iv;
      ImageView emailEditModeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailEditModeIv == null) {
        break missingId;
      }

      id = R.id.personal_data_email_Et;
      EditText emailEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.personal_data_email_intro_Tv;
      TextView emailIntroTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailIntroTv == null) {
        break missingId;
      }

      id = R.id.personal_data_email_title_Tv;
      TextView emailTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTv == null) {
        break missingId;
      }

      id = R.id.personal_data_email_update_loading_Pb;
      ProgressBar emailUpdateLoadingPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (emailUpdateLoadingPb == null) {
        break missingId;
      }

      id = R.id.personal_data_email_updated_successfully_Iv;
      ImageView emailUpdatedSuccessfullyIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailUpdatedSuccessfullyIv == null) {
        break missingId;
      }

      id = R.id.personal_data_lastname_Tv;
      TextView lastnameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastnameTv == null) {
        break missingId;
      }

      id = R.id.personal_data_lastname_value_Tv;
      TextView lastnameValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastnameValueTv == null) {
        break missingId;
      }

      // Included layouts are found as plain Views by their include id and then given to the
      // section's bind. That bind checks the section's own ids and can throw its own missing-view
      // error, naming an id from inside the section.
      id = R.id.personal_data_no_address_available_Incl;
      View noAddressAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noAddressAvailable == null) {
        break missingId;
      }
      // Because each section is bound right after its lookup, a fault inside it surfaces before
      // later ids on this screen are checked.
      PersonalDataNoAddressBinding binding_noAddressAvailable = PersonalDataNoAddressBinding.bind(noAddressAvailable);

      id = R.id.personal_data_no_contact_available_Incl;
      View noContactAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noContactAvailable == null) {
        break missingId;
      }
      PersonalDataNoContactBinding binding_noContactAvailable = PersonalDataNoContactBinding.bind(noContactAvailable);

      id = R.id.personal_data_part_address_info_Incl;
      View partAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (partAddressInfo == null) {
        break missingId;
      }
      PersonalAddressDataBinding binding_partAddressInfo = PersonalAddressDataBinding.bind(partAddressInfo);

      id = R.id.personal_data_part_bank_info_Incl;
      View partBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (partBankInfo == null) {
        break missingId;
      }
      PersonalDataBankBinding binding_partBankInfo = PersonalDataBankBinding.bind(partBankInfo);

      id = R.id.personal_data_part_contact_info_Incl;
      View partContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (partContactInfo == null) {
        break missingId;
      }
      PersonalDataContactBinding binding_partContactInfo = PersonalDataContactBinding.bind(partContactInfo);

      id = R.id.personal_data_part_interested_Incl;
      View partInterested = ViewBindings.findChildViewById(rootView, id);
      if (partInterested == null) {
        break missingId;
      }
      PersonalDataInterestedBinding binding_partInterested = PersonalDataInterestedBinding.bind(partInterested);

      id = R.id.personal_data_part_member_data_Incl;
      View partMemberData = ViewBindings.findChildViewById(rootView, id);
      if (partMemberData == null) {
        break missingId;
      }
      PersonalDataMemberDataBinding binding_partMemberData = PersonalDataMemberDataBinding.bind(partMemberData);

      id = R.id.personal_data_progress_Pb;
      ProgressBar progressPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.personal_data_root_Cl;
      LinearLayout rootCl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootCl == null) {
        break missingId;
      }

      id = R.id.personal_data_salutation_Tv;
      TextView salutationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salutationTv == null) {
        break missingId;
      }

      id = R.id.personal_data_salutation_value_Tv;
      TextView salutationValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salutationValueTv == null) {
        break missingId;
      }

      id = R.id.personal_data_surname_Tv;
      TextView surnameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (surnameTv == null) {
        break missingId;
      }

      id = R.id.personal_data_surname_value_Tv;
      TextView surnameValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (surnameValueTv == null) {
        break missingId;
      }

      id = R.id.personal_data_title_Tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all children were found, so a root
      // of another type fails with ClassCastException rather than the missing-view message.
      return new FragmentPersonalDataBinding((NestedScrollView) rootView, avatarIv, descriptionTv,
          emailEditModeIv, emailEt, emailIntroTv, emailTitleTv, emailUpdateLoadingPb,
          emailUpdatedSuccessfullyIv, lastnameTv, lastnameValueTv, binding_noAddressAvailable,
          binding_noContactAvailable, binding_partAddressInfo, binding_partBankInfo,
          binding_partContactInfo, binding_partInterested, binding_partMemberData, progressPb,
          rootCl, salutationTv, salutationValueTv, surnameTv, surnameValueTv, titleTv);
    }
    // Example: if personal_data_email_Et is absent, the avatar, description and email edit-mode
    // lookups succeed and id is left at personal_data_email_Et. The message then reads "Missing
    // required view with ID: <package>:id/personal_data_email_Et", the qualified form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so adding it back may reveal the next missing id in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
