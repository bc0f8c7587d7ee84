/*
 * Binds a LinearLayout section holding an add button, a label and a RecyclerView, and exposes the
 * button and the list as final fields. bind looks all three up by resource ID and builds the
 * binding only when each exists. Otherwise it throws a NullPointerException naming the first
 * absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalDataContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addContactButton;

  @NonNull
  public final RecyclerView contactList;

  /**
   * contactLabel is required by bind but not kept in a field.
   */
  private PersonalDataContactBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addContactButton, @NonNull TextView contactLabel,
      @NonNull RecyclerView contactList) {
    this.rootView = rootView;
    this.addContactButton = addContactButton;
    this.contactList = contactList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if only personal_data_contact_Rv is missing, the button and label lookups succeed and
   * the third breaks out. The exception then names personal_data_contact_Rv.
   */
  @NonNull
  public static PersonalDataContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personal_data_add_contact_data_Btn;
      MaterialButton addContactButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactButton == null) {
        break missingId;
      }

      id = R.id.personal_data_contact_data_Tv;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.personal_data_contact_Rv;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeded, so a wrong root type
      // throws ClassCastException, not the missing-view error.
      return new PersonalDataContactBinding((LinearLayout) rootView, addContactButton, contactLabel,
          contactList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
