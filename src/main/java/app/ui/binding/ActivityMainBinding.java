/*
 * Gives typed access to the views of the main activity layout, rooted at a ConstraintLayout.
 * inflate builds R.layout.activity_main and passes its root to bind. bind looks up each required
 * child in a fixed order, wraps the three included success screens in their own bindings, and
 * calls the private constructor only when no lookup came back null. A missing view ends bind with
 * a NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LoginSuccessScreenBinding loginSuccessScreen;

  public final BottomNavigationView navView;

  public final ResetRegistrySuccessScreenBinding resetRegistrySuccessScreen;

  public final ConstraintLayout mainLayout;

  public final SendRalreRexSuccessScreenBinding sendRalreRexSuccessScreen;

  public final Toolbar toolbar;

  private ActivityMainBinding(ConstraintLayout rootView,
      AppBarLayout appbar, LoginSuccessScreenBinding loginSuccessScreen,
      BottomNavigationView navView, ResetRegistrySuccessScreenBinding resetRegistrySuccessScreen,
      ConstraintLayout mainLayout,
      SendRalreRexSuccessScreenBinding sendRalreRexSuccessScreen, Toolbar toolbar) {
    this.rootView = rootView;
    this.loginSuccessScreen = loginSuccessScreen;
    this.navView = navView;
    this.resetRegistrySuccessScreen = resetRegistrySuccessScreen;
    this.mainLayout = mainLayout;
    this.sendRalreRexSuccessScreen = sendRalreRexSuccessScreen;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and
    // attaching happens below; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so when a null result breaks out of this block, id still
    // holds the missing view's ID for the message below.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of another type under this ID throws ClassCastException rather than yielding null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.login_success_screen;
      View loginSuccessScreen = ViewBindings.findChildViewById(rootView, id);
      if (loginSuccessScreen == null) {
        break missingId;
      }
      // The included screen is wrapped in its own binding as soon as it is found, before the
      // lookups that follow.
      LoginSuccessScreenBinding binding_loginSuccessScreen = LoginSuccessScreenBinding.bind(loginSuccessScreen);

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.reset_registry_success_screen;
      View resetRegistrySuccessScreen = ViewBindings.findChildViewById(rootView, id);
      if (resetRegistrySuccessScreen == null) {
        break missingId;
      }
      ResetRegistrySuccessScreenBinding binding_resetRegistrySuccessScreen = ResetRegistrySuccessScreenBinding.bind(resetRegistrySuccessScreen);

      // The main layout is the root itself, so it is cast instead of looked up; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.send_shift_plan_success_screen;
      View sendRalreRexSuccessScreen = ViewBindings.findChildViewById(rootView, id);
      if (sendRalreRexSuccessScreen == null) {
        break missingId;
      }
      SendRalreRexSuccessScreenBinding binding_sendRalreRexSuccessScreen = SendRalreRexSuccessScreenBinding.bind(sendRalreRexSuccessScreen);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, appbar,
          binding_loginSuccessScreen, navView, binding_resetRegistrySuccessScreen, mainLayout,
          binding_sendRalreRexSuccessScreen, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
