/*
 * Gives typed access to the children of an already inflated current-events layout: a no-connection
 * container, a reload button, a swipe-refresh wrapper, a teaser list and a tab strip. Instances
 * come only from bind, which looks each child up by id in a fixed order and either returns a fully
 * populated binding or throws naming the first absent view. The private constructor just stores
 * what bind found, so each field is assigned once and stays final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the current events screen; the root is checked by cast in bind.
 */
public final class CurrentEventsBinding implements ViewBinding {
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout noInternetContainer;

  @NonNull
  public final MaterialButton reloadButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView teaserList;

  @NonNull
  public final TabLayout tabLayout;

  private CurrentEventsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noInternetContainer, @NonNull MaterialButton reloadButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView teaserList,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.noInternetContainer = noInternetContainer;
    this.reloadButton = reloadButton;
    this.swipeRefresh = swipeRefresh;
    this.teaserList = teaserList;
    this.tabLayout = tabLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id just tried, so
    // the code after the block can name it; the return is reached only when all five lookups
    // succeeded.
    missingId: {
      id = R.id.current_events_no_internet_container;
      LinearLayout noInternetContainer = ViewBindings.findChildViewById(rootView, id);
      if (noInternetContainer == null) {
        break missingId;
      }

      id = R.id.current_events_reload_Btn;
      MaterialButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.current_events_Sr;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.current_events_teaser_list_Rv;
      RecyclerView teaserList = ViewBindings.findChildViewById(rootView, id);
      if (teaserList == null) {
        break missingId;
      }

      id = R.id.current_events_Tl;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view exception.
      return new CurrentEventsBinding((LinearLayout) rootView, noInternetContainer, reloadButton,
          swipeRefresh, teaserList, tabLayout);
    }
    // Example: with the reload button absent, id still equals R.id.current_events_reload_Btn, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
