package ui.currentevents

import androidx.navigation.NavDirections
import app.ui.NavigationActions

/**
 * Creates a [NavDirections] action for showing a url.
 *
 * @param url The url to show
 * @param title Title to show
 */
class WebNavigation {
    companion object {
        fun createWebDirections(
            url: String,
            title: String = "",
            external: Boolean = false,
            showToolbar: Boolean = true
        ): NavDirections {
            // Only forwards its arguments to the shared factory, so the defaults of an empty
            // title, internal display and a visible toolbar come from this signature.
            return NavigationActions.toWebview(
                url,
                title,
                external,
                showToolbar
            )
        }
    }
}
