/*
 * Fetches four kinds of teasers for the given components from the injected repository in parallel
 * and returns one list. The fetches are async children of withContext, so if one fails the rest
 * are cancelled and the error is thrown. The combined results are then sorted with
 * TeaserOrderComparator.
 */
package usecases.teaser

import app.repositories.TeaserRepository
import app.usecases.UseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import kotlin.coroutines.coroutineContext
import teaser.Teaser

class GetLocalTeasersUseCase : UseCase() {

    private val repository by inject<TeaserRepository>()

    suspend fun getAllTeasers(components: List<String>): List<Teaser> {
        return withContext(coroutineContext) {
            // Load every teaser type in parallel, then merge them into one list ordered by position
            listOf(
                async { repository.fetchCtas(components) },
                async { repository.fetchImageTexts(components) },
                async { repository.fetchRows(components) },
                async { repository.fetchCombinationBs(components) },
            ).awaitAll().flatten().sortedWith(TeaserOrderComparator())
        }
    }

    class TeaserOrderComparator : Comparator<Teaser> {
        override fun compare(o1: Teaser, o2: Teaser): Int {
            // sortedWith is a stable sort, so teasers with the same position keep their fetch
            // order: CTAs first, then image texts, rows and combination Bs.
            return compareValues(o1.position, o2.position)
        }
    }
}
