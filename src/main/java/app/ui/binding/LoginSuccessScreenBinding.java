/*
 * Binds the login-success layout rooted in a ConstraintLayout, requiring only one child, a
 * Guideline with id guideline_screen_mid; bind throws naming that id when it is absent and
 * otherwise wraps the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginSuccessScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoginSuccessScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineScreenMid) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSuccessScreenBinding bind(@NonNull View rootView) {
    int id;
    // Single-lookup form of the labelled-block pattern: a break means the guideline was not found
    // beneath the root.
    missingId: {
      id = R.id.guideline_screen_mid;
      Guideline guidelineScreenMid = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScreenMid == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new LoginSuccessScreenBinding((ConstraintLayout) rootView, guidelineScreenMid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
