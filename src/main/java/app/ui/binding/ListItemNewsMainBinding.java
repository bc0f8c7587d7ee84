/*
 * Inflates or binds a LinearLayout-rooted item with a body text, an image, a small title and a
 * title. inflate builds the view from its layout resource and delegates to bind. bind looks up the
 * four children in that order, casting the root once the body and image are found, and throws a
 * NullPointerException naming the first missing id.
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

public final class ListItemNewsMainBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mainBody;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final TextView smallTitle;

    @NonNull
    public final TextView title;

    /**
     * rootView and containerLayout both receive the root from bind, so they are the same object.
     */
    private ListItemNewsMainBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView mainBody,
            @NonNull ImageView mainImage,
            @NonNull LinearLayout containerLayout,
            @NonNull TextView smallTitle,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.mainBody = mainBody;
        this.mainImage = mainImage;
        this.smallTitle = smallTitle;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNewsMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed with attachToParent false so the root gets layout parameters for that
        // parent; the attach step below then adds it.
        View view = inflater.inflate(R.layout.list_item_teaser_combination_b_news_main, parent, false);
        // Requires a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListItemNewsMainBinding bind(@NonNull View view) {
        int id = R.id.news_main_body_Tv;
        TextView mainBody = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (mainBody != null) {
            id = R.id.news_main_Iv;
            ImageView mainImage = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (mainImage != null) {
                // The cast happens after two lookups. A wrong root type combined with a missing
                // body or image reports the missing view; otherwise it raises ClassCastException.
                LinearLayout containerLayout = (LinearLayout) view;

                id = R.id.news_main_small_title_Tv;
                TextView smallTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (smallTitle != null) {
                    id = R.id.news_main_title_Tv;
                    TextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        return new ListItemNewsMainBinding(containerLayout, mainBody, mainImage, containerLayout, smallTitle, title);
                    }
                }
            }
        }

        // Example: with body, image and small title present but news_main_title_Tv missing, id is
        // left at news_main_title_Tv, which the message names through getResourceName.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
