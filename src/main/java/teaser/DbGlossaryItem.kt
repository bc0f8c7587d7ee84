/*
 * Room entity holding one glossary entry, keyed by headline so two entries cannot share a
 * headline.
 */
package teaser

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cytafen.pushapp.data_types.DictionaryType

@Entity
data class DbGlossaryItem(
    @PrimaryKey val headline: String,
    val description: String?,
    val modifiedAt: String?,
    val dictionaryType: DictionaryType,
    val detailsUrl: String?,
)
