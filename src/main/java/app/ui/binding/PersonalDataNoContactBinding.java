/*
 * Binds a LinearLayout section with an add-contact button and an info TextView, and exposes only
 * the button as a field. bind looks up the button first and the text second, and throws a
 * NullPointerException naming the first one that is absent.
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

public final class PersonalDataNoContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addContactDataButton;

  /**
   * infoText is accepted so bind can require it, but no field keeps it.
   */
  private PersonalDataNoContactBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addContactDataButton, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.addContactDataButton = addContactDataButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataNoContactBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID, so the exception below names the view that failed, e.g. the
    // info text's ID when only that view is absent.
    int id;
    missingId: {
      id = R.id.personal_data_no_contact_available_add_contact_data_Btn;
      MaterialButton addContactDataButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactDataButton == null) {
        break missingId;
      }

      id = R.id.personl_data_no_contact_available_info_Tv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a non-LinearLayout root throws ClassCastException.
      return new PersonalDataNoContactBinding((LinearLayout) rootView, addContactDataButton,
          infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
