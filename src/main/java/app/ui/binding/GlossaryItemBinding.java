/*
 * Gives typed access to the text views of the list_item_glossary_item layout. inflate creates the
 * item view and passes it to bind. bind finds six children by id in order, including a divider,
 * and stops at the first one not found. The divider is passed to the constructor but kept in no
 * field. The layout must still contain it for bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GlossaryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descriptionText;

  public final TextView detailsLinkText;

  public final TextView letterText;

  public final TextView modifiedAtText;

  public final TextView titleText;

  private GlossaryItemBinding(ConstraintLayout rootView,
      TextView descriptionText, TextView detailsLinkText, View dividerView,
      TextView letterText, TextView modifiedAtText,
      TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.detailsLinkText = detailsLinkText;
    this.letterText = letterText;
    this.modifiedAtText = modifiedAtText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GlossaryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent's layout params apply; the view is added to parent by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_glossary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GlossaryItemBinding bind(View rootView) {
    // Holds the id being searched; after a break it is the first id that returned null.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.item_glossary_item_description_Tv;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.item_glossary_item_details_link_Tv;
      TextView detailsLinkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsLinkText == null) {
        break missingId;
      }

      id = R.id.item_glossary_item_divider_V;
      // Fetched as a plain View with no cast, so any widget type under this id satisfies the
      // check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.item_glossary_item_letter_Tv;
      TextView letterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      id = R.id.item_glossary_item_modified_at_Tv;
      TextView modifiedAtText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modifiedAtText == null) {
        break missingId;
      }

      id = R.id.item_glossary_item_title_Tv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new GlossaryItemBinding((ConstraintLayout) rootView, descriptionText, detailsLinkText,
          dividerView, letterText, modifiedAtText, titleText);
    }
    // Example: if the description and details-link views exist but item_glossary_item_divider_V
    // does not, id holds the divider's id. The message carries its full resource name; the letter,
    // modified-at and title views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
