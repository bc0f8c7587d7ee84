/*
 * Gives typed access to a RelativeLayout-rooted layout containing a header with previous and next
 * navigation images, a title, a swipe-refresh container, a WebView, and a no-internet container
 * with a reload button. bind looks up eight views in a fixed order, each only after the previous
 * one was found. It throws a NullPointerException naming the first missing ID, and otherwise
 * stores all eight as public final fields next to the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TickerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Set from fragment_dictionary_reload_Mb, which does not share the ticker_ prefix of the other
     * IDs here. It is the first lookup in bind.
     */
    public final MaterialButton reloadButton;

    /**
     * Set from ticker_header and cast to RelativeLayout, the same type as the root, but it is a
     * separate child view.
     */
    public final RelativeLayout headerLayout;

    /**
     * Set from ticker_next_nav_item_Btn and typed as ImageView, so any ImageView subclass in the
     * layout passes the cast.
     */
    public final ImageView nextNavItemButton;

    /**
     * Set from ticker_no_internet_container, which bind requires to be a LinearLayout.
     */
    public final LinearLayout noInternetContainer;

    /**
     * Set from ticker_previous_nav_item_Btn. Unlike nextNavItemButton, it is cast to
     * AppCompatImageView, so a plain ImageView with this ID fails with a ClassCastException.
     */
    public final AppCompatImageView previousNavItemButton;

    /**
     * Set from ticker_Sr, which must be a SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Set from ticker_title_Tv.
     */
    public final TextView titleText;

    /**
     * Set from ticker_Wv, the last lookup in bind.
     */
    public final WebView webView;

    /**
     * The parameters follow bind's lookup order. Each field is assigned from the parameter of the
     * same name.
     */
    private TickerBinding (
            final RelativeLayout rootView,
            final MaterialButton reloadButton,
            final RelativeLayout headerLayout,
            final ImageView nextNavItemButton,
            final LinearLayout noInternetContainer,
            final AppCompatImageView previousNavItemButton,
            final SwipeRefreshLayout refreshLayout,
            final TextView titleText,
            final WebView webView
    ) {
        this.rootView = rootView;
        this.reloadButton = reloadButton;
        this.headerLayout = headerLayout;
        this.nextNavItemButton = nextNavItemButton;
        this.noInternetContainer = noInternetContainer;
        this.previousNavItemButton = previousNavItemButton;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Eight nested lookups. The root is cast to RelativeLayout only after all eight succeed.
     */
    public static TickerBinding bind (final View rootView) {
        // id is reassigned before each lookup, so when bind fails it names the step that failed.
        int id = R.id.fragment_dictionary_reload_Mb;
        final MaterialButton reloadButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (reloadButton != null) {
            id = R.id.ticker_header;
            final RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = R.id.ticker_next_nav_item_Btn;
                final ImageView nextNavItemButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (nextNavItemButton != null) {
                    id = R.id.ticker_no_internet_container;
                    final LinearLayout noInternetContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (noInternetContainer != null) {
                        id = R.id.ticker_previous_nav_item_Btn;
                        final AppCompatImageView previousNavItemButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (previousNavItemButton != null) {
                            id = R.id.ticker_Sr;
                            final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                            if (refreshLayout != null) {
                                id = R.id.ticker_title_Tv;
                                final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.ticker_Wv;
                                    final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                                    if (webView != null) {
                                        return new TickerBinding(
                                                (RelativeLayout) rootView,
                                                reloadButton,
                                                headerLayout,
                                                nextNavItemButton,
                                                noInternetContainer,
                                                previousNavItemButton,
                                                refreshLayout,
                                                titleText,
                                                webView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the first required view that was not found
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Example: if the reload button, header and next button are found but
        // ticker_no_internet_container is missing, id holds that container's ID, and the remaining
        // four lookups never run.
        throw new NullPointerException(message);
    }
}
