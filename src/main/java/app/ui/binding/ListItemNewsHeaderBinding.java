/*
 * Inflates or binds a RelativeLayout-rooted header item whose only required child is a title text;
 * the root itself doubles as the container layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytafen.pushapp.R;

public final class ListItemNewsHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final TextView title;

    /**
     * bind passes the same RelativeLayout as both rootView and containerLayout, so getRoot and the
     * containerLayout field refer to one object.
     */
    private ListItemNewsHeaderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout containerLayout,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.title = title;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNewsHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false still passes parent, so the root gets layout
        // parameters suited to that parent. When attachToParent is true, parent must not be null,
        // since addView is called on it.
        View view = inflater.inflate(R.layout.list_item_teaser_combination_b_news_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListItemNewsHeaderBinding bind(@NonNull View view) {
        // The root is taken by cast rather than by lookup, because findChildViewById only searches
        // beneath the given view. The cast runs before the title check, so a root that is not a
        // RelativeLayout fails with ClassCastException first.
        RelativeLayout containerLayout = (RelativeLayout) view;

        int titleId = R.id.header_title;
        TextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, titleId);
        if (title != null) {
            return new ListItemNewsHeaderBinding(containerLayout, containerLayout, title);
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(titleId))
        );
    }
}
