/*
 * Tests TeaserAdapter under Robolectric with real views, checking holder classes, texts and
 * visibilities. The first test lays out a RecyclerView holding one item of each teaser kind and
 * checks that each is bound by its own holder type. The second creates holders by hand and rebinds
 * each to different items, to check that nothing from an earlier item stays shown or active.
 */
package app.teaser

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cytafen.pushapp.R
import com.cytafen.pushapp.api.model.TeaserComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import teaser.DbTeaserCombinationB
import teaser.DbTeaserCombinationBArticle
import teaser.DbTeaserCta
import teaser.DbTeaserCtaLeft
import teaser.DbTeaserCtaRight
import teaser.DbTeaserImageTextModule
import teaser.DbTeaserRow
import teaser.DbTeaserRowArticle
import teaser.TeaserCombinationBAndArticles
import teaser.TeaserRowAndArticles

/**
 * A plain Application replaces the one the manifest names, so no app-wide setup runs before these
 * tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeaserAdapterTest {

    /** The CTA halves have 33 String fields each; all blank except what a test sets. */
    private inline fun <reified T> blank(): T =
        T::class.java.constructors.single().let { it.newInstance(*Array<Any>(it.parameterCount) { "" }) } as T

    @Test
    fun `each teaser kind is shown by its own view holder`() {
        // Only the left half's headline is set; every other CTA field comes blank from the
        // reflective helper above.
        val cta = DbTeaserCta(
            1, "cta", "p", "red", "", "", "1",
            blank<DbTeaserCtaLeft>().copy(headline100 = "CTA headline"), blank<DbTeaserCtaRight>(), 0
        )
        val row = TeaserRowAndArticles(
            DbTeaserRow(
                2, "row", 1, TeaserComponent.TeaserComponentType.TEASER_ROW, "p", "grey", "", "3", "", "", "",
                "Row headline", "", "", "", "", "", "", ""
            ),
            listOf(DbTeaserRowArticle("a1", 2, "/a", "top", "Row article", "text", "", "", "", "2024-01-01", "1"))
        )
        val imageText = DbTeaserImageTextModule(
            3, "it", 2, "imageTextModule", "p", "", "", "", "Image text headline", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""
        )
        val combination = TeaserCombinationBAndArticles(
            DbTeaserCombinationB(4, "cb", "Combination headline", 3),
            listOf(DbTeaserCombinationBArticle("b1", "cb", "/i", "/u", "small", "Main article", "text", true, "1", 4))
        )

        // The app theme is applied so the inflated layouts can resolve their theme attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val adapter = TeaserAdapter(NavController(context), {}, {}, {})
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.submitList(listOf(cta, row, imageText, combination))
        // A fixed height of 20000 pixels lets the list lay out all four items, so each position
        // has a view holder to find.
        list.measure(
            MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 20000)

        fun shown(position: Int, id: Int): Pair<RecyclerView.ViewHolder, String> {
            val holder = list.findViewHolderForAdapterPosition(position)!!
            return holder to holder.itemView.findViewById<TextView>(id).text.toString()
        }
        fun check(position: Int, id: Int, holderType: Class<*>, text: String) {
            val (holder, shownText) = shown(position, id)
            assertTrue(holderType.isInstance(holder))
            assertEquals(text, shownText)
        }
        check(0, R.id.teaser_cta_headline_100_Tv, TeaserCtaViewHolder::class.java, "CTA headline")
        check(1, R.id.teaser_row_headline_Tv, TeaserRowViewHolder::class.java, "Row headline")
        check(2, R.id.teaser_image_text_module_headline_Tv, TeaserImageTextViewHolder::class.java, "Image text headline")
        check(3, R.id.header_title, TeaserCombinationViewHolder::class.java, "Combination headline")
        // The row's articles are pages of its pager, the combination's articles items of its list.
        assertEquals("Row article", shown(1, R.id.teaser_row_article_title_Tv).second)
        // Found through the row and combination holders' item views, so the nested pager and list
        // must have been laid out inside them.
        assertEquals("Main article", shown(3, R.id.news_main_title_Tv).second)
    }

    @Test
    fun `a reused row shows only its new teaser's copyright, tabs, arrows and field checks`() {
        fun imageText(copyright: String) = DbTeaserImageTextModule(
            3, "it", 2, "imageTextModule", "p", copyright, "", "", "Image text headline", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""
        )
        fun row(color: String, articles: Int) = TeaserRowAndArticles(
            DbTeaserRow(2, "row", 1, TeaserComponent.TeaserComponentType.TEASER_ROW, "p", color, "", "3", "", "", "",
                "Row headline", "", "", "", "", "", "", ""),
            (1..articles).map { DbTeaserRowArticle("a$it", 2, "/a", "top", "Article $it", "text", "", "", "", "2024-01-01", "$it") }
        )
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val adapter = TeaserAdapter(NavController(context), {}, {}, {})
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        fun cta(inputType: String) = DbTeaserCta(1, "cta", "p", "red", "", "", "1",
            blank<DbTeaserCtaLeft>().copy(inputLabel1 = "Feld", inputType1 = inputType), blank<DbTeaserCtaRight>(), 0)
        adapter.submitList(listOf(imageText("© Foto"), imageText(""), row("red", 2), row("grey", 2), row("grey", 0),
            cta("email"), cta("text")))

        // The view type is given directly: 2 is the type used here for image-text modules, 1 below
        // for rows and 0 for CTA forms.
        val module = adapter.createViewHolder(list, 2)
        adapter.bindViewHolder(module, 0)
        module.itemView.findViewById<View>(R.id.teaser_image_text_module_copyright_container_Fl).performClick()
        adapter.bindViewHolder(module, 1)
        val copyright = module.itemView.findViewById<TextView>(R.id.teaser_image_text_module_copyright_text_Tv)
        assertEquals(View.GONE, copyright.visibility)
        assertEquals("", copyright.text.toString())

        val teaserRow = adapter.createViewHolder(list, 1)
        val view = { id: Int -> teaserRow.itemView.findViewById<View>(id) }
        adapter.bindViewHolder(teaserRow, 2)
        // Bound to the red row first, then rebound to the grey one, so the checks below show what
        // the grey binding leaves.
        adapter.bindViewHolder(teaserRow, 3)
        (view(R.id.teaser_row_articles_vp2) as ViewPager2).setCurrentItem(1, false)
        // setCurrentItem with smoothScroll false switches pages at once, so the arrow state can be
        // checked without waiting for an animation.
        assertEquals(View.INVISIBLE, view(R.id.teaser_row_tab_layout_night_Tl).visibility)
        assertEquals(View.VISIBLE, view(R.id.teaser_row_previous_article_Iv).visibility)
        // Rebinding to the row with no articles must clear what paging left behind: no tabs and
        // neither arrow shown.
        adapter.bindViewHolder(teaserRow, 4)
        assertFalse(view(R.id.teaser_row_tab_layout_day_Tl).isVisible)
        assertEquals(View.INVISIBLE, view(R.id.teaser_row_next_article_Iv).visibility)
        assertEquals(View.INVISIBLE, view(R.id.teaser_row_previous_article_Iv).visibility)

        // a plain text field that an e-mail field's row is reused for takes any text on done
        val form = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(form, 5)
        adapter.bindViewHolder(form, 6)
        val field = form.itemView.findViewById<EditText>(R.id.teaser_cta_input_one_Et)
        field.setText("Frankfurt")
        // onEditorAction with IME_ACTION_DONE runs the field's done handling as the keyboard
        // would; Frankfurt is no e-mail address, so an error here could only come from the earlier
        // binding.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(form.itemView.findViewById<View>(R.id.teaser_cta_input_one_error_Tv).isVisible)
    }
}
