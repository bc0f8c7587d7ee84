/*
 * Enumerates the contact kinds offered when adding contact data. Each kind pairs a label string
 * with a string resource for display and an Android InputType for its entry field. The first
 * constant is a placeholder choice, and constants can be recovered from their position through
 * fromOrdinal.
 */
package com.cytafen.pushapp.data_types

import android.text.InputType
import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.cytafen.pushapp.R

@Keep
enum class ContactType(val apiName: String, @StringRes val displayNameId: Int, val inputType:Int) {
    /**
     * TYPE_NULL carries no input class or variation flags.
     */
    PLEASE_CHOOSE("Bitte auswählen...",
        R.string.fragment_add_contact_data_please_choose,
        InputType.TYPE_NULL),
    /**
     * The class and variation flags are OR-ed into one InputType value, giving a text field with
     * the email address variation.
     */
    EMAIL_BUSINESS("E-Mail dienstlich",
        R.string.fragment_add_contact_data_email_buisness,
        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT),
    EMAIL_PRIVATE("E-Mail privat",
        R.string.fragment_add_contact_data_email_private,
        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT),
    WEBSITE_BUSINESS("Internet-Seite dienstlich",
        R.string.fragment_add_contact_data_website_buisness,
        InputType.TYPE_CLASS_TEXT),
    WEBSITE_PRIVATE("Internet-Seite privat",
        R.string.fragment_add_contact_data_website_private,
        InputType.TYPE_CLASS_TEXT),
    MOBILE_BUSINESS("Mobil dienstlich",
        R.string.fragment_add_contact_data_mobile_buisness,
        InputType.TYPE_CLASS_PHONE),
    MOBILE_PRIVATE("Mobil privat",
        R.string.fragment_add_contact_data_mobile_private,
        InputType.TYPE_CLASS_PHONE),
    TELEPHONE_BUSINESS("Telefon dienstlich",
        R.string.fragment_add_contact_data_telephone_buisness,
        InputType.TYPE_CLASS_PHONE),
    TELEPHONE_PRIVATE("Telefon privat",
        R.string.fragment_add_contact_data_telephone_private,
        InputType.TYPE_CLASS_PHONE),
    FAX_BUSINESS("Fax dienstlich",
        R.string.fragment_add_contact_data_fax_buisness,
        InputType.TYPE_CLASS_PHONE),
    FAX_PRIVATE("Fax privat",
        R.string.fragment_add_contact_data_fax_private,
        InputType.TYPE_CLASS_PHONE);

    companion object {

        /**
         * Indexes values() in declaration order, so fromOrdinal(0) is PLEASE_CHOOSE and
         * fromOrdinal(10) is FAX_PRIVATE. Reordering the constants changes this mapping, and an
         * ordinal outside 0 to 10 throws ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(ordinal: Int): ContactType {
            return ContactType.values()[ordinal]
        }
    }
}
