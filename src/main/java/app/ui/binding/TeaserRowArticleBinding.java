/*
 * Gives callers typed, final references to the views of one article row: three TextViews, an
 * ImageView and the ConstraintLayout root. inflate builds that row layout and passes its root to
 * bind. bind finds each child by id, stops at the first missing one with a NullPointerException
 * naming it, and otherwise builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeaserRowArticleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView modifiedAtTv;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toplineTv;

  private TeaserRowArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTextTv, @NonNull ImageView imageIv, @NonNull TextView modifiedAtTv,
      @NonNull ConstraintLayout container, @NonNull TextView titleTv, @NonNull TextView toplineTv) {
    this.rootView = rootView;
    this.contentTextTv = contentTextTv;
    this.imageIv = imageIv;
    this.modifiedAtTv = modifiedAtTv;
    this.container = container;
    this.titleTv = titleTv;
    this.toplineTv = toplineTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaserRowArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters from
    // parent while still returning the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_teaser_row_article, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaserRowArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.teaser_row_article_content_text_Tv;
      TextView contentTextTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextTv == null) {
        break missingId;
      }

      id = R.id.teaser_row_article_image_Iv;
      ImageView imageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.teaser_row_article_modified_at_Tv;
      TextView modifiedAtTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modifiedAtTv == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. The cast runs before
      // the title and topline lookups, so a root of the wrong type fails here first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.teaser_row_article_title_Tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.teaser_row_article_topline_Tv;
      TextView toplineTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toplineTv == null) {
        break missingId;
      }

      // Reached only when every child lookup succeeded. The root appears twice in this call, once
      // for getRoot and once as container.
      return new TeaserRowArticleBinding((ConstraintLayout) rootView, contentTextTv, imageIv,
          modifiedAtTv, container, titleTv, toplineTv);
    }
    // Reached only through a break, so id names the first missing child, and it is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
