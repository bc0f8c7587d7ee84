/*
 * Supplies the country list from a bundled JSON asset that Gson parses into NationCodesListDto.
 * Nothing is cached, so each public call re-reads and re-parses the file.
 */
package app.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cytafen.pushapp.api.model.NationCodesListDto
import app.utils.AssetReader

class NationCodesRepository(private val androidContext: Context) : BaseRepository() {

    companion object

    private fun readNationCodes(): NationCodesListDto {
        val jsonString = AssetReader.readAsset(androidContext, "nationcodes/nation.json")
        val listType = object : TypeToken<NationCodesListDto>() {}.type
        return Gson().fromJson<NationCodesListDto>(jsonString, listType)
    }

    fun getCountries(): List<NationCodesListDto.Country> = readNationCodes().countries
    /**
     * Returns -1 when no country has the given key.
     */
    fun indexOfCountry(id: String) = readNationCodes().countries.indexOfFirst { it.key == id }
}
