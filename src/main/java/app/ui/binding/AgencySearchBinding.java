/*
 * Wraps an already inflated agency search layout, whose root must be a LinearLayout, and gives
 * typed access to its button, list container, recycler, edit text and title. The static bind
 * method is the only entry point: it looks up each expected child by id, throws on the first one
 * absent, and otherwise passes the views to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cytafen.pushapp.R;

public final class AgencySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton agencySearchButton;

  @NonNull
  public final RelativeLayout searchListContainer;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextView searchTitle;

  /**
   * Takes the list row and the text input layout but assigns neither, so callers can reach only
   * the five public views and the root.
   */
  private AgencySearchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton agencySearchButton,
      @NonNull RelativeLayout searchListContainer, @NonNull LinearLayout searchListRow,
      @NonNull RecyclerView searchRecycler, @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchInputLayout, @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.agencySearchButton = agencySearchButton;
    this.searchListContainer = searchListContainer;
    this.searchRecycler = searchRecycler;
    this.searchEditText = searchEditText;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgencySearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed check it still names the view that
    // was not found.
    int id;
    // A null result breaks out of this labeled block, skipping the return and reaching the
    // exception below. The lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.agency_search_Btn;
      MaterialButton agencySearchButton = ViewBindings.findChildViewById(rootView, id);
      if (agencySearchButton == null) {
        break missingId;
      }

      id = R.id.agency_search_list_container;
      RelativeLayout searchListContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchListContainer == null) {
        break missingId;
      }

      id = R.id.agency_search_list_row;
      // bind fails if the row is absent, even though the binding keeps no reference to it. The
      // same holds for the input layout below.
      LinearLayout searchListRow = ViewBindings.findChildViewById(rootView, id);
      if (searchListRow == null) {
        break missingId;
      }

      id = R.id.agency_search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.agency_search_search_Et;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.agency_search_search_Il;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.agency_search_title_Tv;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after every child was found.
      return new AgencySearchBinding((LinearLayout) rootView, agencySearchButton,
          searchListContainer, searchListRow, searchRecycler, searchEditText, searchInputLayout,
          searchTitle);
    }
    // Example: if the recycler is absent, id still equals R.id.agency_search_recycler, so the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
