/*
 * Wraps the list_item_teaser_combination_b layout, whose RelativeLayout root must contain a
 * RecyclerView under component_rv; inflate creates the layout and bind checks and stores that
 * single child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeaserCombinationBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * The only child kept. No adapter or layout manager is set here; bind only locates the view.
     */
    public final RecyclerView recyclerView;

    private TeaserCombinationBinding(RelativeLayout rootView,
                                     RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TeaserCombinationBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent's layout params apply; addView runs only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.list_item_teaser_combination_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TeaserCombinationBinding bind(View rootView) {
        // With a single required view, the id is fixed and no labelled block is needed; failure is
        // thrown inline.
        int id = R.id.component_rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException
        // is thrown here.
        return new TeaserCombinationBinding((RelativeLayout) rootView, recyclerView);
    }
}
