/*
 * Renders a mixed list of Teaser items in a RecyclerView, with one of four layouts and view
 * holders for each runtime type of item. getItemViewType maps each supported type to a number from
 * 0 to 3, and onCreateViewHolder inflates the matching binding for that number. onBindViewHolder
 * then casts the item back to its type and hands it to the holder's bind. The CTA holder receives
 * the three link callbacks, while the other three holders receive the NavController. Lists
 * submitted to this ListAdapter are diffed with TeaserDiffCallback, which matches items by a
 * per-type id and then compares selected displayed fields.
 */
package app.teaser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemTeaserRowBinding
import app.ui.binding.TeaserCombinationBinding
import app.ui.binding.TeaserCtaItemBinding
import app.ui.binding.TeaserImageTextBinding
import teaser.DbTeaserCombinationBArticle
import teaser.DbTeaserCta
import teaser.DbTeaserCtaLeft
import teaser.DbTeaserCtaRight
import teaser.DbTeaserImageTextModule
import teaser.DbTeaserRowArticle
import teaser.Teaser
import teaser.TeaserCombinationBAndArticles
import teaser.TeaserRowAndArticles

/**
 * The three CTA callbacks are passed unchanged to every TeaserCtaViewHolder this adapter creates,
 * and navController is shared by all row, image-text and combination holders.
 */
