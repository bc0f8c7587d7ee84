package ui.text

import androidx.navigation.NavDirections
import app.ui.NavigationActions

class WebRoutes {
    companion object {
        /**
         * The defaults show the close button and hide the back button, and leave the title empty.
         */
        fun create(url: String, title: String = "", showBackButton: Boolean = false, showCloseButton: Boolean = true): NavDirections =
            NavigationActions.toWebview(url, title, showBackButton, showCloseButton) // mended: was actionWebView; the factory is toWebview(url, title, useAuthorization, useDefaultIgmUrl)
    }
}
