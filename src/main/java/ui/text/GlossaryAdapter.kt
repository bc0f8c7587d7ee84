/*
 * Shows glossary entries in a RecyclerView as an accordion. Each database item is wrapped in an
 * entity that tracks whether it is expanded. Tapping a title that has a description collapses the
 * previously expanded row, flips the tapped one and reports expansions through onItemExpanded. A
 * letter header marks the first item of each run of equal first letters. Expanded job dictionary
 * entries show a details link that passes the url to onClickMoreInfoLink.
 */
package ui.text

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.QuoteSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GlossaryItemBinding
import app.ui.fromHtml
import app.ui.getItemString
import com.cytafen.pushapp.R
import com.cytafen.pushapp.data_types.DictionaryType
import teaser.DbGlossaryItem as GlossaryItem

class GlossaryAdapter(
    private val onClickMoreInfoLink: (String) -> Unit,
    private val onItemExpanded: (Int) -> Unit
) : RecyclerView.Adapter<GlossaryAdapter.GlossaryViewHolder>() {

    /**
     * Index of the row last toggled, or -1 for none; it stays set after that row collapses, and
     * collapsePrevious then just sets expanded false again.
     */
    private var expandedPosition = -1
    private var items: List<GlossaryItemAdapterEntity> = emptyList()

    private val clickListener = object {
        fun onTitleClick(glossaryItemAdapterEntity: GlossaryItemAdapterEntity, position: Int) {
            // Items without a visible description cannot expand, so taps on their titles are
            // ignored.
            if (glossaryItemAdapterEntity.hasDescription()) {
                collapsePrevious(position)
                toggle(glossaryItemAdapterEntity, position)
            }
        }
    }

    private fun collapsePrevious(position : Int) {
        // Tapping the row that is already expanded skips this step, which lets toggle collapse it
        // instead.
        if (expandedPosition != -1 && expandedPosition != position) {
            items[expandedPosition].expanded = false
            notifyItemChanged(expandedPosition)
        }
    }

    /**
     * Assumes the items are ordered by first letter; for example, the titles Apple, Axe and Bee
     * give headers at positions 0 and 2.
     */
    private fun isFirstInSection(position: Int) = position == 0 || items[position].letter != items[position-1].letter

    private fun toggle(glossaryItemAdapterEntity: GlossaryItemAdapterEntity, position: Int) {
        glossaryItemAdapterEntity.expanded = !glossaryItemAdapterEntity.expanded
        expandedPosition = position

        notifyItemChanged(expandedPosition)

        // Only expansions are reported; a collapse just redraws the row.
        if (glossaryItemAdapterEntity.expanded) {
            onItemExpanded(expandedPosition)
        }
    }

    override fun onBindViewHolder(holder: GlossaryViewHolder, position: Int) {
        holder.bind(items[position], isFirstInSection(position))

        holder.itemView.findViewById<TextView>(R.id.item_glossary_item_title_Tv).setOnClickListener { clickListener.onTitleClick(items[position], position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlossaryViewHolder =
        GlossaryViewHolder(GlossaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun setGlossaryItems(glossaryItems: List<GlossaryItem>) {
        items = glossaryItems.map { glossaryItem -> GlossaryItemAdapterEntity(dbGlossaryItem = glossaryItem) }

        // New data makes every row collapsed, so the old expanded index no longer applies.
        expandedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    inner class GlossaryViewHolder(private val itemBinding: GlossaryItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(
            entity: GlossaryItemAdapterEntity?,
            isFirstInSection : Boolean
        ) {
            entity?.also {
                itemBinding.titleText.text = it.title
                itemBinding.descriptionText.text = it.description
                // Lets links inside the HTML description respond to taps.
                itemBinding.descriptionText.movementMethod = LinkMovementMethod()

                bindModifiedAt(it)
                bindDetailsLink(it)

                itemBinding.letterText.visibility = if(isFirstInSection) View.VISIBLE else View.GONE
                if(isFirstInSection)
                    itemBinding.letterText.text = it.letter

                itemBinding.descriptionText.visibility = if (it.expanded) View.VISIBLE else View.GONE

            }
        }

        private fun bindModifiedAt(entity: GlossaryItemAdapterEntity) {
            // Also requires the row to be expanded, so collapsed rows never show the date.
            if (entity.hasModifiedAt()) {
                itemBinding.modifiedAtText.visibility = View.VISIBLE
                itemBinding.modifiedAtText.text = getItemString(
                    R.string.fragment_dictionary_modified_at_label,
                    entity.dbGlossaryItem.modifiedAt!!
                )
            } else {
                itemBinding.modifiedAtText.visibility = View.GONE
            }
        }

        private fun bindDetailsLink(entity: GlossaryItemAdapterEntity) {
            itemBinding.detailsLinkText.visibility = if (entity.hasDetailsLink()) View.VISIBLE else View.GONE

            // The link appears only on expanded job dictionary entries that have a url.
            if (entity.hasDetailsLink()) {
                itemBinding.detailsLinkText.setText(R.string.fragment_dictionary_detail_link_label)
                itemBinding.detailsLinkText.setOnClickListener {
                    onClickMoreInfoLink(entity.link)
                }
            }
        }

    }

    /**
     * Wraps a database item with its expanded flag; every display property is recomputed from HTML
     * on each access.
     */
    class GlossaryItemAdapterEntity(
        val dbGlossaryItem: GlossaryItem,
        var expanded: Boolean = false
    ) {
        // Replaces the quote spans of the HTML description with BlockQuoteSpans.
        val description get() : Spanned {
            val spannable: Spannable =
                SpannableString.valueOf(
                    (dbGlossaryItem.description?.fromHtml ?: "".fromHtml)
                )
            val quoteSpans = spannable.getSpans(0, spannable.length, QuoteSpan::class.java)

            for (quoteSpan in quoteSpans) {
                val start = spannable.getSpanStart(quoteSpan)
                val end = spannable.getSpanEnd(quoteSpan)
                // The flags are copied so that the replacement span keeps the original span's
                // boundary behaviour.
                val flags = spannable.getSpanFlags(quoteSpan)

                spannable.removeSpan(quoteSpan)
                spannable.setSpan(BlockQuoteSpan(), start, end, flags)
            }

            return SpannedString.valueOf(spannable)
        }

        val title : Spanned get() = dbGlossaryItem.headline.fromHtml

        /**
         * Throws if the title parses to empty text.
         */
        val letter: String get() = title.first().toString()

        /**
         * Text that is blank after HTML parsing counts as no description, such as markup that
         * holds only tags.
         */
        fun hasDescription() = dbGlossaryItem.description != null && !dbGlossaryItem.description.fromHtml.isBlank()

        /**
         * Read only after hasDetailsLink has returned true, and that check has already tested
         * detailsUrl for null.
         */
        val link : String get() = dbGlossaryItem.detailsUrl!!

        fun hasModifiedAt() = expanded && dbGlossaryItem.modifiedAt != null && !dbGlossaryItem.modifiedAt.isBlank()

        fun hasDetailsLink() = dbGlossaryItem.dictionaryType == DictionaryType.JOB_DICTIONARY && dbGlossaryItem.detailsUrl != null && expanded

        /**
         * Equality includes the expanded flag, so the same item open and closed compares unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GlossaryItemAdapterEntity) return false

            if (dbGlossaryItem != other.dbGlossaryItem) return false
            if (expanded != other.expanded) return false

            return true
        }

        override fun hashCode(): Int {
            var result = dbGlossaryItem.hashCode()
            result = 31 * result + if (expanded) 1 else 0
            return result
        }

        override fun toString(): String {
            return "GlossaryItemAdapterEntity(dbGlossaryItem=$dbGlossaryItem, isExpended=$expanded)"
        }
    }

    companion object
}
