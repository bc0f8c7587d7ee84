/*
 * Gives typed access to a RelativeLayout-rooted layout with a WebView, a no-internet button and
 * its layout, and a swipe-refresh container. bind finds the four views in that order, throws a
 * NullPointerException naming the first missing ID, and otherwise stores all four plus the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Set from webview_no_internet_Btn, the second lookup in bind.
     */
    public final MaterialButton noInternetButton;

    /**
     * Set from webview_no_internet_Layout, which must be a LinearLayout for bind's cast.
     */
    public final LinearLayout noInternetLayout;

    /**
     * Set from webview_Sr, the last lookup in bind.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Set from R.id.webview, the first lookup. If the WebView is missing, none of the other views
     * are searched for.
     */
    public final WebView webView;

    /**
     * The parameter order matches bind's lookup order, starting with the WebView, not the field
     * declaration order.
     */
    private WebViewBinding (
            final RelativeLayout rootView,
            WebView webView,
            MaterialButton noInternetButton,
            LinearLayout noInternetLayout,
            SwipeRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.webView = webView;
        this.noInternetButton = noInternetButton;
        this.noInternetLayout = noInternetLayout;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * All four views must be found, and rootView must be a RelativeLayout for the cast in the
     * constructor call.
     */
    public static WebViewBinding bind (final View rootView) {
        int id = R.id.webview;
        final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
            id = R.id.webview_no_internet_Btn;
            final MaterialButton noInternetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (noInternetButton != null) {
                id = R.id.webview_no_internet_Layout;
                final LinearLayout noInternetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (noInternetLayout != null) {
                    id = R.id.webview_Sr;
                    final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        return new WebViewBinding((RelativeLayout) rootView,
                                webView,
                                noInternetButton,
                                noInternetLayout,
                                refreshLayout
                        );
                    }
                }
            }
        }
        // id is the first required view that was not found
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Example: if the WebView and button exist but webview_no_internet_Layout does not, id
        // holds that layout's ID when getResourceName builds the message.
        throw new NullPointerException(message);
    }
}
