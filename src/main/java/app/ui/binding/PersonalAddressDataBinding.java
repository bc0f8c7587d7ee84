/*
 * Binds an address-entry layout rooted in a LinearLayout, giving typed access to the street, house
 * number, zip code, city and additional-info text fields, a matching edit icon for each, the
 * country spinner and a delete icon. bind resolves twenty-one ids beneath the root, one after
 * another, and throws at the first that is absent with that view's resource name. When all are
 * found it passes them to the private constructor, whose fields are final and set once, so a
 * returned binding holds no null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalAddressDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView additionalInfoEditIcon;

  @NonNull
  public final EditText additionalInfoEt;

  @NonNull
  public final ImageView cityEditIcon;

  @NonNull
  public final EditText cityEt;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView houseNumberEditIcon;

  @NonNull
  public final EditText houseNumberEt;

  @NonNull
  public final ImageView streetEditIcon;

  @NonNull
  public final EditText streetEt;

  @NonNull
  public final ImageView zipCodeEditIcon;

  @NonNull
  public final EditText zipCodeEt;

  /**
   * Parameter order follows the id order used in bind, while the fields above are grouped by name,
   * so the two lists differ; match by parameter name when editing.
   */
  private PersonalAddressDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfoTitleTv, @NonNull ImageView additionalInfoEditIcon,
      @NonNull EditText additionalInfoEt, @NonNull ImageView houseNumberEditIcon,
      @NonNull TextView houseNumberTitleTv, @NonNull EditText houseNumberEt,
      @NonNull ImageView streetEditIcon, @NonNull TextView streetTitleTv, @NonNull EditText streetEt,
      @NonNull TextView addressTypeTv, @NonNull ImageView cityEditIcon,
      @NonNull TextView cityTitleTv, @NonNull EditText cityEt, @NonNull Spinner countrySpinner,
      @NonNull TextView countryTitleTv, @NonNull ImageView deleteIcon,
      @NonNull ImageView zipCodeEditIcon, @NonNull TextView zipCodeTitleTv,
      @NonNull EditText zipCodeEt, @NonNull TextView introTv,
      @NonNull TextView personalAddressTv) {
    this.rootView = rootView;
    this.additionalInfoEditIcon = additionalInfoEditIcon;
    this.additionalInfoEt = additionalInfoEt;
    this.cityEditIcon = cityEditIcon;
    this.cityEt = cityEt;
    this.countrySpinner = countrySpinner;
    this.deleteIcon = deleteIcon;
    this.houseNumberEditIcon = houseNumberEditIcon;
    this.houseNumberEt = houseNumberEt;
    this.streetEditIcon = streetEditIcon;
    this.streetEt = streetEt;
    this.zipCodeEditIcon = zipCodeEditIcon;
    this.zipCodeEt = zipCodeEt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalAddressDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups follow the id names in alphabetical order, ignoring case, not their order on
    // screen; for example, if the street field and the zip field are both missing, the street id
    // is reported because address_data_address_street sorts before address_data_zip.
    missingId: {
      id = R.id.add_personal_address_data_additional_info_title_Tv;
      TextView additionalInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.address_data_additional_info_edit_Iv;
      ImageView additionalInfoEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoEditIcon == null) {
        break missingId;
      }

      id = R.id.address_data_additional_info_value_Et;
      EditText additionalInfoEt = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoEt == null) {
        break missingId;
      }

      id = R.id.address_data_address_house_number_edit_Iv;
      ImageView houseNumberEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberEditIcon == null) {
        break missingId;
      }

      id = R.id.address_data_address_house_number_title_Tv;
      TextView houseNumberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberTitleTv == null) {
        break missingId;
      }

      id = R.id.address_data_address_house_number_value_Et;
      EditText houseNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberEt == null) {
        break missingId;
      }

      id = R.id.address_data_address_street_edit_Iv;
      ImageView streetEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (streetEditIcon == null) {
        break missingId;
      }

      id = R.id.address_data_address_street_title_Tv;
      TextView streetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (streetTitleTv == null) {
        break missingId;
      }

      id = R.id.address_data_address_street_value_Et;
      EditText streetEt = ViewBindings.findChildViewById(rootView, id);
      if (streetEt == null) {
        break missingId;
      }

      id = R.id.address_data_address_type_Tv;
      TextView addressTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeTv == null) {
        break missingId;
      }

      // City, like street, house number and zip code, is looked up as edit icon, title, then
      // value, the alphabetical order of those id suffixes.
      id = R.id.address_data_city_edit_Iv;
      ImageView cityEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityEditIcon == null) {
        break missingId;
      }

      id = R.id.address_data_city_title_Tv;
      TextView cityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTitleTv == null) {
        break missingId;
      }

      id = R.id.address_data_city_value_Et;
      EditText cityEt = ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.address_data_country_Sp;
      // The country selector is the only Spinner looked up; the generic assignment checks its
      // class, so a view with this id of another type throws ClassCastException instead of being
      // reported as missing.
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.address_data_country_title_Tv;
      TextView countryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTitleTv == null) {
        break missingId;
      }

      id = R.id.address_data_info_delete_Iv;
      // The delete icon is looked up like every other child, with no special handling, so it is
      // just as required for bind to succeed.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.address_data_zip_code_edit_Iv;
      ImageView zipCodeEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditIcon == null) {
        break missingId;
      }

      id = R.id.address_data_zip_code_title_Tv;
      TextView zipCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.address_data_zip_code_value_Et;
      EditText zipCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEt == null) {
        break missingId;
      }

      // The last two ids use the personal_data_ prefix; they are searched beneath the same root,
      // and a missing one is reported only after all earlier lookups passed.
      id = R.id.personal_data_address_intro_Tv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.personal_data_address_Tv;
      TextView personalAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressTv == null) {
        break missingId;
      }

      // Arguments go to the constructor in the same order as the lookups above; because many share
      // a type (TextView, ImageView, EditText), swapping two of them would still compile but wire
      // the wrong view.
      return new PersonalAddressDataBinding((LinearLayout) rootView, additionalInfoTitleTv,
          additionalInfoEditIcon, additionalInfoEt, houseNumberEditIcon, houseNumberTitleTv,
          houseNumberEt, streetEditIcon, streetTitleTv, streetEt, addressTypeTv, cityEditIcon,
          cityTitleTv, cityEt, countrySpinner, countryTitleTv, deleteIcon, zipCodeEditIcon,
          zipCodeTitleTv, zipCodeEt, introTv, personalAddressTv);
    }
    // Example: with the city field absent, id equals R.id.address_data_city_value_Et and
    // getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
