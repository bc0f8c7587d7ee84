/*
 * Binds the week-plan editing layout, rooted in a NestedScrollView: controls for adding and
 * removing weeks, apply and delete buttons, a start-date field with a pick icon, a week list and
 * two included sub-layouts. bind looks up fourteen ids beneath the root in order; the first twelve
 * are ordinary views and the last two are include roots, which it wraps by calling
 * WeekdayHeaderBinding.bind and RalreRexBottomPartBinding.bind. The first absent id ends the
 * lookups with a NullPointerException naming it; when all are present the private constructor
 * receives them and sets the final fields once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditRalreRexFragmentBinding implements ViewBinding {
  private final NestedScrollView rootView;
  @NonNull
  public final ImageView addWeekIcon;

  @NonNull
  public final LinearLayout addWeekLayout;

  @NonNull
  public final TextView addWeekTv;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton deleteButton;

  /**
   * Nested binding for the included calendar part; its own children are checked by
   * RalreRexBottomPartBinding.bind.
   */
  @NonNull
  public final RalreRexBottomPartBinding bottomPart;

  @NonNull
  public final ImageView pickDateIcon;

  @NonNull
  public final ImageView removeWeekIcon;

  @NonNull
  public final LinearLayout removeWeekLayout;

  @NonNull
  public final TextView removeWeekTv;

  @NonNull
  public final EditText startDateEt;

  @NonNull
  public final RecyclerView weekList;

  private EditRalreRexFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView addWeekIcon, @NonNull LinearLayout addWeekLayout,
      @NonNull TextView addWeekTv, @NonNull MaterialButton applyButton,
      @NonNull MaterialButton deleteButton, @NonNull ImageView pickDateIcon,
      @NonNull ImageView removeWeekIcon, @NonNull LinearLayout removeWeekLayout,
      @NonNull TextView removeWeekTv, @NonNull EditText startDateEt,
      @NonNull TextView startDateTv, @NonNull RecyclerView weekList,
      @NonNull WeekdayHeaderBinding weekdayHeader, @NonNull RalreRexBottomPartBinding bottomPart) {
    this.rootView = rootView;
    this.addWeekIcon = addWeekIcon;
    this.addWeekLayout = addWeekLayout;
    this.addWeekTv = addWeekTv;
    this.applyButton = applyButton;
    this.deleteButton = deleteButton;
    this.pickDateIcon = pickDateIcon;
    this.removeWeekIcon = removeWeekIcon;
    this.removeWeekLayout = removeWeekLayout;
    this.removeWeekTv = removeWeekTv;
    this.startDateEt = startDateEt;
    this.weekList = weekList;
    this.bottomPart = bottomPart;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRalreRexFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labelled block shared by all fourteen lookups: a break leaves id at the value that failed,
    // and the return is reached only when every lookup in the block found its view.
    missingId: {
      id = R.id.fragment_edit_shift_plan_add_week_Iv;
      ImageView addWeekIcon = ViewBindings.findChildViewById(rootView, id);
      if (addWeekIcon == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_add_week_Ll;
      LinearLayout addWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWeekLayout == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_add_week_Tv;
      TextView addWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (addWeekTv == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_apply_Mb;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_delete_Mb;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_pick_date_Iv;
      ImageView pickDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickDateIcon == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_remove_week_Iv;
      ImageView removeWeekIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeWeekIcon == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_remove_week_Ll;
      LinearLayout removeWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeWeekLayout == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_remove_week_Tv;
      TextView removeWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (removeWeekTv == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_start_date_Et;
      EditText startDateEt = ViewBindings.findChildViewById(rootView, id);
      if (startDateEt == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_start_date_Tv;
      TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_week_list_Rv;
      RecyclerView weekList = ViewBindings.findChildViewById(rootView, id);
      if (weekList == null) {
        break missingId;
      }

      id = R.id.fragment_edit_shift_plan_weekday_header_Incl;
      // The include is fetched as a plain View because its root class is set by the included
      // layout; the typed wrapper for it comes from the nested bind on the next line.
      View weekdayHeader = ViewBindings.findChildViewById(rootView, id);
      if (weekdayHeader == null) {
        break missingId;
      }
      // WeekdayHeaderBinding.bind looks up no children; it only casts this view to LinearLayout,
      // so an include root of another type throws ClassCastException here, before the bottom
      // include is even looked up.
      WeekdayHeaderBinding binding_weekdayHeader = WeekdayHeaderBinding.bind(weekdayHeader);

      // The bottom include is checked after the weekday header, so when both are missing the
      // header id is the one reported; its root is again fetched untyped and passed on.
      id = R.id.part_service_shift_plan_bottom_Incl;
      View bottomPart = ViewBindings.findChildViewById(rootView, id);
      if (bottomPart == null) {
        break missingId;
      }
      // A child missing inside the included calendar layout is reported by
      // RalreRexBottomPartBinding.bind with its own id, not by this method.
      RalreRexBottomPartBinding binding_bottomPart = RalreRexBottomPartBinding.bind(bottomPart);

      // All fourteen lookups and both nested binds have succeeded by this point; only the cast of
      // the root to NestedScrollView can still fail, with ClassCastException.
      return new EditRalreRexFragmentBinding((NestedScrollView) rootView, addWeekIcon,
          addWeekLayout, addWeekTv, applyButton, deleteButton, pickDateIcon, removeWeekIcon,
          removeWeekLayout, removeWeekTv, startDateEt, startDateTv, weekList,
          binding_weekdayHeader, binding_bottomPart);
    }
    // Example: with the week list absent, id equals R.id.fragment_edit_shift_plan_week_list_Rv and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
