/*
 * Gives typed access to the children of one ConstraintLayout-rooted layout: a back and a save
 * button, a type spinner with its title, a value input and a progress bar. The static bind method
 * looks up nine child ids in a fixed order. It returns a new binding once all nine are found, and
 * otherwise throws with the resource name of the first id it could not find. The private
 * constructor is reached only from bind, and getRoot hands back the view bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

public final class AddContactDataBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view passed to bind, kept so getRoot can return it; every view held in the public fields
     * sits beneath it.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final Spinner typeSelector;

    @NonNull
    public final TextView typeTitle;

    @NonNull
    public final EditText valueInput;

    @NonNull
    public final ProgressBar savingProgress;

    /**
     * Called only by bind after every lookup returned non-null, which is why no public field can
     * hold null.
     */
    private AddContactDataBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backButton,
            @NonNull MaterialButton saveButton,
            @NonNull Spinner typeSelector,
            @NonNull TextView typeTitle,
            @NonNull EditText valueInput,
            @NonNull TextView descriptionTv,
            @NonNull TextView titleTv,
            @NonNull FrameLayout saveContainerFl,
            @NonNull ProgressBar savingProgress
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.typeSelector = typeSelector;
        this.typeTitle = typeTitle;
        this.valueInput = valueInput;
        this.savingProgress = savingProgress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested in the previous one's null check, so a later id is tried only after
     * all earlier ones were found. id is reassigned before every lookup so that, on failure, it
     * still holds the id that came back null.
     */
    @NonNull
    public static AddContactDataBinding bind(@NonNull View view) {
        int id = R.id.add_contact_data_back_Btn;
        MaterialButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.add_contact_data_save_Btn;
            MaterialButton saveButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (saveButton != null) {
                id = R.id.add_contact_data_type_selector_Sp;
                Spinner typeSelector = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (typeSelector != null) {
                    id = R.id.add_contact_data_type_Tv;
                    TextView typeTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (typeTitle != null) {
                        id = R.id.add_contact_data_value_Et;
                        EditText valueInput = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (valueInput != null) {
                            // The description, title and save-container lookups count like the
                            // rest: a layout lacking any of these three ids makes bind throw. The
                            // first two use the add_personal_data prefix rather than
                            // add_contact_data.
                            id = R.id.add_personal_data_description_Tv;
                            TextView descriptionTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (descriptionTv != null) {
                                id = R.id.add_personal_data_title_Tv;
                                TextView titleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (titleTv != null) {
                                    id = R.id.save_container_Fl;
                                    FrameLayout saveContainerFl = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (saveContainerFl != null) {
                                        id = R.id.saving_progress_Pb;
                                        ProgressBar savingProgress = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (savingProgress != null) {
                                            // The cast runs only after all nine children were
                                            // found, so a root that is not a ConstraintLayout
                                            // fails here with ClassCastException rather than with
                                            // the missing-view message.
                                            return new AddContactDataBinding(
                                                    (ConstraintLayout) view,
                                                    backButton,
                                                    saveButton,
                                                    typeSelector,
                                                    typeTitle,
                                                    valueInput,
                                                    descriptionTv,
                                                    titleTv,
                                                    saveContainerFl,
                                                    savingProgress
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null. Example: the back and save buttons exist but the
        // spinner does not, so id still holds add_contact_data_type_selector_Sp and the message
        // ends with that id's full resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
