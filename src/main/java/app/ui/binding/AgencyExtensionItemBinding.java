/*
 * Gives typed access to the views of the list_item_agency_extension_list layout, so callers can
 * reach each view without looking it up again. inflate builds the layout, adds it to a parent when
 * asked, and passes the new view to bind. bind looks up each required child by resource ID in a
 * fixed order. If any is missing, it throws a NullPointerException naming the first missing ID;
 * otherwise it passes all of them to the private constructor. The constructor stores the root and
 * the public fields, which are final, so a binding always refers to the views of the one row it
 * was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind or inflate, because the constructor is private. Each instance
 * holds references into a single inflated view tree and does not copy or track views beyond that.
 */
public final class AgencyExtensionItemBinding implements ViewBinding {

    /**
     * Set from agency_detail_extension_friday_afternoon_Tv. Like every weekday field, bind finds
     * it by ID inside the root's tree, and it is never reassigned afterwards.
     */
    public final TextView fridayAfternoonText;

    /**
     * Set from agency_detail_extension_friday_container. bind casts that view to MaterialCardView,
     * so a view of another type with this ID causes a ClassCastException instead of the
     * missing-view error.
     */
    public final MaterialCardView fridayContainer;

    /**
     * Set from agency_detail_extension_friday_Tv, the third of the three Friday lookups in bind.
     */
    public final TextView fridayText;

    /**
     * Set from agency_detail_extension_monday_afternoon_Tv. The Monday group, like every other
     * weekday group, is looked up in the order afternoon text, container, text.
     */
    public final TextView mondayAfternoonText;

    /**
     * Set from agency_detail_extension_monday_container, with the same MaterialCardView cast
     * requirement as the other weekday containers.
     */
    public final MaterialCardView mondayContainer;

    /**
     * Set from agency_detail_extension_monday_Tv.
     */
    public final TextView mondayText;

    /**
     * Set from agency_detail_extension_name_Tv, which bind looks up right after the Monday views.
     */
    public final TextView nameText;

    /**
     * The field name does not match its ID: it is filled from
     * agency_detail_extension_street_number_Tv.
     */
    public final TextView streetText;

    /**
     * Set from agency_detail_extension_zipcode_city_Tv, the last TextView that bind looks up
     * before the navigation button.
     */
    public final TextView zipcodeCityText;

    /**
     * Set from agency_detail_extension_thursday_container. Fields are declared in a different
     * order from the lookups in bind, which does not matter because assignment is by parameter
     * name.
     */
    public final MaterialCardView thursdayContainer;

    /**
     * Set from agency_detail_extension_thursday_afternoon_Tv.
     */
    public final TextView thursdayAfternoonText;

    /**
     * Set from agency_detail_extension_thursday_Tv.
     */
    public final TextView thursdayText;

    /**
     * Set from agency_detail_extension_wednesday_container. Wednesday's views come after the
     * website lookup in bind, not after Tuesday's.
     */
    public final MaterialCardView wednesdayContainer;

    /**
     * Set from agency_detail_extension_wednesday_afternoon_Tv.
     */
    public final TextView wednesdayAfternoonText;

    /**
     * Set from agency_detail_extension_wednesday_Tv.
     */
    public final TextView wednesdayText;

    /**
     * Set from agency_detail_extension_tuesday_container.
     */
    public final MaterialCardView tuesdayContainer;

    /**
     * Set from agency_detail_extension_tuesday_afternoon_Tv.
     */
    public final TextView tuesdayAfternoonText;

    /**
     * Set from agency_detail_extension_tuesday_Tv.
     */
    public final TextView tuesdayText;

    /**
     * Kept private and exposed only through getRoot. bind casts the view it receives to
     * LinearLayout, so the layout's top-level view must be a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Set from ic_agency_detail_extension_navigation_Btn, the final lookup in bind. Because it is
     * typed as ImageView, any ImageView subclass in the layout passes the cast.
     */
    public final ImageView navigationButton;

