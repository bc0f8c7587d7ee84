/*
 * Binds a themed teaser row: intro texts, a headline, a horizontally paged list of articles with
 * tabs and previous/next arrows, and an optional bottom link button. A colour name picks the
 * theme. "red" and "black" count as dark and switch text and icons to white and the tabs to the
 * night layout; every other name uses the day layout. Articles flow through a nested ListAdapter
 * into a ViewPager2. Once the list is applied, and again on each page change, the visibility of
 * the pager, tabs and arrows is recomputed. Each bind builds a fresh adapter and replaces the
 * previous TabLayoutMediator and page callback, so recycled holders keep only one of each.
 */
package app.teaser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ui.currentevents.WebNavigation
import app.ui.binding.ListItemTeaserRowBinding
import app.ui.binding.TeaserRowArticleBinding
import app.ui.fromHtml
import app.ui.getItemString
import app.ui.setButtonTextColorRes
import app.ui.setIconTintRes
import app.ui.setRippleColorRes
import app.ui.setTextColorRes
import app.ui.setTintRes
import coil.load
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cytafen.pushapp.R
import teaser.DbTeaserRow
import teaser.DbTeaserRowArticle
import teaser.TeaserRowAndArticles

class TeaserRowViewHolder(
    private val itemBinding: ListItemTeaserRowBinding,
    private val navController: NavController
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Order matters only partly: applyThemeColors sets the background of the active tab layout
     * only, and bindArticles then decides which tab layout is laid out.
     */
    fun bind(teaserRow: TeaserRowAndArticles) {
        applyThemeColors(teaserRow.teaser.backgroundColor)
        bindIntroTexts(teaserRow.teaser)
        bindHeadline(teaserRow.teaser)
        bindArticles(teaserRow.articles, teaserRow.teaser.backgroundColor)
        bindLinkButton(teaserRow.teaser)
    }

    /**
     * Assigned anew on every bindArticles call; the click handlers and arrow logic read it, which
     * is safe only because they are wired after the assignment.
     */
    private lateinit var articleAdapter: ArticleAdapter

    // The mediator and page callback of the last bind, removed on the next one.
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private fun bindArticles(articles: List<DbTeaserRowArticle>, backgroundColor: String) {
        // The colour is set before submitList, so article holders created for this list already
        // read the right theme.
        articleAdapter = ArticleAdapter(navController).apply {
            this.backgroundColor = backgroundColor
        }
        // Before the articles are applied, whose callback hides the tabs of a short list:
        // exactly one of the two tab layouts stays laid out; isInvisible keeps the hidden one's
        // space so the layout does not shift.
        itemBinding.teaserRowTabLayoutNight.isInvisible = !ThemeHelper.isDarkTheme(backgroundColor)
        itemBinding.teaserRowTabLayoutDay.isInvisible = ThemeHelper.isDarkTheme(backgroundColor)
        itemBinding.articlesPager.apply {
            adapter = articleAdapter
            // The callback runs once the list is committed, so the visibility checks see the final
            // article count.
            articleAdapter.submitList(articles) { onArticlesLoaded(backgroundColor) }
        }
        itemBinding.previousArticleIcon.setOnClickListener { onPreviousClicked() }
        itemBinding.nextArticleIcon.setOnClickListener { onNextClicked() }

        val currentTabLayout = selectTabLayout(itemBinding, backgroundColor)
        // Detaching first removes the old mediator's link between the pager and the tabs before a
        // new one is attached.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(currentTabLayout, itemBinding.articlesPager) { tab, position ->
            onTabConfigured(tab, position)
        }.apply { attach() }
        // The previous bind's callback is removed, so a recycled holder keeps one, with this
        // row's colour.
        pageChangeCallback?.let(itemBinding.articlesPager::unregisterOnPageChangeCallback)
        // The callback keeps the colour of this bind through its closure, which is why the old one
        // must be unregistered.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tabLayout = selectTabLayout(itemBinding, backgroundColor)
                updateArrowsForPage(tabLayout, position)
            }
        }.also(itemBinding.articlesPager::registerOnPageChangeCallback)
    }

    /**
     * An empty list hides the whole pager, and with it the tabs and arrows.
     */
    private fun onArticlesLoaded(backgroundColor: String) {
        // An empty list hides the pager. The arrows are then made invisible by
        // updateArrowsForPage, since the size is not above one.
        val hasArticles = articleAdapter.currentList.isNotEmpty()
        itemBinding.articlesPager.isVisible = hasArticles

        val tabLayout = selectTabLayout(itemBinding, backgroundColor)
        // Arrows are computed for the first page after each load.
        updateArrowsForPage(tabLayout, 0)
    }

    private fun onPreviousClicked() {
        // At the first page a tap does nothing.
        if (itemBinding.articlesPager.currentItem != 0) {
            itemBinding.articlesPager.currentItem = itemBinding.articlesPager.currentItem - 1
        }
    }

    private fun onNextClicked() {
        // With three articles and the current item at 2, a tap does nothing; at item 1 it moves to
        // 2.
        if (itemBinding.articlesPager.currentItem != articleAdapter.currentList.size - 1) {
            itemBinding.articlesPager.currentItem = itemBinding.articlesPager.currentItem + 1
        }
    }

    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        // Tabs need no per-position setup.
    }

    /**
     * Each colour follows one rule: white variants on a dark theme, and red or headline colours on
     * a light one.
     */
    private fun applyThemeColors(backgroundColor: String) {
        itemBinding.apply {
            teaserRowRoot.setBackgroundResource(backgroundColor.getBackgroundColorRes())
            introHeadlineDachTv.setTextColorRes(if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.igm_red)
            introHeadlineTv.setTextColorRes(if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.textColorTeaserHeadline)
            introTeaserTv.setTextColorRes(if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.textColorTeaserHeadline)
            headlineTv.setTextColorRes(if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.textColorTeaserHeadline)
            headlineDivider.setBackgroundResource(if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white_25 else R.color.lightergray)
            headlineUnderline.setBackgroundResource(if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.igm_red)
            previousArticleIcon.setTintRes(if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.igm_red)
            nextArticleIcon.setTintRes(if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.igm_red)
            if (ThemeHelper.isDarkTheme(backgroundColor)) {
                teaserRowTabLayoutNight.setBackgroundResource(backgroundColor.getBackgroundColorRes())
            } else {
                teaserRowTabLayoutDay.setBackgroundResource(backgroundColor.getBackgroundColorRes())
            }
            linkButton.setButtonTextColorRes(if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.igm_red)
            linkButton.setIconTintRes(if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.igm_red)
            linkButton.setRippleColorRes(
                if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white_5 else R.color.igm_red_5
            )
        }
    }

    /**
     * Uses the same dark-theme test as the visibility setup in bindArticles, so it returns the tab
     * layout that stays laid out.
     */
    private fun selectTabLayout(itemBinding: ListItemTeaserRowBinding, backgroundColor: String): TabLayout {
        return if (ThemeHelper.isDarkTheme(backgroundColor)) {
            itemBinding.teaserRowTabLayoutNight
        } else {
            itemBinding.teaserRowTabLayoutDay
        }
    }

    /**
     * With three articles, position 0 hides only the previous arrow and position 2 hides only the
     * next one. With one article, the tabs are set to GONE and both arrows become invisible. The
     * arrows keep their space, but the tab layout does not.
     */
    private fun updateArrowsForPage(tabLayout: TabLayout, position: Int) {
        val showTabsAndArrows = articleAdapter.currentList.size > 1

        tabLayout.isVisible = showTabsAndArrows

        itemBinding.previousArticleIcon.isInvisible = !(showTabsAndArrows && position >= 1)

        itemBinding.nextArticleIcon.isInvisible =
            !(showTabsAndArrows && position < articleAdapter.currentList.size - 1)
    }

    private fun bindHeadline(teaser: DbTeaserRow) {
        itemBinding.headlineTv.text = teaser.headline.fromHtml
    }

    private fun bindIntroTexts(teaser: DbTeaserRow) {
        // Visibility and text both depend on isNotBlank; a hidden view keeps its old text, which
        // is not shown.
        itemBinding.introHeadlineDachTv.isVisible = teaser.introHeadline65.isNotBlank()
        if (teaser.introHeadline65.isNotBlank()) {
            itemBinding.introHeadlineDachTv.text = teaser.introHeadline65.fromHtml
        }

        itemBinding.introHeadlineTv.isVisible = teaser.introHeadline.isNotBlank()
        if (teaser.introHeadline.isNotBlank()) {
            itemBinding.introHeadlineTv.text = teaser.introHeadline.fromHtml
        }

        itemBinding.introTeaserTv.isVisible = teaser.introTeasertext.isNotBlank()
        if (teaser.introTeasertext.isNotBlank()) {
            itemBinding.introTeaserTv.text = teaser.introTeasertext.fromHtml
        }
    }

    private fun bindLinkButton(teaser: DbTeaserRow) {
        // The text and listener are only set when the link is valid; otherwise the button is just
        // hidden.
        itemBinding.linkButton.isVisible = teaser.hasValidBottomLink()
        if (teaser.hasValidBottomLink()) {
            itemBinding.linkButton.text = teaser.bottomLinkText.fromHtml
            itemBinding.linkButton.setOnClickListener { onLinkButtonClicked(teaser) }
        }
    }

    private fun onLinkButtonClicked(teaser: DbTeaserRow) {
        // A null URL makes the tap do nothing.
        teaser.bottomLinkUrl?.let { navController.navigate(WebNavigation.createWebDirections(it)) }
    }

    /**
     * Matching is exact and case-sensitive: "gray" and "grey" both give grey, and any unknown
     * name, including "Red", falls back to white.
     */
    private fun String.getBackgroundColorRes(): Int {
        val colorRes: Int
        when (this) {
            "red" -> {
                colorRes = R.color.teaser_background_red
            }
            "gray", "grey" -> {
                colorRes = R.color.teaser_background_grey
            }
            "black" -> {
                colorRes = R.color.teaser_background_black
            }
            else -> {
                colorRes = R.color.white
            }
        }
        return colorRes
    }

    /**
     * Only the exact strings "red" and "black" count as dark; grey and every other name are
     * treated as light.
     */
    private companion object ThemeHelper {

        private fun isDarkTheme(backgroundColor: String): Boolean {
            return backgroundColor == "red" || backgroundColor == "black"
        }
    }

    /**
     * Pages one article per item; the holders read backgroundColor at bind time, and a click
     * navigates to the article's URL.
     */
    private class ArticleAdapter(private val navController: NavController) :
        ListAdapter<DbTeaserRowArticle, ArticleAdapter.ArticleViewHolder>(ArticleDiffCallback()) {

        /**
         * The empty default matches no colour name, so holders would use light-theme colours and a
         * red topline.
         */
        var backgroundColor: String = ""

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
            val binding = TeaserRowArticleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ArticleViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
            // The item is read from currentList by position, which matches the list last committed
            // by submitList.
            val item = currentList[position]
            holder.bind(item)
        }

        /**
         * Inner, so the holder can read the adapter's backgroundColor and call onArticleClicked.
         */
        inner class ArticleViewHolder(private val binding: TeaserRowArticleBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(article: DbTeaserRowArticle) {
                bindColors(backgroundColor)
                bindTexts(article)
                bindImage(article)
                binding.container.setOnClickListener { onArticleClicked(article) }
            }

            private fun bindImage(article: DbTeaserRowArticle) {
                binding.imageIv.load(article.imageSmallUrl) {
                    crossfade(true)
                    error(R.drawable.image_not_found)
                }
            }

            private fun bindColors(backgroundColor: String) {
                binding.apply {
                    toplineTv.setTextColorRes(backgroundColor.getTextColorRes())
                    modifiedAtTv.setTextColorRes(
                        if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white_75 else R.color.text_grey
                    )
                    titleTv.setTextColorRes(
                        if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.textColorTeaserHeadline
                    )
                    contentTextTv.setTextColorRes(
                        if (ThemeHelper.isDarkTheme(backgroundColor)) R.color.white else R.color.textColorTeaserHeadline
                    )
                }
            }

            private fun bindTexts(article: DbTeaserRowArticle) {
                binding.apply {
                    toplineTv.text = article.topline.fromHtml
                    modifiedAtTv.text = getItemString(
                        R.string.teaser_article_modified_at,
                        article.modifiedAtDate.take(10)
                    )
                    titleTv.text = article.title.fromHtml
                    contentTextTv.text = article.teaserText.fromHtml
                }
            }

            @ColorRes
            private fun String.getTextColorRes(): Int {
                val colorRes: Int
                when (this) {
                    "red" -> {
                        colorRes = R.color.white
                    }
                    "gray", "grey" -> {
                        colorRes = R.color.textColorTeaserHeadline
                    }
                    "black" -> {
                        colorRes = R.color.white
                    }
                    else -> {
                        colorRes = R.color.teaser_background_red
                    }
                }
                return colorRes
            }
        }

        private fun onArticleClicked(article: DbTeaserRowArticle) {
            navController.navigate(WebNavigation.createWebDirections(article.url))
        }

        private companion object

        /**
         * Two articles are the same item when both id and teaserRowId match; their contents are
         * equal when the objects are equal under ==, so any changed field rebinds the page.
         */
        private class ArticleDiffCallback : DiffUtil.ItemCallback<DbTeaserRowArticle>() {
            override fun areContentsTheSame(
                oldItem: DbTeaserRowArticle,
                newItem: DbTeaserRowArticle
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: DbTeaserRowArticle,
                newItem: DbTeaserRowArticle
            ): Boolean {
                return oldItem.id == newItem.id && oldItem.teaserRowId == newItem.teaserRowId
            }
        }
    }
}
