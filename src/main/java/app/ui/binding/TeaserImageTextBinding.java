package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

public final class TeaserImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout copyrightContainer;

  @NonNull
  public final ImageView copyrightIcon;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView imageSubheadlineText;

  @NonNull
  public final MaterialButton linkTextButton;

  /**
   * The list rows are fixed at six pairs numbered 1 to 6, with no collection. Code that fills them
   * must address each check icon and text field by name.
   */
  @NonNull
  public final ImageView listItem1Check;

  @NonNull
  public final TextView listItem1Text;

  @NonNull
  public final ImageView listItem2Check;

  @NonNull
  public final TextView listItem2Text;

  @NonNull
  public final ImageView listItem3Check;

  @NonNull
  public final TextView listItem3Text;

  @NonNull
  public final ImageView listItem4Check;

  @NonNull
  public final TextView listItem4Text;

  @NonNull
  public final ImageView listItem5Check;

  @NonNull
  public final TextView listItem5Text;

  @NonNull
  public final ImageView listItem6Check;

  @NonNull
  public final TextView listItem6Text;

  /**
   * Refers to the same object as the root. bind assigns it from rootView by a cast rather than an
   * id lookup, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView titleImage;

  /**
   * Parameter order must match the argument order in bind. Many neighbouring parameters share a
   * type, so a swap would still compile and bind views to the wrong fields.
   */
  private TeaserImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout copyrightContainer, @NonNull ImageView copyrightIcon,
      @NonNull TextView copyrightText, @NonNull TextView headlineText,
      @NonNull TextView imageSubheadlineText, @NonNull MaterialButton linkTextButton,
      @NonNull ImageView listItem1Check, @NonNull TextView listItem1Text,
      @NonNull ImageView listItem2Check, @NonNull TextView listItem2Text,
      @NonNull ImageView listItem3Check, @NonNull TextView listItem3Text,
      @NonNull ImageView listItem4Check, @NonNull TextView listItem4Text,
      @NonNull ImageView listItem5Check, @NonNull TextView listItem5Text,
      @NonNull ImageView listItem6Check, @NonNull TextView listItem6Text,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView bodyText,
      @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.copyrightContainer = copyrightContainer;
    this.copyrightIcon = copyrightIcon;
    this.copyrightText = copyrightText;
    this.headlineText = headlineText;
    this.imageSubheadlineText = imageSubheadlineText;
    this.linkTextButton = linkTextButton;
    this.listItem1Check = listItem1Check;
    this.listItem1Text = listItem1Text;
    this.listItem2Check = listItem2Check;
    this.listItem2Text = listItem2Text;
    this.listItem3Check = listItem3Check;
    this.listItem3Text = listItem3Text;
    this.listItem4Check = listItem4Check;
    this.listItem4Text = listItem4Text;
    this.listItem5Check = listItem5Check;
    this.listItem5Text = listItem5Text;
    this.listItem6Check = listItem6Check;
    this.listItem6Text = listItem6Text;
    this.constraintLayout = constraintLayout;
    this.bodyText = bodyText;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaserImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root pick up the parent's layout parameters.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_teaser_image_text_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static TeaserImageTextBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. After a break it still holds the id that was not found.
    int id;
    // Each failed null check breaks out of this labeled block, skipping the return and reaching
    // the exception below, so the lookups stop at the first missing view.
    missingId: {
      id = R.id.teaser_image_text_module_copyright_container_Fl;
      FrameLayout copyrightContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyrightContainer == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_copyright_icon_Iv;
      ImageView copyrightIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyrightIcon == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_copyright_text_Tv;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_headline_Tv;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_image_subheadline_Tv;
      TextView imageSubheadlineText = ViewBindings.findChildViewById(rootView, id);
      if (imageSubheadlineText == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_link_text_Bn;
      MaterialButton linkTextButton = ViewBindings.findChildViewById(rootView, id);
      if (linkTextButton == null) {
        break missingId;
      }

      // For each row the check icon is looked up before its text. If row 3 has no icon, its text
      // is never searched and the error names the icon.
      id = R.id.teaser_image_text_module_list_item_1_check_Iv;
      ImageView listItem1Check = ViewBindings.findChildViewById(rootView, id);
      if (listItem1Check == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_1_text_Tv;
      TextView listItem1Text = ViewBindings.findChildViewById(rootView, id);
      if (listItem1Text == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_2_check_Iv;
      ImageView listItem2Check = ViewBindings.findChildViewById(rootView, id);
      if (listItem2Check == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_2_text_Tv;
      TextView listItem2Text = ViewBindings.findChildViewById(rootView, id);
      if (listItem2Text == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_3_check_Iv;
      ImageView listItem3Check = ViewBindings.findChildViewById(rootView, id);
      if (listItem3Check == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_3_text_Tv;
      TextView listItem3Text = ViewBindings.findChildViewById(rootView, id);
      if (listItem3Text == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_4_check_Iv;
      ImageView listItem4Check = ViewBindings.findChildViewById(rootView, id);
      if (listItem4Check == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_4_text_Tv;
      TextView listItem4Text = ViewBindings.findChildViewById(rootView, id);
      if (listItem4Text == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_5_check_Iv;
      ImageView listItem5Check = ViewBindings.findChildViewById(rootView, id);
      if (listItem5Check == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_5_text_Tv;
      TextView listItem5Text = ViewBindings.findChildViewById(rootView, id);
      if (listItem5Text == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_6_check_Iv;
      ImageView listItem6Check = ViewBindings.findChildViewById(rootView, id);
      if (listItem6Check == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_list_item_6_text_Tv;
      TextView listItem6Text = ViewBindings.findChildViewById(rootView, id);
      if (listItem6Text == null) {
        break missingId;
      }

      // This assignment has no id and no null check, so it cannot break out of the block. It
      // throws ClassCastException instead if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.teaser_image_text_module_text_Tv;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.teaser_image_text_module_title_image_Iv;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The root is cast a second time here, so the root argument and the constraintLayout
      // argument are the same object.
      return new TeaserImageTextBinding((ConstraintLayout) rootView, copyrightContainer,
          copyrightIcon, copyrightText, headlineText, imageSubheadlineText, linkTextButton,
          listItem1Check, listItem1Text, listItem2Check, listItem2Text, listItem3Check,
          listItem3Text, listItem4Check, listItem4Text, listItem5Check, listItem5Text,
          listItem6Check, listItem6Text, constraintLayout, bodyText, titleImage);
    }
    // Example: if listItem4Text is missing, id equals
    // R.id.teaser_image_text_module_list_item_4_text_Tv, and the message is the fixed prefix
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
