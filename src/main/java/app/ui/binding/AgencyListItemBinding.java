/*
 * Holds typed references to the views of the list_item_agency_list layout. inflate builds that
 * layout for a parent and hands the new tree to bind. bind can also be called alone on a view
 * inflated elsewhere; it looks up each required child by id. Instances come only from bind, so
 * every public field is non-null once an object exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AgencyListItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands back this same instance.
   */
  private final RelativeLayout rootView;

  public final TextView agencyListPlaceText;

  public final LinearLayout agencyListRoot;

  public final TextView agencyListUnitText;

  public final TextView agencyListZipcodeText;

  private AgencyListItemBinding(RelativeLayout rootView,
      TextView agencyListPlaceText, LinearLayout agencyListRoot,
      TextView agencyListUnitText, TextView agencyListZipcodeText) {
    this.rootView = rootView;
    this.agencyListPlaceText = agencyListPlaceText;
    this.agencyListRoot = agencyListRoot;
    this.agencyListUnitText = agencyListUnitText;
    this.agencyListZipcodeText = agencyListZipcodeText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AgencyListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view but still lets parent supply layout
    // params. Attaching is then done by hand below, so a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.list_item_agency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AgencyListItemBinding bind(View rootView) {
    // Set just before each lookup, so after a break it names the view that was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.agency_list_place_Tv;
      TextView agencyListPlaceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agencyListPlaceText == null) {
        break missingId;
      }

      id = R.id.agency_list_root;
      LinearLayout agencyListRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (agencyListRoot == null) {
        break missingId;
      }

      id = R.id.agency_list_unit_Tv;
      TextView agencyListUnitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agencyListUnitText == null) {
        break missingId;
      }

      id = R.id.agency_list_zipcode_Tv;
      TextView agencyListZipcodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agencyListZipcodeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, rather
      // than the NullPointerException used for absent children.
      return new AgencyListItemBinding((RelativeLayout) rootView, agencyListPlaceText,
          agencyListRoot, agencyListUnitText, agencyListZipcodeText);
    }
    // Example: if agency_list_place_Tv is found but agency_list_root is not, id still holds
    // R.id.agency_list_root. The unit and zipcode views are never searched, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
