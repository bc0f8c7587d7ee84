/*
 * Gives callers final, typed references to a ConstraintLayout-rooted layout holding three EditText
 * inputs, three TextViews paired with them, two MaterialButtons and a ProgressBar. bind looks up
 * every required id beneath the root in a fixed order. The first missing one ends binding with a
 * NullPointerException that names it. Otherwise bind casts the root and hands all views to the
 * private constructor, which stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangePasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final TextView currentPasswordErrorTv;

  @NonNull
  public final EditText currentPasswordEt;

  @NonNull
  public final TextView newPasswordErrorTv;

  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final TextView newPasswordRepeatErrorTv;

  @NonNull
  public final EditText newPasswordRepeatEt;

  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Private, so only bind creates instances, always with views that were already found. The three
   * EditText and three TextView parameters share types, so their order must match the call in
   * bind.
   */
  private ChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull TextView currentPasswordErrorTv,
      @NonNull EditText currentPasswordEt, @NonNull TextView newPasswordErrorTv,
      @NonNull EditText newPasswordEt, @NonNull TextView newPasswordRepeatErrorTv,
      @NonNull EditText newPasswordRepeatEt, @NonNull ProgressBar progressPb,
      @NonNull MaterialButton saveBtn, @NonNull NestedScrollView scrollContainer) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.currentPasswordErrorTv = currentPasswordErrorTv;
    this.currentPasswordEt = currentPasswordEt;
    this.newPasswordErrorTv = newPasswordErrorTv;
    this.newPasswordEt = newPasswordEt;
    this.newPasswordRepeatErrorTv = newPasswordRepeatErrorTv;
    this.newPasswordRepeatEt = newPasswordRepeatEt;
    this.progressPb = progressPb;
    this.saveBtn = saveBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves id holding the view that was
      // missing for the error path below.
      id = R.id.cancel_Btn;
      MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.current_password_error_Tv;
      TextView currentPasswordErrorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordErrorTv == null) {
        break missingId;
      }

      id = R.id.current_password_Et;
      EditText currentPasswordEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEt == null) {
        break missingId;
      }

      id = R.id.new_password_error_Tv;
      TextView newPasswordErrorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordErrorTv == null) {
        break missingId;
      }

      id = R.id.new_password_Et;
      EditText newPasswordEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.new_password_repeat_error_Tv;
      TextView newPasswordRepeatErrorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRepeatErrorTv == null) {
        break missingId;
      }

      id = R.id.new_password_repeat_Et;
      EditText newPasswordRepeatEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRepeatEt == null) {
        break missingId;
      }

      id = R.id.progress_Pb;
      ProgressBar progressPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.save_Btn;
      MaterialButton saveBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The NestedScrollView is also required beneath the root; if it is absent, binding fails
      // with its name in the message, even though every input was found.
      id = R.id.scroll_container_Nsv;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ChangePasswordBinding((ConstraintLayout) rootView, cancelBtn,
          currentPasswordErrorTv, currentPasswordEt, newPasswordErrorTv, newPasswordEt,
          newPasswordRepeatErrorTv, newPasswordRepeatEt, progressPb, saveBtn,
          scrollContainer);
    }
    // Reached only through a break, so id names the first view not found, resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
