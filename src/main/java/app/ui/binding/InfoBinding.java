/*
 * Wraps an inflated screen whose root is a LinearLayout and exposes five of its children, a
 * no-internet container, a reload button, a SwipeRefreshLayout, a TabLayout and a RecyclerView, as
 * final fields. The constructor is private, so bind is the only way to get an instance. It looks
 * up each child by resource ID in a fixed order and either returns a binding holding all five or
 * throws a NullPointerException naming the first one it could not find.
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

public final class InfoBinding implements ViewBinding {
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout noInternetContainer;

  @NonNull
  public final MaterialButton reloadButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView teaserList;

  private InfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noInternetContainer, @NonNull MaterialButton reloadButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull RecyclerView teaserList) {
    this.rootView = rootView;
    this.noInternetContainer = noInternetContainer;
    this.reloadButton = reloadButton;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.teaserList = teaserList;
  }
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names exactly the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; a break is the only way out of the block that does not return.
    missingId: {
      id = R.id.info_no_internet_container;
      LinearLayout noInternetContainer = ViewBindings.findChildViewById(rootView, id);
      if (noInternetContainer == null) {
        break missingId;
      }

      id = R.id.info_reload_Btn;
      MaterialButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.info_Sr;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.info_Tl;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.infos_teaser_list_Rv;
      RecyclerView teaserList = ViewBindings.findChildViewById(rootView, id);
      if (teaserList == null) {
        break missingId;
      }

      // The cast runs only after all five children were found, so a root of another type fails
      // here with a ClassCastException rather than the missing-view message.
      return new InfoBinding((LinearLayout) rootView, noInternetContainer, reloadButton,
          swipeRefresh, tabLayout, teaserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
