/*
 * Enumerates dictionary kinds, each with a lowercase label string and a display string resource.
 * The kinds are Parcelable: the constant name is written out and restored with valueOf.
 */
package com.cytafen.pushapp.data_types

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.cytafen.pushapp.R

@SuppressLint("ParcelCreator")
@Keep
enum class DictionaryType(val apiName : String,
                          @StringRes val displayNameId : Int ): Parcelable {

   TARIFF_DICTIONARY("tariflexikon",
      R.string.fragment_dictionary_type_tariff_display_name),
   WORK_DICTIONARY("arbeitslexikon",
      R.string.fragment_dictionary_type_work_display_name),
   EDUCATION("ausbildung",
      R.string.fragment_dictionary_type_education_display_name),
   JOB_DICTIONARY("berufeglossar",
      R.string.fragment_dictionary_type_job_display_name);

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      // Only the name is written, so renaming a constant stops parcels written under the old name
      // from being restored.
      out.writeString(name)
   }

   companion object CREATOR : Parcelable.Creator<DictionaryType> {
      override fun createFromParcel(parcel: Parcel): DictionaryType {
          // A null string throws from !!, and a name with no matching constant makes valueOf throw
          // IllegalArgumentException.
          return valueOf(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<DictionaryType?> {
          return arrayOfNulls(size)
      }
   }
}
