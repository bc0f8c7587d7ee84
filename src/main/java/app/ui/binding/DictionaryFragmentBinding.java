/*
 * Binds an inflated dictionary layout rooted in a ConstraintLayout, exposing the loading
 * indicator, the empty-result text, the results list, the search field, the selection spinner and
 * a fast-scroller view with its thumb. bind resolves eight ids beneath the root one after another
 * and stops at the first that is missing, throwing with that view's resource name; otherwise it
 * hands the found views to the private constructor. getRoot returns the same root object that bind
 * was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.pushapp.R;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DictionaryFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView noItemsFoundTv;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final FastScrollerView scrollFastScroller;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Spinner selectionSpinner;

  @NonNull
  public final FastScrollerThumbView thumbView;

  private DictionaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentDictionaryHeaderTv, @NonNull ProgressBar loadingProgress,
      @NonNull TextView noItemsFoundTv, @NonNull RecyclerView resultsList,
      @NonNull FastScrollerView scrollFastScroller, @NonNull EditText searchEditText,
      @NonNull Spinner selectionSpinner, @NonNull FastScrollerThumbView thumbView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.noItemsFoundTv = noItemsFoundTv;
    this.resultsList = resultsList;
    this.scrollFastScroller = scrollFastScroller;
    this.searchEditText = searchEditText;
    this.selectionSpinner = selectionSpinner;
    this.thumbView = thumbView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order written, header text first and thumb view last, so if several views
    // are missing the exception names only the earliest one in this sequence.
    missingId: {
      id = R.id.fragment_dictionary_header_Tv;
      TextView fragmentDictionaryHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDictionaryHeaderTv == null) {
        break missingId;
      }

      id = R.id.fragment_dictionary_loading_Pb;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.fragment_dictionary_no_items_found_Tv;
      TextView noItemsFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (noItemsFoundTv == null) {
        break missingId;
      }

      id = R.id.fragment_dictionary_results_Rv;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.fragment_dictionary_scroll_Fsv;
      // findChildViewById is generic, so the class of its result is checked at this assignment: a
      // view with this id that is not a FastScrollerView throws ClassCastException rather than
      // being reported as missing.
      FastScrollerView scrollFastScroller = ViewBindings.findChildViewById(rootView, id);
      if (scrollFastScroller == null) {
        break missingId;
      }

      id = R.id.fragment_dictionary_search_Et;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.fragment_dictionary_selection_Sp;
      Spinner selectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectionSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_dictionary_thumb_Fstv;
      FastScrollerThumbView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all eight lookups succeed; a root of another type
      // throws ClassCastException, not the missing-view exception below.
      return new DictionaryFragmentBinding((ConstraintLayout) rootView, fragmentDictionaryHeaderTv,
          loadingProgress, noItemsFoundTv, resultsList, scrollFastScroller, searchEditText,
          selectionSpinner, thumbView);
    }
    // Reached only through a break; id holds the lookup that failed, for example
    // R.id.fragment_dictionary_search_Et when the search field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
