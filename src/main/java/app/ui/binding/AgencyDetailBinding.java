/*
 * Gives typed access to the children of a NestedScrollView-rooted detail layout. These are email,
 * fax, telephone and website texts, street and zip-code-city texts, an extension container holding
 * a RecyclerView, and for each weekday from Monday to Friday a card with an hours text and an
 * afternoon text. bind looks up all twenty-three children by id in a fixed, nested order and
 * throws a NullPointerException naming the first id it cannot find. Only when every lookup
 * succeeds does it cast the root and call the private constructor, which copies each child into a
 * public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cytafen.pushapp.R;

/**
 * Every field is filled once in the constructor and never reassigned, so a binding always refers
 * to the same view objects it was created with.
 */
public final class AgencyDetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view passed to bind, cast to NestedScrollView; all the children below were found beneath
     * it.
     */
    private final NestedScrollView rootView;
    /**
     * Found under agency_detail_email_Tv; this class only locates the view and sets no text, links
     * or click handling on it.
     */
    @NonNull
    public final TextView email;

    /**
     * Found under agency_detail_extension_container, one of the ids here without a Tv suffix. It
     * is looked up separately from the RecyclerView below, so both must exist for bind to succeed.
     */
    @NonNull
    public final LinearLayout extensionContainer;

    /**
     * Only located here. This binding gives it no adapter or layout manager, and a RecyclerView
     * shows no items until it has both.
     */
    @NonNull
    public final RecyclerView extensionRecycler;

    /**
     * Found under agency_detail_fax_Tv; like the other contact fields, it is a plain TextView.
     */
    @NonNull
    public final TextView fax;

    @NonNull
    public final TextView fridayAfternoon;

    /**
     * Each weekday from Monday to Friday has three fields: a MaterialCardView container, an hours
     * text and an afternoon text. bind requires all fifteen, so a layout that drops a day's card
     * also has to drop that day's two texts from this class and from bind.
     */
    @NonNull
    public final MaterialCardView fridayContainer;

    /**
     * The hours field maps to agency_detail_friday_Tv, an id without the word hours, while the
     * afternoon field maps to agency_detail_friday_afternoon_Tv; the other weekdays use the same
     * id pattern.
     */
    @NonNull
    public final TextView fridayHours;

    @NonNull
    public final TextView mondayAfternoon;

    /**
     * The Monday card comes from agency_detail_monday_container and is typed MaterialCardView, so
     * a layout that uses a different view class there makes bind throw ClassCastException.
     */
    @NonNull
    public final MaterialCardView mondayContainer;

    @NonNull
    public final TextView mondayHours;

    /**
     * streetNumber and zipcodeCity come from agency_detail_street_number_Tv and
     * agency_detail_zipcode_city_Tv; each is one TextView, not separate views per part.
     */
    @NonNull
    public final TextView streetNumber;

    /**
     * Found under agency_detail_telephone_Tv; as with the other contact texts, nothing here makes
     * it dialable or clickable.
     */
    @NonNull
    public final TextView telephone;

    @NonNull
    public final TextView thursdayAfternoon;

    @NonNull
    public final MaterialCardView thursdayContainer;

    @NonNull
    public final TextView thursdayHours;

    @NonNull
    public final TextView tuesdayAfternoon;

    @NonNull
    public final MaterialCardView tuesdayContainer;

    @NonNull
    public final TextView tuesdayHours;

    /**
     * Found under agency_detail_website_Tv and looked up between the Tuesday and Wednesday views,
     * following the alphabetical order bind uses.
     */
    @NonNull
    public final TextView website;

    @NonNull
    public final TextView wednesdayAfternoon;

    @NonNull
    public final MaterialCardView wednesdayContainer;

    @NonNull
    public final TextView wednesdayHours;

    /**
     * The last child bind looks up, so a message naming agency_detail_zipcode_city_Tv means every
     * other child was found.
     */
    @NonNull
    public final TextView zipcodeCity;

    /**
     * Receives twenty-three children positionally, in the same order bind passes them. Sixteen are
     * TextViews and five are MaterialCardViews, so reordering same-typed arguments would compile
     * and still bind the wrong views.
     */
    private AgencyDetailBinding(
            @NonNull NestedScrollView rootView,
            @NonNull TextView email,
            @NonNull LinearLayout extensionContainer,
            @NonNull RecyclerView extensionRecycler,
            @NonNull TextView fax,
            @NonNull TextView fridayAfternoon,
            @NonNull MaterialCardView fridayContainer,
            @NonNull TextView fridayHours,
            @NonNull TextView mondayAfternoon,
            @NonNull MaterialCardView mondayContainer,
            @NonNull TextView mondayHours,
            @NonNull TextView streetNumber,
            @NonNull TextView telephone,
            @NonNull TextView thursdayAfternoon,
            @NonNull MaterialCardView thursdayContainer,
            @NonNull TextView thursdayHours,
            @NonNull TextView tuesdayAfternoon,
            @NonNull MaterialCardView tuesdayContainer,
            @NonNull TextView tuesdayHours,
            @NonNull TextView website,
            @NonNull TextView wednesdayAfternoon,
            @NonNull MaterialCardView wednesdayContainer,
            @NonNull TextView wednesdayHours,
            @NonNull TextView zipcodeCity
    ) {
        // Every final field is assigned exactly once here, as Java requires, and each takes the
        // parameter of the same name.
        this.rootView = rootView;
        this.email = email;
        this.extensionContainer = extensionContainer;
        this.extensionRecycler = extensionRecycler;
        this.fax = fax;
        this.fridayAfternoon = fridayAfternoon;
        this.fridayContainer = fridayContainer;
        this.fridayHours = fridayHours;
        this.mondayAfternoon = mondayAfternoon;
        this.mondayContainer = mondayContainer;
        this.mondayHours = mondayHours;
        this.streetNumber = streetNumber;
        this.telephone = telephone;
        this.thursdayAfternoon = thursdayAfternoon;
        this.thursdayContainer = thursdayContainer;
        this.thursdayHours = thursdayHours;
        this.tuesdayAfternoon = tuesdayAfternoon;
        this.tuesdayContainer = tuesdayContainer;
        this.tuesdayHours = tuesdayHours;
        this.website = website;
        this.wednesdayAfternoon = wednesdayAfternoon;
        this.wednesdayContainer = wednesdayContainer;
        this.wednesdayHours = wednesdayHours;
        this.zipcodeCity = zipcodeCity;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scrolling
     * methods on the root without casting.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Nests twenty-three lookups, each guarded by a null check, and reassigns id before each one.
     * The first null leaves the method through the shared throw at the end, carrying the id that
     * failed.
     */
    @NonNull
    public static AgencyDetailBinding bind(@NonNull View view) {
        // Lookup order is alphabetical by id name, not grouped by weekday: email, the extension
        // views, fax, Friday, Monday, street, telephone, Thursday, Tuesday, website, Wednesday and
        // the zip code text. Example: if both the Monday card and the website text are missing,
        // the Monday card is reported, because it is looked up first.
        int id = R.id.agency_detail_email_Tv;
        TextView email = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (email != null) {
            id = R.id.agency_detail_extension_container;
            LinearLayout extensionContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (extensionContainer != null) {
                // The id must belong to a RecyclerView. The assignment casts the found view, so
                // any other view class under this id raises ClassCastException instead of the
                // missing-view message.
                id = R.id.agency_detail_extension_recycler;
                RecyclerView extensionRecycler = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (extensionRecycler != null) {
                    id = R.id.agency_detail_fax_Tv;
                    TextView fax = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (fax != null) {
                        id = R.id.agency_detail_friday_afternoon_Tv;
                        TextView fridayAfternoon = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (fridayAfternoon != null) {
                            // Within each day the afternoon text is looked up first, then the
                            // card, then the hours text. A day missing its card therefore reports
                            // the container id even if its hours text is also absent.
                            id = R.id.agency_detail_friday_container;
                            MaterialCardView fridayContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (fridayContainer != null) {
                                id = R.id.agency_detail_friday_Tv;
                                TextView fridayHours = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (fridayHours != null) {
                                    id = R.id.agency_detail_monday_afternoon_Tv;
                                    TextView mondayAfternoon = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (mondayAfternoon != null) {
                                        id = R.id.agency_detail_monday_container;
                                        MaterialCardView mondayContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (mondayContainer != null) {
                                            id = R.id.agency_detail_monday_Tv;
                                            TextView mondayHours = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (mondayHours != null) {
                                                // The street text follows Monday's views and
                                                // precedes the telephone text, matching the
                                                // alphabetical order of their ids.
                                                id = R.id.agency_detail_street_number_Tv;
                                                TextView streetNumber = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (streetNumber != null) {
                                                    id = R.id.agency_detail_telephone_Tv;
                                                    TextView telephone = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (telephone != null) {
                                                        id = R.id.agency_detail_thursday_afternoon_Tv;
                                                        TextView thursdayAfternoon = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (thursdayAfternoon != null) {
                                                            id = R.id.agency_detail_thursday_container;
                                                            MaterialCardView thursdayContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (thursdayContainer != null) {
                                                                id = R.id.agency_detail_thursday_Tv;
                                                                TextView thursdayHours = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (thursdayHours != null) {
                                                                    id = R.id.agency_detail_tuesday_afternoon_Tv;
                                                                    TextView tuesdayAfternoon = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (tuesdayAfternoon != null) {
                                                                        id = R.id.agency_detail_tuesday_container;
                                                                        MaterialCardView tuesdayContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (tuesdayContainer != null) {
                                                                            id = R.id.agency_detail_tuesday_Tv;
                                                                            TextView tuesdayHours = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (tuesdayHours != null) {
                                                                                id = R.id.agency_detail_website_Tv;
                                                                                TextView website = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (website != null) {
                                                                                    id = R.id.agency_detail_wednesday_afternoon_Tv;
                                                                                    TextView wednesdayAfternoon = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (wednesdayAfternoon != null) {
                                                                                        id = R.id.agency_detail_wednesday_container;
                                                                                        MaterialCardView wednesdayContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (wednesdayContainer != null) {
                                                                                            id = R.id.agency_detail_wednesday_Tv;
                                                                                            TextView wednesdayHours = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                            if (wednesdayHours != null) {
                                                                                                // Final lookup; reaching the return below means all
                                                                                                // twenty-three children exist.
                                                                                                id = R.id.agency_detail_zipcode_city_Tv;
                                                                                                TextView zipcodeCity = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                if (zipcodeCity != null) {
                                                                                                    // The root is cast to NestedScrollView only now,
                                                                                                    // after every child was found, so a layout with a
                                                                                                    // different root type fails with ClassCastException
                                                                                                    // here rather than earlier.
                                                                                                    return new AgencyDetailBinding(
                                                                                                            (NestedScrollView) view,
                                                                                                            email,
                                                                                                            extensionContainer,
                                                                                                            extensionRecycler,
                                                                                                            fax,
                                                                                                            fridayAfternoon,
                                                                                                            fridayContainer,
                                                                                                            fridayHours,
                                                                                                            mondayAfternoon,
                                                                                                            mondayContainer,
                                                                                                            mondayHours,
                                                                                                            streetNumber,
                                                                                                            telephone,
                                                                                                            thursdayAfternoon,
                                                                                                            thursdayContainer,
                                                                                                            thursdayHours,
                                                                                                            tuesdayAfternoon,
                                                                                                            tuesdayContainer,
                                                                                                            tuesdayHours,
                                                                                                            website,
                                                                                                            wednesdayAfternoon,
                                                                                                            wednesdayContainer,
                                                                                                            wednesdayHours,
                                                                                                            zipcodeCity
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

        // Reached on the first null lookup. The message appends getResourceName of the failing id,
        // which gives the package-qualified resource name rather than the bare id.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