class TeaserAdapter(
    private val navController: NavController,
    private val ctaOnOpenInternalLink: (String) -> Unit,
    private val ctaOnOpenExternalLink: (String) -> Unit,
    private val ctaOnBrokenCtaLink: () -> Unit
) : ListAdapter<Teaser, RecyclerView.ViewHolder>(TeaserDiffCallback()) {
    /**
     * The returned numbers must stay in step with the branches of onCreateViewHolder. For example,
     * a TeaserRowAndArticles at position 3 yields 1, which creates a TeaserRowViewHolder. Any
     * other Teaser subtype throws, so a submitted list holding an unsupported type fails as soon
     * as that position is laid out.
     */
    override fun getItemViewType(position: Int): Int {

        return when (val teaser = getItem(position)) {
            is DbTeaserCta -> 0
            is TeaserRowAndArticles -> 1
            is DbTeaserImageTextModule -> 2
            is TeaserCombinationBAndArticles -> 3
            else -> throw IllegalArgumentException("Cant determine view type for position $position")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        val teaser = getItem(position)
        // The holder class was picked from this position's view type, so each cast succeeds only
        // while getItemViewType and onCreateViewHolder agree on the numbering; a mismatch would
        // raise a ClassCastException here.
        when (holder) {
            is TeaserCtaViewHolder -> holder.bind(teaser as DbTeaserCta)
            is TeaserRowViewHolder -> holder.bind(teaser as TeaserRowAndArticles)
            is TeaserImageTextViewHolder -> holder.bind(teaser as DbTeaserImageTextModule)
            is TeaserCombinationViewHolder -> holder.bind(teaser as TeaserCombinationBAndArticles)
            else -> throw IllegalArgumentException("Cant bind ViewHolder for position $position")
        }
    }

    /**
     * Each branch inflates with attachToParent set to false because RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                TeaserCtaViewHolder(
                    TeaserCtaItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    ctaOnOpenInternalLink,
                    ctaOnOpenExternalLink,
                    ctaOnBrokenCtaLink
                )
            }
            1 -> {
                TeaserRowViewHolder(
                    ListItemTeaserRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    navController
                )
            }
            2 -> {
                TeaserImageTextViewHolder(
                    TeaserImageTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    navController
                )
            }
            3 -> {
                TeaserCombinationViewHolder(
                    TeaserCombinationBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    navController
                )
            }
            else -> throw IllegalArgumentException("Cant create ViewHolder for viewType $viewType")
        }
    }

    /**
     * Identity comes from the id of the wrapped teaser or combination, or from the item's own id,
     * while content equality comes from field-by-field checks per type. A pair of different types
     * fails both checks, so DiffUtil treats a change of type as a removal plus an insertion.
     */
    private class TeaserDiffCallback :
        DiffUtil.ItemCallback<Teaser>() {
        private fun compareRowAndArticles(
            a: TeaserRowAndArticles,
            b: TeaserRowAndArticles
        ): Boolean {
            // Only the row headline is compared on the row itself; every other row field is
            // ignored for content equality.
            return a.teaser.headline == b.teaser.headline
                    && compareRowArticleLists(a.articles, b.articles)
        }

        private fun compareRowArticleLists(
            a: List<DbTeaserRowArticle>,
            b: List<DbTeaserRowArticle>
        ): Boolean {
            // The size check is required because zip stops at the shorter list, so without it a
            // list with extra trailing articles would compare equal. For example, sizes 2 and 3
            // return false here.
            if (a.size != b.size) return false

            // Articles are paired by position, so the same articles in a different order count as
            // changed content.
            return a.zip(b).all { (articleA, articleB) ->
                articleA.topline == articleB.topline
                        && articleA.teaserText == articleB.teaserText
                        && articleA.title == articleB.title
                        && articleA.imageSmall == articleB.imageSmall
            }
        }

        private fun compareCombinationItems(
            a: TeaserCombinationBAndArticles,
            b: TeaserCombinationBAndArticles
        ): Boolean {
            return a.combination.componentHeadline == b.combination.componentHeadline
                    && compareArticles(a.articles, b.articles)
        }

        private fun compareArticles(
            a: List<DbTeaserCombinationBArticle>,
            b: List<DbTeaserCombinationBArticle>
        ): Boolean {
            // As with row articles, unequal sizes end the comparison before zip can drop trailing
            // items.
            if (a.size != b.size) return false

            // Unlike row articles, combination articles also compare id and articleUrl, so a
            // changed link alone triggers a rebind.
            return a.zip(b).all { (articleA, articleB) ->
                articleA.title == articleB.title
                        && articleA.smallTitle == articleB.smallTitle
                        && articleA.text == articleB.text
                        && articleA.id == articleB.id
                        && articleA.articleUrl == articleB.articleUrl
            }
        }

        private fun compareCtaItems(
            a: DbTeaserCta,
            b: DbTeaserCta
        ): Boolean {
            // Both CTA halves must match, and pageId is compared too.
            return a.pageId == b.pageId
                    && compareCtaLeft(a.teaserLeft, b.teaserLeft)
                    && compareCtaRight(a.teaserRight, b.teaserRight)
        }

        private fun compareCtaLeft(
            a: DbTeaserCtaLeft,
            b: DbTeaserCtaLeft
        ): Boolean {
            // For the input labels only their presence is compared through hasInputLabel, not
            // their text, so editing a label that exists on both sides leaves the content equal.
            return a.headline65 == b.headline65
                    && a.headline100 == b.headline100
                    && a.imgLogoMedium == b.imgLogoMedium
                    && a.imgBgMedium == b.imgBgMedium
                    && a.buttonText == b.buttonText
                    && a.hasInputLabel1() == b.hasInputLabel1()
                    && a.hasInputLabel2() == b.hasInputLabel2()
                    && a.hasInputLabel3() == b.hasInputLabel3()
                    && a.hasInputLabel4() == b.hasInputLabel4()
        }

        private fun compareCtaRight(
            a: DbTeaserCtaRight,
            b: DbTeaserCtaRight
        ): Boolean {
            // These are the same checks as the left half, applied to the right half.
            return a.headline65 == b.headline65
                    && a.headline100 == b.headline100
                    && a.imgLogoMedium == b.imgLogoMedium
                    && a.imgBgMedium == b.imgBgMedium
                    && a.buttonText == b.buttonText
                    && a.hasInputLabel1() == b.hasInputLabel1()
                    && a.hasInputLabel2() == b.hasInputLabel2()
                    && a.hasInputLabel3() == b.hasInputLabel3()
                    && a.hasInputLabel4() == b.hasInputLabel4()
        }

        private fun compareImageTextItems(
            a: DbTeaserImageTextModule,
            b: DbTeaserImageTextModule
        ): Boolean {
            // Any single differing field, including link type and any of the six list items, marks
            // the module as changed and causes it to be bound again.
            return a.headline == b.headline
                    && a.subHeadline == b.subHeadline
                    && a.text == b.text
                    && a.imageSmall == b.imageSmall
                    && a.link == b.link
                    && a.linkType == b.linkType
                    && a.linkText == b.linkText
                    && a.copyrightSmall == b.copyrightSmall
                    && a.listItem1 == b.listItem1
                    && a.listItem2 == b.listItem2
                    && a.listItem3 == b.listItem3
                    && a.listItem4 == b.listItem4
                    && a.listItem5 == b.listItem5
                    && a.listItem6 == b.listItem6
        }

        /**
         * Row identity uses the id of teaser, not of the TeaserRowAndArticles wrapper.
         */
        private fun compareRowIds(
            item1: TeaserRowAndArticles,
            item2: TeaserRowAndArticles
        ): Boolean = item1.teaser.id == item2.teaser.id

        /**
         * A combination is identified by the id of its inner combination, not by the wrapper.
         */
        private fun compareCombinationIds(
            item1: TeaserCombinationBAndArticles,
            item2: TeaserCombinationBAndArticles
        ): Boolean = item1.combination.id == item2.combination.id

        /**
         * A CTA is identified by its own id, while pageId is only part of the content check.
         */
        private fun compareCtaIds(
            item1: DbTeaserCta,
            item2: DbTeaserCta
        ): Boolean = item1.id == item2.id

        /**
         * An image-text module is identified by its own id.
         */
        private fun compareImageTextIds(
            item1: DbTeaserImageTextModule,
            item2: DbTeaserImageTextModule
        ): Boolean = item1.id == item2.id

        /**
         * DiffUtil calls this first. True means the old and new entries are the same item, which
         * is then kept, moved or updated in place instead of being removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: Teaser,
            newItem: Teaser
        ): Boolean {
            return when {
                oldItem is DbTeaserCta && newItem is DbTeaserCta ->
                    compareCtaIds(oldItem, newItem)
                oldItem is TeaserCombinationBAndArticles && newItem is TeaserCombinationBAndArticles ->
                    compareCombinationIds(oldItem, newItem)
                oldItem is TeaserRowAndArticles && newItem is TeaserRowAndArticles ->
                    compareRowIds(oldItem, newItem)
                oldItem is DbTeaserImageTextModule && newItem is DbTeaserImageTextModule ->
                    compareImageTextIds(oldItem, newItem)
                else -> false // Different types are never the same
            }
        }

        /**
         * This is reached only for pairs that areItemsTheSame accepted. False causes
         * onBindViewHolder to run again for that position.
         */
        override fun areContentsTheSame(
            oldItem: Teaser,
            newItem: Teaser
        ): Boolean {
            return when {
                // Handle same type comparisons
                oldItem is DbTeaserCta && newItem is DbTeaserCta ->
                    compareCtaItems(oldItem, newItem)
                oldItem is TeaserCombinationBAndArticles && newItem is TeaserCombinationBAndArticles ->
                    compareCombinationItems(oldItem, newItem)
                oldItem is TeaserRowAndArticles && newItem is TeaserRowAndArticles ->
                    compareRowAndArticles(oldItem, newItem)
                oldItem is DbTeaserImageTextModule && newItem is DbTeaserImageTextModule ->
                    compareImageTextItems(oldItem, newItem)
                else -> false // Different types are never the same
            }
        }


    }
}
