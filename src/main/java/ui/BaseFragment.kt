/*
 * Keeps a screen's options menu in step with the login state held by an activity-scoped
 * MainViewModel. Once the view exists, each change of the login LiveData calls
 * onLoginStateChanged. By default that invalidates the menu, so onPrepareOptionsMenu runs again
 * and picks login or logout. Selecting either item calls the view model.
 */
package ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.cytafen.pushapp.R
import com.cytafen.pushapp.ui.MainActivity

/**
 * A screen of the main activity: shows its menu with login or logout, whichever applies, and hears of login
 * changes through the activity's view model.
 */
open class BaseFragment(@LayoutRes layout: Int, @MenuRes private val menu: Int? = null) : Fragment(layout) {

    /**
     * activityViewModels shares one MainViewModel among all fragments of the same activity, so a
     * login change seen by one screen reaches all of them.
     */
    val authViewModel: MainViewModel by activityViewModels()

    val baseViewModel: MainViewModel get() = authViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only fragments given a menu resource take part in the options menu.
        setHasOptionsMenu(menu != null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null value counts as logged out; observing with viewLifecycleOwner stops the updates
        // once the view is destroyed.
        authViewModel.loginState().observe(viewLifecycleOwner) { onLoginStateChanged(it == true) }
    }

    open fun onLoginStateChanged(loggedIn: Boolean) {
        activity?.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu?.let { inflater.inflate(it, menu) }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val loggedIn = authViewModel.loginState().value == true
        menu.findItem(R.id.menu_login)?.isVisible = !loggedIn
        menu.findItem(R.id.menu_logout)?.isVisible = loggedIn
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_login -> true.also { authViewModel.login() }
        R.id.menu_logout -> true.also { authViewModel.logout() }
        else -> super.onOptionsItemSelected(item)
    }

    fun requireMainActivity(): MainActivity = requireActivity() as MainActivity
}
