package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TeaserCtaBinding implements ViewBinding {
  /**
   * The FrameLayout given to bind, returned by getRoot.
   */
  private final FrameLayout rootView;

  /**
   * Bound to teaser_cta_action_Bn; each public field is non-null once bind has returned.
   */
  public final MaterialButton teaserCtaActionButton;

  public final ImageView teaserCtaBackgroundImage;

  /**
   * Bound to teaser_cta_copyright_container_Fl, a FrameLayout separate from the root.
   */
  public final FrameLayout teaserCtaCopyrightContainer;

  public final ImageView teaserCtaCopyrightIcon;

  public final TextView teaserCtaCopyrightText;

  /**
   * The headline fields bind teaser_cta_headline_100_Tv and teaser_cta_headline_65_Tv; the digits
   * in the field names come from these IDs.
   */
  public final TextView teaserCtaHeadline100;

  public final TextView teaserCtaHeadline65;

  /**
   * Each input, one to four, has an EditText and an error TextView, and bind looks up the error
   * view of each pair first.
   */
  public final TextView teaserCtaInputFourError;

  public final EditText teaserCtaInputFourEdit;

  public final TextView teaserCtaInputOneError;

  public final EditText teaserCtaInputOneEdit;

  public final TextView teaserCtaInputThreeError;

  public final EditText teaserCtaInputThreeEdit;

  public final TextView teaserCtaInputTwoError;

  public final EditText teaserCtaInputTwoEdit;

  public final ImageView teaserCtaLogo;

  public final TextView teaserCtaText;

  /**
   * Private so that instances come only from bind, which null-checks each child view it passes,
   * content included.
   */
  private TeaserCtaBinding(FrameLayout rootView, LinearLayout content,
      MaterialButton teaserCtaActionButton, ImageView teaserCtaBackgroundImage,
      FrameLayout teaserCtaCopyrightContainer, ImageView teaserCtaCopyrightIcon,
      TextView teaserCtaCopyrightText, TextView teaserCtaHeadline100,
      TextView teaserCtaHeadline65, TextView teaserCtaInputFourError,
      EditText teaserCtaInputFourEdit, TextView teaserCtaInputOneError,
      EditText teaserCtaInputOneEdit, TextView teaserCtaInputThreeError,
      EditText teaserCtaInputThreeEdit, TextView teaserCtaInputTwoError,
      EditText teaserCtaInputTwoEdit, ImageView teaserCtaLogo,
      TextView teaserCtaText) {
    this.rootView = rootView;
    this.teaserCtaActionButton = teaserCtaActionButton;
    this.teaserCtaBackgroundImage = teaserCtaBackgroundImage;
    this.teaserCtaCopyrightContainer = teaserCtaCopyrightContainer;
    this.teaserCtaCopyrightIcon = teaserCtaCopyrightIcon;
    this.teaserCtaCopyrightText = teaserCtaCopyrightText;
    this.teaserCtaHeadline100 = teaserCtaHeadline100;
    this.teaserCtaHeadline65 = teaserCtaHeadline65;
    this.teaserCtaInputFourError = teaserCtaInputFourError;
    this.teaserCtaInputFourEdit = teaserCtaInputFourEdit;
    this.teaserCtaInputOneError = teaserCtaInputOneError;
    this.teaserCtaInputOneEdit = teaserCtaInputOneEdit;
    this.teaserCtaInputThreeError = teaserCtaInputThreeError;
    this.teaserCtaInputThreeEdit = teaserCtaInputThreeEdit;
    this.teaserCtaInputTwoError = teaserCtaInputTwoError;
    this.teaserCtaInputTwoEdit = teaserCtaInputTwoEdit;
    this.teaserCtaLogo = teaserCtaLogo;
    this.teaserCtaText = teaserCtaText;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout; it overrides getRoot even without the
   * annotation.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TeaserCtaBinding bind(View rootView) {
    // After a break, id is the ID whose lookup returned null, since it is set just before each
    // lookup.
    int id;
    missingId: {
      // content is checked first, so if it is absent it is the one reported, even when other views
      // are missing too.
      id = R.id.content;
      // The generic lookup casts at this assignment; a view of another type under this ID throws
      // ClassCastException instead of returning null.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.teaser_cta_action_Bn;
      MaterialButton teaserCtaActionButton = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaActionButton == null) {
        break missingId;
      }

      id = R.id.teaser_cta_background_Iv;
      ImageView teaserCtaBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaBackgroundImage == null) {
        break missingId;
      }

      id = R.id.teaser_cta_copyright_container_Fl;
      FrameLayout teaserCtaCopyrightContainer = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaCopyrightContainer == null) {
        break missingId;
      }

      id = R.id.teaser_cta_copyright_icon_Iv;
      ImageView teaserCtaCopyrightIcon = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaCopyrightIcon == null) {
        break missingId;
      }

      id = R.id.teaser_cta_copyright_text_Tv;
      TextView teaserCtaCopyrightText = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaCopyrightText == null) {
        break missingId;
      }

      id = R.id.teaser_cta_headline_100_Tv;
      TextView teaserCtaHeadline100 = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaHeadline100 == null) {
        break missingId;
      }

      id = R.id.teaser_cta_headline_65_Tv;
      TextView teaserCtaHeadline65 = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaHeadline65 == null) {
        break missingId;
      }

      id = R.id.teaser_cta_input_four_error_Tv;
      TextView teaserCtaInputFourError = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaInputFourError == null) {
        break missingId;
      }

      id = R.id.teaser_cta_input_four_Et;
      // Declared as EditText, so any EditText subclass under this ID is accepted.
      EditText teaserCtaInputFourEdit = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaInputFourEdit == null) {
        break missingId;
      }

      id = R.id.teaser_cta_input_one_error_Tv;
      TextView teaserCtaInputOneError = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaInputOneError == null) {
        break missingId;
      }

      id = R.id.teaser_cta_input_one_Et;
      EditText teaserCtaInputOneEdit = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaInputOneEdit == null) {
        break missingId;
      }

      id = R.id.teaser_cta_input_three_error_Tv;
      TextView teaserCtaInputThreeError = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaInputThreeError == null) {
        break missingId;
      }

      id = R.id.teaser_cta_input_three_Et;
      EditText teaserCtaInputThreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaInputThreeEdit == null) {
        break missingId;
      }

      id = R.id.teaser_cta_input_two_error_Tv;
      TextView teaserCtaInputTwoError = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaInputTwoError == null) {
        break missingId;
      }

      id = R.id.teaser_cta_input_two_Et;
      EditText teaserCtaInputTwoEdit = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaInputTwoEdit == null) {
        break missingId;
      }

      id = R.id.teaser_cta_logo_Iv;
      ImageView teaserCtaLogo = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaLogo == null) {
        break missingId;
      }

      id = R.id.teaser_cta_text_Tv;
      TextView teaserCtaText = ViewBindings.findChildViewById(rootView, id);
      if (teaserCtaText == null) {
        break missingId;
      }

      // The root cast happens only after all children are found; a root that is not a FrameLayout
      // throws ClassCastException.
      return new TeaserCtaBinding((FrameLayout) rootView, content, teaserCtaActionButton,
          teaserCtaBackgroundImage, teaserCtaCopyrightContainer, teaserCtaCopyrightIcon,
          teaserCtaCopyrightText, teaserCtaHeadline100, teaserCtaHeadline65, teaserCtaInputFourError,
          teaserCtaInputFourEdit, teaserCtaInputOneError, teaserCtaInputOneEdit,
          teaserCtaInputThreeError, teaserCtaInputThreeEdit, teaserCtaInputTwoError,
          teaserCtaInputTwoEdit, teaserCtaLogo, teaserCtaText);
    }
    // Reached only through a break; getResourceName turns the numeric id into the resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
