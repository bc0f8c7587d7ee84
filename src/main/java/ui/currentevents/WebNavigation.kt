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
            useAuthorization: Boolean = false,
            useDefaultIgmUrl: Boolean = true
        ): NavDirections {
            // Only forwards its arguments to the shared factory, so the defaults of an empty
            // title, no authorization and the portal's host come from this signature.
            return NavigationActions.toWebview(
                url,
                title,
                useAuthorization,
                useDefaultIgmUrl
            )
        }
    }
}
