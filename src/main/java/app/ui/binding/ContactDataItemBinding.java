/*
 * Wraps the list_item_contact_data layout: two image views, a title text and an editable value
 * field. inflate creates the layout and delegates to bind. bind resolves each child by id in a
 * fixed order. It either returns a binding with all four references set or throws, naming the
 * first id it could not find. Callers read the public fields directly; the binding holds no other
 * state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactDataItemBinding implements ViewBinding {
    /**
     * The root given to bind; the layout root must be a ConstraintLayout or the cast in bind
     * fails.
     */
    private final ConstraintLayout rootView;

    public final ImageView deleteIcon;

    public final ImageView editIcon;

    public final TextView titleText;

    /**
     * Typed as EditText, so the view under contact_data_value_Et must be an EditText or a
     * subclass. Otherwise the cast in bind throws ClassCastException instead of the
     * NullPointerException used for absent views.
     */
    public final EditText valueEditText;

    private ContactDataItemBinding(ConstraintLayout rootView, ImageView deleteIcon,
                                   ImageView editIcon, TextView titleText,
                                   EditText valueEditText) {
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.titleText = titleText;
        this.valueEditText = valueEditText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ContactDataItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent's layout params still apply. The manual addView
        // runs only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.list_item_contact_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactDataItemBinding bind(View rootView) {
        // Reassigned to each id just before its lookup; its value after the labelled block
        // identifies the failing view.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            id = R.id.contact_data_delete_Iv;
            ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.contact_data_edit_Iv;
            ImageView editIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.contact_data_title_Tv;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.contact_data_value_Et;
            EditText valueEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (valueEditText == null) {
                break missingId;
            }

            return new ContactDataItemBinding((ConstraintLayout) rootView, deleteIcon, editIcon,
                    titleText, valueEditText);
        }
        // Example: if both image views are present but contact_data_title_Tv is absent, the block
        // is left at the third check. valueEditText is never looked up, and the exception names
        // contact_data_title_Tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
