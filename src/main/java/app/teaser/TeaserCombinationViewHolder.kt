/*
 * Shows a combination teaser as a nested list: each bind creates a fresh ArticleAdapter for the
 * item and sets it on the inner RecyclerView. The inner adapter puts a headline row at position 0
 * and one row per article after it. Articles flagged isMain get the larger layout with body text,
 * and all others get the compact layout. Positions after 0 are shifted down by one to index the
 * articles list. Tapping an article row navigates through the NavController to a web destination
 * built from that article's URL.
 */
package app.teaser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cytafen.pushapp.R
import app.ui.binding.ListItemNewsHeaderBinding
import app.ui.binding.ListItemNewsListBinding
import app.ui.binding.ListItemNewsMainBinding
import app.ui.binding.TeaserCombinationBinding
import ui.currentevents.WebNavigation
import teaser.DbTeaserCombinationB
import teaser.DbTeaserCombinationBArticle
import teaser.TeaserCombinationBAndArticles

class TeaserCombinationViewHolder(
    private val itemBinding: TeaserCombinationBinding,
    private val navController: NavController
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Creating a new adapter on every bind rebuilds the inner list from scratch whenever this
     * holder is reused for another item.
     */
    fun bind(teaserCombinationBAndArticles: TeaserCombinationBAndArticles) {
        with(itemBinding) {
            val adapter = ArticleAdapter(teaserCombinationBAndArticles, navController)
            recyclerView.adapter = adapter
        }
    }

    inner class ArticleAdapter(
        private var teaserCombinationBAndArticles: TeaserCombinationBAndArticles,
        private val navController: NavController
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val TICKET_TYPE = 0
        private val LIST_TYPE = 1
        private val HEADLINE_TYPE = 2

        /**
         * One extra position is reserved for the headline, so an empty articles list still gives a
         * count of 1 and shows only the headline row.
         */
        override fun getItemCount(): Int = teaserCombinationBAndArticles.articles.size + 1

        override fun getItemViewType(position: Int): Int {
            return when {
                position == 0 -> HEADLINE_TYPE
                // Subtracting one maps a list position to an article index; for example, position
                // 3 reads articles[2].
                teaserCombinationBAndArticles.articles[position - 1].isMain -> TICKET_TYPE
                else -> LIST_TYPE
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is HeadlineViewHolder -> {
                    holder.bind(teaserCombinationBAndArticles.combination)
                }
                is TicketViewHolder -> {
                    // This uses the same position minus one offset as getItemViewType, so the
                    // article bound here is the one whose isMain flag chose this holder.
                    holder.bind(teaserCombinationBAndArticles.articles[position - 1])
                }

                is TicketListViewHolder -> {
                    holder.bind(teaserCombinationBAndArticles.articles[position - 1])
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                HEADLINE_TYPE -> {
                    HeadlineViewHolder(
                        ListItemNewsHeaderBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

                TICKET_TYPE -> {
                    TicketViewHolder(
                        ListItemNewsMainBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

                LIST_TYPE -> {
                    TicketListViewHolder(
                        ListItemNewsListBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

                else -> throw IllegalArgumentException("Cant create ViewHolder for viewType $viewType")
            }
        }

        inner class HeadlineViewHolder(
            private val headlineBinding: ListItemNewsHeaderBinding
        ) : RecyclerView.ViewHolder(headlineBinding.root) {

            fun bind(teaserCombinationB: DbTeaserCombinationB) {
                headlineBinding.title.text = teaserCombinationB.componentHeadline
                // An empty headline hides the whole container layout instead of leaving a blank
                // title row.
                if (teaserCombinationB.componentHeadline.isEmpty()) {
                    headlineBinding.containerLayout.visibility = View.GONE
                }
            }
        }

        inner class TicketViewHolder(
            private val ticketBinding: ListItemNewsMainBinding
        ) : RecyclerView.ViewHolder(ticketBinding.root) {

            fun bind(teaserCombinationBArticle: DbTeaserCombinationBArticle) {
                ticketBinding.title.text = teaserCombinationBArticle.title
                ticketBinding.mainBody.text = teaserCombinationBArticle.text
                ticketBinding.smallTitle.text = teaserCombinationBArticle.smallTitle
                // Coil loads the image asynchronously, cross-fading it in and showing the
                // image_not_found drawable if loading fails.
                ticketBinding.mainImage.load(teaserCombinationBArticle.fullImageUrl) {
                    crossfade(true)
                    error(R.drawable.image_not_found)
                }
                // The listener is replaced on every bind, so a tap always opens the article most
                // recently bound to this holder.
                ticketBinding.root.setOnClickListener {
                    navController.navigate(
                        WebNavigation.createWebDirections(
                            teaserCombinationBArticle.articleUrl
                        )
                    )
                }
            }
        }

        inner class TicketListViewHolder(
            private val ticketListBinding: ListItemNewsListBinding
        ) : RecyclerView.ViewHolder(ticketListBinding.root) {

            /**
             * This binds like TicketViewHolder but without the body text and into the smaller
             * image view.
             */
            fun bind(teaserCombinationBArticle: DbTeaserCombinationBArticle) {
                ticketListBinding.title.text = teaserCombinationBArticle.title
                ticketListBinding.smallTitle.text = teaserCombinationBArticle.smallTitle
                ticketListBinding.image.load(teaserCombinationBArticle.fullImageUrl) {
                    crossfade(true)
                    error(R.drawable.image_not_found)
                }
                ticketListBinding.root.setOnClickListener {
                    navController.navigate(
                        WebNavigation.createWebDirections(
                            teaserCombinationBArticle.articleUrl
                        )
                    )
                }
            }
        }

    }
}
