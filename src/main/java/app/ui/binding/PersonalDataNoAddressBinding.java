/*
 * Binds a LinearLayout section with an info TextView and a submit button, and exposes only the
 * button as a field. bind checks the info text first, then the button, and throws a
 * NullPointerException naming whichever it reaches missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalDataNoAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton submitAddressButton;

  /**
   * infoText is required to exist but is not stored.
   */
  private PersonalDataNoAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText,
      @NonNull MaterialButton submitAddressButton) {
    this.rootView = rootView;
    this.submitAddressButton = submitAddressButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataNoAddressBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was absent.
    int id;
    missingId: {
      id = R.id.personal_data_no_address_available_info_Tv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.personal_data_no_address_available_submit_address_data_Btn;
      MaterialButton submitAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (submitAddressButton == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once both children were found.
      return new PersonalDataNoAddressBinding((LinearLayout) rootView, infoText,
          submitAddressButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
