/*
 * Gives typed access to the views of a guidebook screen whose root is a NestedScrollView. bind is
 * the only way to create an instance: it looks up seventeen children by ID, one after another, and
 * calls the private constructor only when none is missing. The constructor stores the root and the
 * eight public fields, all of them final. When a view is absent, bind stops at the first one in
 * lookup order and throws a NullPointerException naming its resource, so no partly bound instance
 * is returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentRalreRexGuidebookBinding implements ViewBinding {
  /**
   * The NestedScrollView passed to bind, returned by getRoot.
   */
  private final NestedScrollView rootView;
  /**
   * Bound to fragment_shift_plan_guidebook_bullets_nutrition; like each public field here, it is
   * non-null once bind has returned.
   */
  public final TextView ralreRexBulletNutrition;

  public final TextView ralreRexBulletShiftDesign;

  public final TextView ralreRexBulletSleepCorrect;

  public final TextView ralreRexBulletTipsChangingShift;

  public final TextView ralreRexBulletTipsNightShift;

  public final TextView ralreRexDescriptionBottomText;

  public final TextView ralreRexDescriptionHelpAndInfo;

  /**
   * Bound to fragment_shift_plan_guidebook_igm_Bn and typed MaterialButton, the only public field
   * that is not a TextView.
   */
  public final MaterialButton ralreRexIgmButton;

  /**
   * Private so that instances come only from bind, which has already null-checked each child-view
   * argument.
   */
  private FragmentRalreRexGuidebookBinding(NestedScrollView rootView,
      TextView ralreRexBulletNutrition, TextView ralreRexBulletShiftDesign,
      TextView ralreRexBulletSleepCorrect,
      TextView ralreRexBulletTipsChangingShift,
      TextView ralreRexBulletTipsNightShift,
      TextView ralreRexDescriptionBottomText,
      TextView ralreRexDescriptionHelpAndInfo, TextView ralreRexDescriptionText,
      TextView ralreRexHeaderHelpAndInfo, TextView ralreRexHeaderNutrition,
      TextView ralreRexHeaderShiftDesign, TextView ralreRexHeaderSleepCorrect,
      TextView ralreRexHeaderTipsChangingShift,
      TextView ralreRexHeaderTipsNightShift, TextView ralreRexHeaderText,
      MaterialButton ralreRexIgmButton, TextView ralreRexSubheaderText) {
    this.rootView = rootView;
    this.ralreRexBulletNutrition = ralreRexBulletNutrition;
    this.ralreRexBulletShiftDesign = ralreRexBulletShiftDesign;
    this.ralreRexBulletSleepCorrect = ralreRexBulletSleepCorrect;
    this.ralreRexBulletTipsChangingShift = ralreRexBulletTipsChangingShift;
    this.ralreRexBulletTipsNightShift = ralreRexBulletTipsNightShift;
    this.ralreRexDescriptionBottomText = ralreRexDescriptionBottomText;
    this.ralreRexDescriptionHelpAndInfo = ralreRexDescriptionHelpAndInfo;
    this.ralreRexIgmButton = ralreRexIgmButton;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers need no cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The IDs below are checked in turn, so reordering the blocks changes which ID is reported when
   * several views are missing.
   */
  public static FragmentRalreRexGuidebookBinding bind(View rootView) {
    int id;
    // id is assigned before every lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.fragment_shift_plan_guidebook_bullets_nutrition;
      // The generic lookup casts at this assignment, so a view of another type under this ID
      // throws ClassCastException instead of returning null.
      TextView ralreRexBulletNutrition = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexBulletNutrition == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_bullets_shift_design_Tv;
      TextView ralreRexBulletShiftDesign = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexBulletShiftDesign == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_bullets_sleep_correct;
      TextView ralreRexBulletSleepCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexBulletSleepCorrect == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_bullets_tips_changing_shift_Tv;
      TextView ralreRexBulletTipsChangingShift = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexBulletTipsChangingShift == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_bullets_tips_night_shift;
      TextView ralreRexBulletTipsNightShift = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexBulletTipsNightShift == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_description_bottom_text;
      TextView ralreRexDescriptionBottomText = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexDescriptionBottomText == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_description_help_and_info_Tv;
      TextView ralreRexDescriptionHelpAndInfo = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexDescriptionHelpAndInfo == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_description_Tv;
      TextView ralreRexDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexDescriptionText == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_header_help_and_info_Tv;
      TextView ralreRexHeaderHelpAndInfo = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexHeaderHelpAndInfo == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_header_nutrition;
      TextView ralreRexHeaderNutrition = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexHeaderNutrition == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_header_shift_design_Tv;
      TextView ralreRexHeaderShiftDesign = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexHeaderShiftDesign == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_header_sleep_correct;
      TextView ralreRexHeaderSleepCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexHeaderSleepCorrect == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_header_tips_changing_shift_Tv;
      TextView ralreRexHeaderTipsChangingShift = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexHeaderTipsChangingShift == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_header_tips_night_shift;
      TextView ralreRexHeaderTipsNightShift = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexHeaderTipsNightShift == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_header_Tv;
      TextView ralreRexHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexHeaderText == null) {
        break missingId;
      }

      // Must be a MaterialButton; a plain view under this ID fails the cast here.
      id = R.id.fragment_shift_plan_guidebook_igm_Bn;
      MaterialButton ralreRexIgmButton = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexIgmButton == null) {
        break missingId;
      }

      id = R.id.fragment_shift_plan_guidebook_subheader_Tv;
      TextView ralreRexSubheaderText = ViewBindings.findChildViewById(rootView, id);
      if (ralreRexSubheaderText == null) {
        break missingId;
      }

      // The root cast comes last, after every child was found; a root that is not a
      // NestedScrollView throws ClassCastException.
      return new FragmentRalreRexGuidebookBinding((NestedScrollView) rootView,
          ralreRexBulletNutrition, ralreRexBulletShiftDesign, ralreRexBulletSleepCorrect,
          ralreRexBulletTipsChangingShift, ralreRexBulletTipsNightShift,
          ralreRexDescriptionBottomText, ralreRexDescriptionHelpAndInfo, ralreRexDescriptionText,
          ralreRexHeaderHelpAndInfo, ralreRexHeaderNutrition, ralreRexHeaderShiftDesign,
          ralreRexHeaderSleepCorrect, ralreRexHeaderTipsChangingShift,
          ralreRexHeaderTipsNightShift, ralreRexHeaderText, ralreRexIgmButton,
          ralreRexSubheaderText);
    }
    // Runs only when a check broke out of the block; getResourceName turns the numeric id into the
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
