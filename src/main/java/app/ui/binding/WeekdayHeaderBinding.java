/*
 * Wraps the weekday-header include root as a LinearLayout without looking up any children, so it
 * never fails for a missing child view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class WeekdayHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  private WeekdayHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekdayHeaderBinding bind(@NonNull View rootView) {
    // A null root throws with just the parameter name as message; a root that is not a
    // LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WeekdayHeaderBinding((LinearLayout) rootView);
  }
}
