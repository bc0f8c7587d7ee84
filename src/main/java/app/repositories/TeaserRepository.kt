/*
 * Fetches teaser components from an API by component name, reports how many of them loaded, and
 * stores the successful ones in local DAO tables, with one table family per teaser kind.
 * loadTeasersByComponents requests every name concurrently and keeps the successes, each tagged
 * with its list index as its position. persistTeasers then sends each teaser, by its subtype, to a
 * persist method that updates or inserts the row keyed by component name. Row and combination-B
 * teasers also rewrite their child article rows once the parent id is known. The fetch and remove
 * methods work only from lists of component names.
 */
package app.repositories

import app.utils.Logger
import app.teaser.dao.TeaserArticleDao
import app.teaser.dao.TeaserCombinationBArticleDao
import app.teaser.dao.TeaserCombinationBDao
import app.teaser.dao.TeaserCtaDao
import app.teaser.dao.TeaserImageTextModuleDao
import app.teaser.dao.TeaserRowDao
import com.cytafen.pushapp.api.model.TeaserComponent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import teaser.DbTeaserCombinationB
import teaser.DbTeaserCombinationBArticle
import teaser.DbTeaserCta
import teaser.DbTeaserImageTextModule
import teaser.DbTeaserRow
import teaser.DbTeaserRowArticle

class TeaserRepository : BaseRepository() {
	/**
	 * Pairs an API teaser with its component name and its index in the requested list, which is
	 * stored as its position.
	 */
	private data class ComponentNameWithTeaser(
		val component: String,
		val position: Int,
		val teaser: TeaserComponent
	)

	/**
	 * Outcome of a load: all, some or none of the requested names came back successfully.
	 */
	sealed class TeaserLoadResult {
		object AllLoaded : TeaserLoadResult()
		object PartiallyLoaded : TeaserLoadResult()
		object NoneLoaded : TeaserLoadResult()
	}

	private val imageTextDao: TeaserImageTextModuleDao by inject()
	private val rowDao: TeaserRowDao by inject()
	private val rowArticleDao: TeaserArticleDao by inject()
	private val ctaDao: TeaserCtaDao by inject()
	private val combinationBDao: TeaserCombinationBDao by inject()
	private val combinationArticleDao: TeaserCombinationBArticleDao by inject()

	private suspend fun persistTeaserCombinationB(
		componentName: String,
		position: Int,
		teaser: TeaserComponent.TeaserCombinationB
	) {
		val teaserCombinationBId = combinationBDao.findIdByComponentName(componentName)
		// Updates the existing row for this name, or inserts one if there is none; either way the
		// resulting id is needed to link the child articles.
		val teaserCombinationId = teaserCombinationBId?.let { id ->
			combinationBDao.update(DbTeaserCombinationB.create(teaser, id, componentName, position))
			id
		} ?: run {
			combinationBDao.insert(
				DbTeaserCombinationB.create(teaser, componentName = componentName, position = position)
			)
				// a failed insert (-1) leaves the articles untouched
				.takeIf { rowId ->
					rowId != -1L
				}
		} ?: return

		updateTeaserCombinationBArticles(
			teaserCombinationId,
			componentName,
			teaser.teaser.topArticle,
			teaser.teaser.articles
		)
	}

	private suspend fun updateTeaserCombinationBArticles(
		teaserId: Long,
		componentName: String,
		topArticle: TeaserComponent.TeaserCombinationB.TeaserCombinationBTeaser.TeaserCombinationBTopArticle,
		articles: List<TeaserComponent.TeaserCombinationB.TeaserCombinationBTeaser.TeaserCombinationBArticle>
	) {
		// Articles are replaced wholesale: every old child of this teaser is deleted before the
		// new set is inserted, so no stale entry survives.
		combinationArticleDao.deleteByTeaserId(teaserId)

		// The top article goes first, followed by the regular articles in API order.
		val array: MutableList<DbTeaserCombinationBArticle> = mutableListOf(
			DbTeaserCombinationBArticle.createFromTopArticle(topArticle, teaserId, componentName)
		)

		array.addAll(articles.map {
			DbTeaserCombinationBArticle.createFromArticle(it, teaserId, componentName)
		})

		combinationArticleDao.insertAll(array)
	}

	private suspend fun persistTeaserRow(componentName: String, position: Int, teaser: TeaserComponent.TeaserRow) {
		val rowId = rowDao.findIdByComponentName(componentName)
		// Same find, then update or insert, pattern as combination B; an insert result of -1
		// returns early, so no articles are linked to a row that doesn't exist.
		val moduleId = rowId?.let { id ->
			rowDao.update(DbTeaserRow.create(teaser, id, componentName, position))
			id
		} ?: run {
			rowDao.insert(DbTeaserRow.create(teaser, componentName = componentName, position = position))
				.takeIf { rowId ->
					rowId != -1L
				}
		} ?: return

		updateTeaserRowArticles(moduleId, teaser.content.articles)
	}