    /**
     * The parameters are positional and follow the exact order of the lookups in bind. Many share
     * the TextView type, so reordering this list without also reordering the call in bind still
     * compiles but wires views to the wrong fields. No null checks happen here because bind has
     * already rejected missing views.
     */
    private AgencyExtensionItemBinding (
            final LinearLayout rootView,
            final TextView emailText,
            final TextView faxText,
            final TextView fridayAfternoonText,
            final MaterialCardView fridayContainer,
            final TextView fridayText,
            final TextView mondayAfternoonText,
            final MaterialCardView mondayContainer,
            final TextView mondayText,
            final TextView nameText,
            final TextView streetText,
            final TextView telephoneText,
            final TextView thursdayAfternoonText,
            final MaterialCardView thursdayContainer,
            final TextView thursdayText,
            final TextView tuesdayAfternoonText,
            final MaterialCardView tuesdayContainer,
            final TextView tuesdayText,
            final TextView websiteText,
            final TextView wednesdayAfternoonText,
            final MaterialCardView wednesdayContainer,
            final TextView wednesdayText,
            final TextView zipcodeCityText,
            final ImageView navigationButton
    ) {
        this.rootView = rootView;
        this.fridayAfternoonText = fridayAfternoonText;
        this.fridayContainer = fridayContainer;
        this.fridayText = fridayText;
        this.mondayAfternoonText = mondayAfternoonText;
        this.mondayContainer = mondayContainer;
        this.mondayText = mondayText;
        this.nameText = nameText;
        this.streetText = streetText;
        this.zipcodeCityText = zipcodeCityText;
        this.thursdayContainer = thursdayContainer;
        this.thursdayAfternoonText = thursdayAfternoonText;
        this.thursdayText = thursdayText;
        this.wednesdayContainer = wednesdayContainer;
        this.wednesdayAfternoonText = wednesdayAfternoonText;
        this.wednesdayText = wednesdayText;
        this.tuesdayContainer = tuesdayContainer;
        this.tuesdayAfternoonText = tuesdayAfternoonText;
        this.tuesdayText = tuesdayText;
        this.navigationButton = navigationButton;
    }

    /**
     * Returns the inflated row itself, not the parent that inflate may have added it to.
     */
    public LinearLayout getRoot () {
        return rootView;
    }

