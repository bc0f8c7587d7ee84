/*
 * Binds a small section whose LinearLayout root holds an interest title and a message, exposing
 * only the message TextView. bind requires both ids and throws with the name of the first missing
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalDataInterestedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interestedMessageTv;

  /**
   * The title view must exist for bind to succeed but is not stored; callers reach only
   * interestedMessageTv.
   */
  private PersonalDataInterestedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interestedMessageTv, @NonNull TextView interestedTitleTv) {
    this.rootView = rootView;
    this.interestedMessageTv = interestedMessageTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataInterestedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message is checked before the title, so when both are missing the error names the
      // message id.
      id = R.id.personal_data_interested_message_Tv;
      TextView interestedMessageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (interestedMessageTv == null) {
        break missingId;
      }

      id = R.id.personal_data_interested_title_Tv;
      TextView interestedTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (interestedTitleTv == null) {
        break missingId;
      }

      return new PersonalDataInterestedBinding((LinearLayout) rootView, interestedMessageTv,
          interestedTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