	private suspend fun updateTeaserRowArticles(
		teaserRowId: Long,
		articles: List<TeaserComponent.TeaserRow.TeaserRowContent.TeaserRowArticle>
	) {
		val rowArticles = rowArticleDao.findByTeaserRowId(teaserRowId)
		// Row articles are diffed rather than replaced: stored articles whose id is absent from
		// the new list are deleted, and the new list is upserted. For example, stored ids 1, 2, 3
		// and new ids 2, 4 delete 1 and 3, then upsert 2 and 4.
		rowArticleDao.deleteAll(rowArticles.filter { dbArticle -> articles.find { it.id == dbArticle.id } == null })
		rowArticleDao.upsert(articles.map { DbTeaserRowArticle.create(it, teaserRowId) })
	}

	private suspend fun persistTeaserCta(componentName: String, position: Int, teaser: TeaserComponent.TeaserCTA) {
		val id = ctaDao.findIdByComponentName(componentName)
		// CTA teasers have no children, so the insert result is not used.
		id?.let {
			ctaDao.update(DbTeaserCta.create(teaser, it, componentName, position))
		} ?: ctaDao.insert(DbTeaserCta.create(teaser, componentName = componentName, position = position))
	}

	private suspend fun persistTeaserImageText(
		componentName: String,
		position: Int,
		teaser: TeaserComponent.TeaserImageTextModule
	) {
		val id = imageTextDao.findIdByComponentName(componentName)
		id?.let {
			imageTextDao.update(DbTeaserImageTextModule.create(teaser, it, componentName, position))
		} ?: imageTextDao.insert(
			DbTeaserImageTextModule.create(teaser, componentName = componentName, position = position)
		)
	}

	suspend fun fetchCombinationBs(componentNames: List<String>) =
		combinationBDao.findByComponentNames(componentNames)

	suspend fun fetchCtas(componentNames: List<String>) =
		ctaDao.findByComponentNames(componentNames)

	suspend fun fetchImageTexts(componentNames: List<String>) =
		imageTextDao.findByComponentNames(componentNames)

	suspend fun fetchRows(componentNames: List<String>) =
		rowDao.findByComponentNames(componentNames)

	/**
	 * Deletes from each of the four parent tables in turn; nothing here removes the article child
	 * rows directly.
	 */
	suspend fun removeTeasersByComponentNames(componentNames: List<String>) {
		rowDao.deleteByComponentNames(componentNames)
		ctaDao.deleteByComponentNames(componentNames)
		imageTextDao.deleteByComponentNames(componentNames)
		combinationBDao.deleteByComponentNames(componentNames)
	}

	private suspend fun persistTeasers(teasers: List<ComponentNameWithTeaser>) {
		// coroutineScope waits for every persist job; if one throws, its siblings are cancelled
		// and the exception propagates.
		coroutineScope {
			teasers.map { (componentName, position, teaser) ->
				async(start = CoroutineStart.LAZY) {
					when (teaser) {
						is TeaserComponent.TeaserImageTextModule -> {
							persistTeaserImageText(componentName, position, teaser)
						}
						is TeaserComponent.TeaserRow -> {
							persistTeaserRow(componentName, position, teaser)
						}
						is TeaserComponent.TeaserCTA -> {
							persistTeaserCta(componentName, position, teaser)
						}
						is TeaserComponent.TeaserCombinationB -> {
							persistTeaserCombinationB(componentName, position, teaser)
						}
						else -> {
							// A teaser subtype with no persist method is logged and dropped, yet
							// it still counted as a success in the load result.
							Logger.logInfo("Could not persist teaser")
						}
					}
				}
			}.awaitAll()
		}
	}

	suspend fun loadTeasersByComponents(componentNames: List<String>): TeaserLoadResult {
		val result: TeaserLoadResult
		// Both fetching and persisting run in the context of the base repository's scope.
		withContext(scope.coroutineContext) {
			// One async per name fetches in parallel; awaitAll keeps the results in the same order
			// as componentNames, which the index loop below relies on.
			val teaserApiResults = componentNames
				.map { componentName -> async { apiCall { getTeaser(componentName) } } }
				.awaitAll()

			val successfulResults: MutableList<ComponentNameWithTeaser> = mutableListOf()
			componentNames.forEachIndexed { index, componentName ->
				teaserApiResults[index].let {
					if (it.isSuccess) {
						successfulResults.add(
							ComponentNameWithTeaser(componentName, index, it.response?.body() as TeaserComponent)
						)
					}
				}
			}

			// Worked cases: 3 names with 2 successes gives PartiallyLoaded, and 0 successes gives
			// NoneLoaded. An empty componentNames gives 0 == 0, so the result is AllLoaded.
			result = when {
				successfulResults.size == componentNames.size -> {
					TeaserLoadResult.AllLoaded
				}
				successfulResults.isNotEmpty() -> {
					TeaserLoadResult.PartiallyLoaded
				}
				else -> {
					TeaserLoadResult.NoneLoaded
				}
			}

			// Persisting runs after the result is decided, so its outcome never changes the
			// result, but an exception thrown here escapes before the return.
			persistTeasers(successfulResults)
		}
		return result
	}

	private companion object
}
