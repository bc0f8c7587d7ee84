package app.info

import app.ui.NavigationActions

/**
 * Defaults open the page without authorization, a relative url on the portal's host, and an empty
 * title; every argument is passed unchanged to the shared navigation factory (toWebview).
 */
class WebDestinationFactory {
    companion object {
        /**
         * Creates a navigation action for showing a web page.
         *
         * @param url - the URL to be shown
         * @param title - the title of the page
         * @param useAuthorization - whether the login's token is sent
         * @param useDefaultIgmUrl - whether a relative url goes to the portal's host
         */
        fun create(url: String, title: String = "", useAuthorization: Boolean = false, useDefaultIgmUrl: Boolean = true) =
                NavigationActions.toWebview(url, title, useAuthorization, useDefaultIgmUrl)
    }
}
