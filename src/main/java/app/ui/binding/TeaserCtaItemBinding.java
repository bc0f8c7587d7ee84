/*
 * Binds one list item holding two included call-to-action blocks, left and right, each wrapped in
 * its own TeaserCtaBinding. inflate builds the item layout and hands it to bind, which finds both
 * includes and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.pushapp.R;

public final class TeaserCtaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeaserCtaBinding ctaLeft;

  @NonNull
  public final TeaserCtaBinding ctaRight;

  private TeaserCtaItemBinding(@NonNull LinearLayout rootView, @NonNull TeaserCtaBinding ctaLeft,
      @NonNull TeaserCtaBinding ctaRight) {
    this.rootView = rootView;
    this.ctaLeft = ctaLeft;
    this.ctaRight = ctaRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaserCtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters.
    // Attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_teaser_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaserCtaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.teaser_cta_left_Incl;
      View ctaLeft = ViewBindings.findChildViewById(rootView, id);
      if (ctaLeft == null) {
        break missingId;
      }
      // The left nested binding is created before the right include is searched for, so a missing
      // right include throws only after the left one is already bound.
      TeaserCtaBinding binding_ctaLeft = TeaserCtaBinding.bind(ctaLeft);

      id = R.id.teaser_cta_right_Incl;
      View ctaRight = ViewBindings.findChildViewById(rootView, id);
      if (ctaRight == null) {
        break missingId;
      }
      TeaserCtaBinding binding_ctaRight = TeaserCtaBinding.bind(ctaRight);

      return new TeaserCtaItemBinding((LinearLayout) rootView, binding_ctaLeft, binding_ctaRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
