package app.teaser

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ui.currentevents.WebNavigation
import app.ui.binding.TeaserImageTextBinding
import app.ui.fromHtml
import app.ui.setTintRes
import coil.load
import com.cytafen.pushapp.R
import teaser.DbTeaserImageTextModule

class TeaserImageTextViewHolder(
    private val itemBinding: TeaserImageTextBinding,
    private val navController: NavController,
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(dbTeaserImageTextModule: DbTeaserImageTextModule) {
        // The background comes straight from the module as a resource id, so its colour is
        // reapplied on every bind.
        itemView.setBackgroundResource(dbTeaserImageTextModule.backgroundColorRes)

        itemBinding.apply {

            //setup images and other views
            headlineText.text = dbTeaserImageTextModule.headline.fromHtml
            imageSubheadlineText.text = dbTeaserImageTextModule.subHeadline.fromHtml
            bodyText.text = dbTeaserImageTextModule.text.fromHtml
            // While the image loads, Coil fades it in; if loading fails, the image_not_found
            // drawable is shown.
            titleImage.load(dbTeaserImageTextModule.imageSmallUrl) {
                crossfade(true)
                error(R.drawable.image_not_found)
            }
            constraintLayout.setOnClickListener {
                onItemClicked(dbTeaserImageTextModule)
            }
            // The icon uses isBlank, while the listener below uses isNotEmpty, so text made only
            // of whitespace hides the icon but still leaves the container clickable.
            copyrightIcon.isVisible = !dbTeaserImageTextModule.copyrightSmall.isBlank()
            // A reused row starts with the copyright folded and holds only this module's text.
            copyrightText.isVisible = false
            copyrightText.text = dbTeaserImageTextModule.copyrightSmall

            if (dbTeaserImageTextModule.copyrightSmall.isNotEmpty()) {
                copyrightContainer.setOnClickListener {
                    onCopyrightClicked()
                }
            } else copyrightContainer.setOnClickListener(null)

            // Six fixed slots share one tint colour; an entry with empty text hides both its check
            // icon and its label.
            bindListItem(
                dbTeaserImageTextModule.listItem1,
                listItem1Check,
                listItem1Text,
                dbTeaserImageTextModule.listIconColorRes
            )
            bindListItem(
                dbTeaserImageTextModule.listItem2,
                listItem2Check,
                listItem2Text,
                dbTeaserImageTextModule.listIconColorRes
            )
            bindListItem(
                dbTeaserImageTextModule.listItem3,
                listItem3Check,
                listItem3Text,
                dbTeaserImageTextModule.listIconColorRes
            )
            bindListItem(
                dbTeaserImageTextModule.listItem4,
                listItem4Check,
                listItem4Text,
                dbTeaserImageTextModule.listIconColorRes
            )
            bindListItem(
                dbTeaserImageTextModule.listItem5,
                listItem5Check,
                listItem5Text,
                dbTeaserImageTextModule.listIconColorRes
            )
            bindListItem(
                dbTeaserImageTextModule.listItem6,
                listItem6Check,
                listItem6Text,
                dbTeaserImageTextModule.listIconColorRes
            )
            // Text and listener are set only for a non-blank link; the visibility line below hides
            // the button otherwise.
            if (!dbTeaserImageTextModule.linkText.isBlank()) {
                linkTextButton.text = dbTeaserImageTextModule.linkText
                linkTextButton.setOnClickListener {
                    onLinkClicked(dbTeaserImageTextModule)
                }
            }
            linkTextButton.isVisible = !dbTeaserImageTextModule.linkText.isBlank()
        }
    }

    /**
     * The tint and the text are applied even when the item is hidden, so a later bind with text
     * shows correct values. For example, text "" gives both views hidden, and text "A" shows both.
     */
    private fun bindListItem(text: String, icon: ImageView, label: TextView, iconColor: Int) {
        val showItem = text.isNotEmpty()
        icon.isVisible = showItem
        icon.setTintRes(iconColor)
        label.isVisible = showItem
        label.text = text
    }

    /**
     * The whole row and the link button both lead to the same module link.
     */
    private fun onItemClicked(dbTeaserImageTextModule: DbTeaserImageTextModule) {
        navController.navigate(WebNavigation.createWebDirections(dbTeaserImageTextModule.link))
    }

    private fun onLinkClicked(dbTeaserImageTextModule: DbTeaserImageTextModule) {
        navController.navigate(WebNavigation.createWebDirections(dbTeaserImageTextModule.link))
    }

    private fun onCopyrightClicked() {
        // Each tap flips visibility, so an even number of taps leaves the text hidden again.
        itemBinding.copyrightText.isVisible =
            !itemBinding.copyrightText.isVisible
        // Selection is set on every tap, whether the text has just been shown or hidden.
        itemBinding.copyrightText.isSelected = true
    }

}
