/*
 * Binds a layout rooted in a ConstraintLayout and exposes a logout button and three RelativeLayout
 * containers as final fields. bind looks up seven children by resource ID in a fixed order. Four
 * of them become fields, and three ImageViews only have to be present. The first absent child ends
 * the lookup with a NullPointerException naming its resource. Because the constructor is private,
 * bind is the only source of instances, so every public field is non-null once a binding exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final RelativeLayout privacyContainer;

  @NonNull
  public final RelativeLayout imprintContainer;

  @NonNull
  public final RelativeLayout pushContainer;

  /**
   * Receives all seven views that bind found, but keeps only the button and the three containers;
   * the three ImageView arguments are not stored in any field.
   */
  private MoreBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton logoutButton,
      @NonNull ImageView imprintButtonIcon, @NonNull RelativeLayout privacyContainer,
      @NonNull RelativeLayout imprintContainer, @NonNull RelativeLayout pushContainer,
      @NonNull ImageView privacyButtonIcon, @NonNull ImageView pushButtonIcon) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.privacyContainer = privacyContainer;
    this.imprintContainer = imprintContainer;
    this.pushContainer = pushContainer;
  }
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreBinding bind(@NonNull View rootView) {
    int id;
    // If imprint_button_Iv is absent, id still holds R.id.imprint_button_Iv when the break fires.
    // The message then reads "Missing required view with ID: " followed by a name ending in
    // id/imprint_button_Iv.
    missingId: {
      id = R.id.fragment_more_login_logout_Mb;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.imprint_button_Iv;
      ImageView imprintButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (imprintButtonIcon == null) {
        break missingId;
      }

      id = R.id.more_data_privacy_container_Rl;
      RelativeLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.more_imprint_container_Rl;
      RelativeLayout imprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (imprintContainer == null) {
        break missingId;
      }

      id = R.id.more_push_container_Rl;
      RelativeLayout pushContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushContainer == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      ImageView privacyButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyButtonIcon == null) {
        break missingId;
      }

      id = R.id.push_button_Iv;
      ImageView pushButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushButtonIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeded, so a
      // different root type shows up as a ClassCastException instead.
      return new MoreBinding((ConstraintLayout) rootView, logoutButton, imprintButtonIcon,
          privacyContainer, imprintContainer, pushContainer, privacyButtonIcon, pushButtonIcon);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which is readable in
    // a crash log where the raw integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
