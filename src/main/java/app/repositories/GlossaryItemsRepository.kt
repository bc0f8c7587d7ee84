/*
 * Downloads glossary items for a dictionary type through apiCall. It stores a downloaded list in
 * the local database, converted with a DictionaryType, and reads stored items back by that type's
 * name.
 */
package app.repositories

import app.teaser.dao.GlossaryItemDao
import com.cytafen.pushapp.api.model.DictionaryListDto
import com.cytafen.pushapp.data_types.DictionaryType
import org.koin.core.component.inject

class GlossaryItemsRepository : BaseRepository() {

    private val dictionaryDao by inject<GlossaryItemDao>()

    suspend fun fetchDictionaryList(dictionaryType: String) = apiCall {
        fetchGlossaryItems(dictionaryType)
    }

    suspend fun saveDictionaries(dictionaryListDto: DictionaryListDto, type: DictionaryType) {
        // Each DTO is converted with the given type before the upsert, and an empty DTO list leads
        // to an empty upsert.
        val dictionaries = dictionaryListDto.glossaryItems.map { dto ->
            dto.toDbDictionary(type)
        }
        dictionaryDao.upsert(dictionaries)
    }

    suspend fun loadDictionaryItems(type: DictionaryType) = dictionaryDao.getDictionaryItems(type.name)
}
