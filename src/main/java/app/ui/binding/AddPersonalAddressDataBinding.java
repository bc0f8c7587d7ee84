/*
 * Gives typed access to the views of a ScrollView-rooted address form: a country spinner, street,
 * house number, zip code and city inputs, an additional-info text field, a search message, back
 * and save buttons, an input-fields container and a progress bar. bind searches the root's
 * children for eighteen ids in a fixed order and constructs the binding only when every one is
 * found. The first missing id ends the search with a NullPointerException naming it. The
 * constructor then keeps eleven of those views in public fields, under shorter names than the ids
 * they came from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;
import com.cytafen.pushapp.ui.customviews.IgmAutoCompleteTextView;

public final class AddPersonalAddressDataBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view given to bind, cast to ScrollView; getRoot returns it unchanged.
     */
    private final ScrollView rootView;
    /**
     * Typed as a plain EditText, while the street, house number, zip code and city fields use
     * IgmAutoCompleteTextView. Changing the view class in the layout requires changing the type
     * here as well, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final EditText additionalInfoValue;

    /**
     * Bound from add_personal_address_data_agency_search_message_Tv; bind treats it as required
     * like every other field, so the layout must contain it.
     */
    @NonNull
    public final TextView agencySearchMessage;

    @NonNull
    public final MaterialButton backButton;

    /**
     * Holds the view found under add_personal_address_data_city_value_Et. The field drops the Et
     * suffix that the id and the constructor parameter carry, and the street, house number and zip
     * code fields follow the same pattern.
     */
    @NonNull
    public final IgmAutoCompleteTextView cityValue;

    /**
     * Only located here; nothing in this class gives it an adapter or a selection.
     */
    @NonNull
    public final Spinner countrySelector;

    @NonNull
    public final IgmAutoCompleteTextView houseNumberValue;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final IgmAutoCompleteTextView streetValue;

    @NonNull
    public final IgmAutoCompleteTextView zipCodeValue;

    /**
     * Found under address_input_fields_Ll, which lacks the add_personal_address_data prefix that
     * the other lookups in bind share.
     */
    @NonNull
    public final LinearLayout inputFields;

    /**
     * Found under saving_progress_Pb, the same id AddContactDataBinding looks up.
     * findChildViewById only searches beneath the view passed to bind, so each layout can carry
     * its own view with this id without clashing.
     */
    @NonNull
    public final ProgressBar savingProgress;

    /**
     * Takes the eighteen children positionally, in the order bind passes them. Many neighbours are
     * TextViews, so swapping two of them in the call would still compile yet bind the wrong views.
     */
    private AddPersonalAddressDataBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView additionalInfoTitleTv,
            @NonNull EditText additionalInfoValueEt,
            @NonNull TextView agencySearchMessageTv,
            @NonNull MaterialButton backButton,
            @NonNull TextView cityTitleTv,
            @NonNull IgmAutoCompleteTextView cityValueEt,
            @NonNull Spinner countrySelectorSp,
            @NonNull TextView descriptionTv,
            @NonNull TextView houseNumberTitleTv,
            @NonNull IgmAutoCompleteTextView houseNumberValueEt,
            @NonNull MaterialButton saveButton,
            @NonNull TextView streetTitleTv,
            @NonNull IgmAutoCompleteTextView streetValueEt,
            @NonNull TextView titleTv,
            @NonNull TextView zipCodeTitleTv,
            @NonNull IgmAutoCompleteTextView zipCodeValueEt,
            @NonNull LinearLayout inputFieldsLl,
            @NonNull ProgressBar savingProgress
    ) {
        // Parameters with Et, Tv, Sp and Ll suffixes land in fields named without them; for
        // example, countrySelectorSp becomes countrySelector and inputFieldsLl becomes
        // inputFields.
        this.rootView = rootView;
        this.additionalInfoValue = additionalInfoValueEt;
        this.agencySearchMessage = agencySearchMessageTv;
        this.backButton = backButton;
        this.cityValue = cityValueEt;
        this.countrySelector = countrySelectorSp;
        this.houseNumberValue = houseNumberValueEt;
        this.saveButton = saveButton;
        this.streetValue = streetValueEt;
        this.zipCodeValue = zipCodeValueEt;
        this.inputFields = inputFieldsLl;
        this.savingProgress = savingProgress;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers get the concrete root
     * without casting.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Runs eighteen nested lookups, one per required child, and reassigns id before each so the
     * throw at the end reports the id that first came back null. Views found earlier are dropped
     * if a later one is missing.
     */
    @NonNull
    public static AddPersonalAddressDataBinding bind(@NonNull View view) {
        // Lookups go roughly alphabetically by id name, with address_input_fields_Ll and
        // saving_progress_Pb last; this order decides which id is reported when several are
        // missing.
        int id = R.id.add_personal_address_data_additional_info_title_Tv;
        TextView additionalInfoTitleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (additionalInfoTitleTv != null) {
            id = R.id.add_personal_address_data_additional_info_value_Et;
            EditText additionalInfoValueEt = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (additionalInfoValueEt != null) {
                id = R.id.add_personal_address_data_agency_search_message_Tv;
                TextView agencySearchMessageTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (agencySearchMessageTv != null) {
                    id = R.id.add_personal_address_data_back_Btn;
                    MaterialButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (backButton != null) {
                        id = R.id.add_personal_address_data_city_title_Tv;
                        TextView cityTitleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (cityTitleTv != null) {
                            id = R.id.add_personal_address_data_city_value_Et;
                            // findChildViewById returns whatever view carries the id, and the
                            // assignment casts it to IgmAutoCompleteTextView. A view of another
                            // class under this id therefore throws ClassCastException rather than
                            // reaching the missing-view message.
                            IgmAutoCompleteTextView cityValueEt = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (cityValueEt != null) {
                                id = R.id.add_personal_address_data_country_selector_Sp;
                                Spinner countrySelectorSp = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (countrySelectorSp != null) {
                                    id = R.id.add_personal_address_data_description_Tv;
                                    TextView descriptionTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (descriptionTv != null) {
                                        id = R.id.add_personal_address_data_house_number_title_Tv;
                                        TextView houseNumberTitleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (houseNumberTitleTv != null) {
                                            id = R.id.add_personal_address_data_house_number_value_Et;
                                            IgmAutoCompleteTextView houseNumberValueEt = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (houseNumberValueEt != null) {
                                                id = R.id.add_personal_address_data_save_Btn;
                                                MaterialButton saveButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (saveButton != null) {
                                                    id = R.id.add_personal_address_data_street_title_Tv;
                                                    TextView streetTitleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (streetTitleTv != null) {
                                                        id = R.id.add_personal_address_data_street_value_Et;
                                                        IgmAutoCompleteTextView streetValueEt = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (streetValueEt != null) {
                                                            id = R.id.add_personal_address_data_title_Tv;
                                                            TextView titleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (titleTv != null) {
                                                                id = R.id.add_personal_address_data_zip_code_title_Tv;
                                                                TextView zipCodeTitleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (zipCodeTitleTv != null) {
                                                                    id = R.id.add_personal_address_data_zip_code_value_Et;
                                                                    IgmAutoCompleteTextView zipCodeValueEt = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (zipCodeValueEt != null) {
                                                                        id = R.id.address_input_fields_Ll;
                                                                        LinearLayout inputFieldsLl = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (inputFieldsLl != null) {
                                                                            // Last lookup; once it succeeds, all eighteen
                                                                            // children are known to exist.
                                                                            id = R.id.saving_progress_Pb;
                                                                            ProgressBar savingProgress = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (savingProgress != null) {
                                                                                // The root is cast to ScrollView only here, after
                                                                                // all children were found, so a wrongly typed root
                                                                                // surfaces as ClassCastException instead of a
                                                                                // missing-view error.
                                                                                return new AddPersonalAddressDataBinding(
                                                                                        (ScrollView) view,
                                                                                        additionalInfoTitleTv,
                                                                                        additionalInfoValueEt,
                                                                                        agencySearchMessageTv,
                                                                                        backButton,
                                                                                        cityTitleTv,
                                                                                        cityValueEt,
                                                                                        countrySelectorSp,
                                                                                        descriptionTv,
                                                                                        houseNumberTitleTv,
                                                                                        houseNumberValueEt,
                                                                                        saveButton,
                                                                                        streetTitleTv,
                                                                                        streetValueEt,
                                                                                        titleTv,
                                                                                        zipCodeTitleTv,
                                                                                        zipCodeValueEt,
                                                                                        inputFieldsLl,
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if every view up to the street title exists but
        // add_personal_address_data_street_value_Et does not, id still holds that value and the
        // message gives its full resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
