package ui.text

import androidx.navigation.NavDirections
import app.ui.NavigationActions

class WebRoutes {
    companion object {
        /**
         * The defaults send no login token, put a relative url on the portal's host, and leave the title empty.
         */
        fun create(url: String, title: String = "", useAuthorization: Boolean = false, useDefaultIgmUrl: Boolean = true): NavDirections =
            NavigationActions.toWebview(url, title, useAuthorization, useDefaultIgmUrl)
    }
}