    /**
     * Parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    public static AgencyExtensionItemBinding inflate (
            final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent
    ) {
        // Passing false for attachToRoot makes LayoutInflater return the inflated view itself
        // instead of parent, and bind needs that view. A non-null parent still supplies the layout
        // parameters for the new view.
        final View root = inflater.inflate(R.layout.list_item_agency_extension_list, parent, false);
        if (attachToParent) {
            // Adding the view here, after inflation, gives the same attached result as letting the
            // inflater attach it, while root stays the inflated row.
            parent.addView(root);
        }
        // If bind throws because a required ID is missing, the row has already been added to
        // parent whenever attachToParent was true.
        return bind(root);
    }

    /**
     * Performs 23 lookups, each one reached only when the previous view was found. It returns a
     * binding only when all 23 are non-null; otherwise control falls through to the throw at the
     * end.
     */
    public static AgencyExtensionItemBinding bind (final View rootView) {
        // id is overwritten before every lookup. When a null check fails, id still holds the ID of
        // the lookup that just failed, and the message at the end reports that ID.
        int id = R.id.agency_detail_extension_email_Tv;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants
        // but not rootView itself. It returns null when rootView is not a ViewGroup or when no
        // view carries the ID.
        final TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (emailText != null) {
            id = R.id.agency_detail_extension_fax_Tv;
            final TextView faxText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (faxText != null) {
                id = R.id.agency_detail_extension_friday_afternoon_Tv;
                final TextView fridayAfternoonText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (fridayAfternoonText != null) {
                    id = R.id.agency_detail_extension_friday_container;
                    // The casts are not checked against the layout. A view with the right ID but
                    // the wrong class fails here with a ClassCastException, not through the
                    // missing-view path.
                    final MaterialCardView fridayContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (fridayContainer != null) {
                        id = R.id.agency_detail_extension_friday_Tv;
                        final TextView fridayText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (fridayText != null) {
                            id = R.id.agency_detail_extension_monday_afternoon_Tv;
                            final TextView mondayAfternoonText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (mondayAfternoonText != null) {
                                id = R.id.agency_detail_extension_monday_container;
                                final MaterialCardView mondayContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                if (mondayContainer != null) {
                                    id = R.id.agency_detail_extension_monday_Tv;
                                    final TextView mondayText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (mondayText != null) {
                                        id = R.id.agency_detail_extension_name_Tv;
                                        final TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (nameText != null) {
                                            id = R.id.agency_detail_extension_street_number_Tv;
                                            final TextView streetText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (streetText != null) {
                                                id = R.id.agency_detail_extension_telephone_Tv;
                                                final TextView telephoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (telephoneText != null) {
                                                    id = R.id.agency_detail_extension_thursday_afternoon_Tv;
                                                    final TextView thursdayAfternoonText =
                                                            (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (thursdayAfternoonText != null) {
                                                        id = R.id.agency_detail_extension_thursday_container;
                                                        final MaterialCardView thursdayContainer =
                                                                (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                        if (thursdayContainer != null) {
                                                            id = R.id.agency_detail_extension_thursday_Tv;
                                                            final TextView thursdayText =
                                                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (thursdayText != null) {
                                                                id = R.id.agency_detail_extension_tuesday_afternoon_Tv;
                                                                final TextView tuesdayAfternoonText =
                                                                        (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tuesdayAfternoonText != null) {
                                                                    id = R.id.agency_detail_extension_tuesday_container;
                                                                    final MaterialCardView tuesdayContainer =
                                                                            (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tuesdayContainer != null) {
                                                                        id = R.id.agency_detail_extension_tuesday_Tv;
                                                                        final TextView tuesdayText =
                                                                                (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tuesdayText != null) {
                                                                            id = R.id.agency_detail_extension_website_Tv;
                                                                            final TextView websiteText =
                                                                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (websiteText != null) {
                                                                                id = R.id.agency_detail_extension_wednesday_afternoon_Tv;
                                                                                final TextView wednesdayAfternoonText =
                                                                                        (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (wednesdayAfternoonText != null) {
                                                                                    id = R.id.agency_detail_extension_wednesday_container;
                                                                                    final MaterialCardView wednesdayContainer =
                                                                                            (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (wednesdayContainer != null) {
                                                                                        id = R.id.agency_detail_extension_wednesday_Tv;
                                                                                        final TextView wednesdayText =
                                                                                                (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (wednesdayText != null) {
                                                                                            id = R.id.agency_detail_extension_zipcode_city_Tv;
                                                                                            final TextView zipcodeCityText =
                                                                                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (zipcodeCityText != null) {
                                                                                                id = R.id.ic_agency_detail_extension_navigation_Btn;
                                                                                                final ImageView navigationButton =
                                                                                                        (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (navigationButton != null) {
                                                                                                    // Reached only after all 23 lookups succeeded. The
                                                                                                    // cast requires rootView itself to be a
                                                                                                    // LinearLayout, and the arguments must stay in the
                                                                                                    // constructor's parameter order.
                                                                                                    return new AgencyExtensionItemBinding(
                                                                                                            (LinearLayout) rootView,
                                                                                                            emailText,
                                                                                                            faxText,
                                                                                                            fridayAfternoonText,
                                                                                                            fridayContainer,
                                                                                                            fridayText,
                                                                                                            mondayAfternoonText,
                                                                                                            mondayContainer,
                                                                                                            mondayText,
                                                                                                            nameText,
                                                                                                            streetText,
                                                                                                            telephoneText,
                                                                                                            thursdayAfternoonText,
                                                                                                            thursdayContainer,
                                                                                                            thursdayText,
                                                                                                            tuesdayAfternoonText,
                                                                                                            tuesdayContainer,
                                                                                                            tuesdayText,
                                                                                                            websiteText,
                                                                                                            wednesdayAfternoonText,
                                                                                                            wednesdayContainer,
                                                                                                            wednesdayText,
                                                                                                            zipcodeCityText,
                                                                                                            navigationButton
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
                        }
                    }
                }
            }
        }
        // id is the first required view that was not found
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Example: if the email, fax and Friday afternoon views exist but
        // agency_detail_extension_friday_container does not, id holds the container's ID.
        // getResourceName turns that into the package:type/entry form shown after the message
        // prefix.
        throw new NullPointerException(message);
    }
}
