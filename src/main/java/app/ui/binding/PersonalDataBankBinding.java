/*
 * Binds a LinearLayout section with two label TextViews and one EditText, and exposes only the
 * EditText as a field. bind requires all three children in a fixed order and throws a
 * NullPointerException naming the first one absent. Since the constructor is private, bind is the
 * only way to get an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalDataBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankDataValue;

  /**
   * The two TextView arguments are checked for presence by bind but are not stored.
   */
  private PersonalDataBankBinding(@NonNull LinearLayout rootView, @NonNull TextView ibanLabel,
      @NonNull TextView bankDataLabel, @NonNull EditText bankDataValue) {
    this.rootView = rootView;
    this.bankDataValue = bankDataValue;
  }

  /**
   * Implements ViewBinding.getRoot and returns the root given to bind, already cast to
   * LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personal_data_bank_data_iban_Tv;
      TextView ibanLabel = ViewBindings.findChildViewById(rootView, id);
      if (ibanLabel == null) {
        break missingId;
      }

      id = R.id.personal_data_bank_data_Tv;
      TextView bankDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankDataLabel == null) {
        break missingId;
      }

      id = R.id.personal_data_bank_data_value_Et;
      EditText bankDataValue = ViewBindings.findChildViewById(rootView, id);
      if (bankDataValue == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root of another type fails with
      // ClassCastException instead.
      return new PersonalDataBankBinding((LinearLayout) rootView, ibanLabel, bankDataLabel,
          bankDataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
