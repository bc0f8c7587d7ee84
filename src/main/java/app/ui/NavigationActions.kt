/*
 * Builds navigation directions for a webview destination and two argument-free destinations. The
 * private data class holds the four webview arguments and packs them into a Bundle under fixed
 * keys when navigation asks for them. The companion factory is the only way to create it, so
 * callers see only NavDirections.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cytafen.pushapp.R

class NavigationActions {

    private data class GlobalActionNavigationMoreToWebview(
        val url: String,
        val title: String,
        val useAuthorization: Boolean,
        val useDefaultIgmUrl: Boolean
    ) : NavDirections {

        override fun getActionId(): Int = R.id.global_action_navigation_more_to_webview

        /**
         * A fresh Bundle is built on each call, so a caller that changes the returned Bundle never
         * alters this object.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
            putBoolean("useAuthorization", useAuthorization)
            putBoolean("useDefaultIgmUrl", useDefaultIgmUrl)
        }
    }

    companion object Factory {

        fun toWebview(
            url: String,
            title: String,
            useAuthorization: Boolean,
            useDefaultIgmUrl: Boolean
        ): NavDirections = GlobalActionNavigationMoreToWebview(
            url = url,
            title = title,
            useAuthorization = useAuthorization,
            useDefaultIgmUrl = useDefaultIgmUrl
        )

        fun toRalreRexCalendarInstructions(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToRalreRexCalendarInstructionFragment)

        fun toRalreRexGuidebook(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToRalreRexGuidebookFragment)
    }

}
