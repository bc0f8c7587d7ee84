/*
 * Binds a member-data section rooted at a LinearLayout. It requires three TextViews by id and
 * exposes only the member-number value view. bind checks the ids in a fixed order and throws with
 * the resource name of the first missing one. The personal-data screen's binding calls it on the
 * view of its included section.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalDataMemberDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberDataNumberValueTv;

  /**
   * The number label and section heading TextViews are passed in only because bind must find them;
   * no field keeps them.
   */
  private PersonalDataMemberDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memberDataNumberTv, @NonNull TextView memberDataNumberValueTv,
      @NonNull TextView memberDataTv) {
    this.rootView = rootView;
    this.memberDataNumberValueTv = memberDataNumberValueTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataMemberDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personal_data_member_data_number_Tv;
      TextView memberDataNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDataNumberTv == null) {
        break missingId;
      }

      id = R.id.personal_data_member_data_number_value_Tv;
      TextView memberDataNumberValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDataNumberValueTv == null) {
        break missingId;
      }

      id = R.id.personal_data_member_data_Tv;
      TextView memberDataTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDataTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a wrong root type shows up only after all three
      // ids have been found.
      return new PersonalDataMemberDataBinding((LinearLayout) rootView, memberDataNumberTv,
          memberDataNumberValueTv, memberDataTv);
    }
    // Example: if only personal_data_member_data_Tv is missing, the first two lookups pass and the
    // message names that id. When called from the personal-data screen's bind, this exception
    // passes through that bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
