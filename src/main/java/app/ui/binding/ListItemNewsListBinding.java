/*
 * Inflates or binds a LinearLayout-rooted list item with an image, a small title and a title.
 * inflate creates the view from its layout and hands it to bind, which checks the three child ids
 * in order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytafen.pushapp.R;

public final class ListItemNewsListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView smallTitle;

    @NonNull
    public final TextView title;

    /**
     * containerLayout receives the same LinearLayout as rootView from bind.
     */
    private ListItemNewsListBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView image,
            @NonNull LinearLayout containerLayout,
            @NonNull TextView smallTitle,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.image = image;
        this.smallTitle = smallTitle;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNewsListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToParent false lets the inflater give the root layout
        // parameters for that parent before it is added manually below.
        View view = inflater.inflate(R.layout.list_item_teaser_combination_b_news_list, parent, false);
        // parent must be non-null here, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListItemNewsListBinding bind(@NonNull View view) {
        int id = R.id.news_list_Iv;
        ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (image != null) {
            // The root cast sits after the image check. A root that is not a LinearLayout
            // therefore throws NullPointerException if the image is missing, and
            // ClassCastException otherwise.
            LinearLayout containerLayout = (LinearLayout) view;

            id = R.id.news_list_small_title_Tv;
            TextView smallTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (smallTitle != null) {
                id = R.id.news_list_title_Tv;
                TextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    return new ListItemNewsListBinding(containerLayout, image, containerLayout, smallTitle, title);
                }
            }
        }

        // id holds the last id tried. For example, with the image found but
        // news_list_small_title_Tv absent, the message names news_list_small_title_Tv.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
