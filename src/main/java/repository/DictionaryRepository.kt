package repository

import api.ApiResult
import app.repositories.GlossaryItemsRepository
import com.cytafen.pushapp.data_types.DictionaryType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import teaser.DbGlossaryItem

/**
 * A glossary loaded from the server into the database and read back from there; when the server fails, the
 * stored entries come with the error.
 */
class DictionaryRepository : KoinComponent {
    sealed class Result {
        class Success(val items: List<DbGlossaryItem>) : Result()
        class Error(val items: List<DbGlossaryItem>) : Result()
    }

    private val glossaryItems: GlossaryItemsRepository by inject()

    suspend fun getGlossaryItems(type: DictionaryType): Result {
        val list = (glossaryItems.fetchDictionaryList(type.apiName) as? ApiResult.ApiResultSuccess)?.response?.body()
        // The list is saved only when a body arrived, so a failed call keeps the entries already
        // stored.
        list?.let { glossaryItems.saveDictionaries(it, type) }
        // Items are read back from the database in both cases, so both results carry what is
        // stored.
        val items = glossaryItems.loadDictionaryItems(type)
        return if (list != null) Result.Success(items) else Result.Error(items)
    }
}
