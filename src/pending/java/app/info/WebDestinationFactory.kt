package app.info

import app.ui.NavigationActions

/**
 * Defaults open the page in-app with the title bar shown and an empty title; every argument is
 * passed unchanged to the shared navigation factory.
 */
class WebDestinationFactory {
    companion object {
        /**
         * Creates a navigation action for showing a web page.
         *
         * @param url - the URL to be shown
         * @param title - the title of the page
         * @param isExternal - whether the page is opened externally
         * @param showBar - whether the title bar is shown
         */
        fun create(url: String, title: String = "", isExternal: Boolean = false, showBar: Boolean = true) =
                NavigationActions.factory.create(url, title, isExternal, showBar)
    }
}
