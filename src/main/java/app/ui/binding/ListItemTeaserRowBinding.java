/*
 * Binds one teaser row of a list, rooted in a ConstraintLayout: headline texts and their dividers,
 * an article pager with previous and next icons, a link button and two tab strips. inflate creates
 * the row from its layout resource, optionally adds it to a parent and then calls bind; bind can
 * also be called alone on a row that is already inflated. bind resolves each child by id in order,
 * throws naming the first one missing, and otherwise passes everything to the private constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemTeaserRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 articlesPager;

  @NonNull
  public final View headlineDivider;

  @NonNull
  public final TextView headlineTv;

  @NonNull
  public final View headlineUnderline;

  @NonNull
  public final TextView introHeadlineDachTv;

  @NonNull
  public final TextView introHeadlineTv;

  @NonNull
  public final TextView introTeaserTv;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final ImageView nextArticleIcon;

  @NonNull
  public final ImageView previousArticleIcon;

  /**
   * Assigned from the same root as rootView in bind, so this public field and getRoot refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout teaserRowRoot;

  @NonNull
  public final TabLayout teaserRowTabLayoutDay;

  @NonNull
  public final TabLayout teaserRowTabLayoutNight;

  private ListItemTeaserRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 articlesPager, @NonNull View bottomDivider,
      @NonNull View headlineDivider, @NonNull TextView headlineTv, @NonNull View headlineUnderline,
      @NonNull TextView introHeadlineDachTv, @NonNull TextView introHeadlineTv,
      @NonNull TextView introTeaserTv, @NonNull MaterialButton linkButton,
      @NonNull ImageView nextArticleIcon, @NonNull ImageView previousArticleIcon,
      @NonNull ConstraintLayout teaserRowRoot, @NonNull TabLayout teaserRowTabLayoutDay,
      @NonNull TabLayout teaserRowTabLayoutNight) {
    this.rootView = rootView;
    this.articlesPager = articlesPager;
    this.headlineDivider = headlineDivider;
    this.headlineTv = headlineTv;
    this.headlineUnderline = headlineUnderline;
    this.introHeadlineDachTv = introHeadlineDachTv;
    this.introHeadlineTv = introHeadlineTv;
    this.introTeaserTv = introTeaserTv;
    this.linkButton = linkButton;
    this.nextArticleIcon = nextArticleIcon;
    this.previousArticleIcon = previousArticleIcon;
    this.teaserRowRoot = teaserRowRoot;
    this.teaserRowTabLayoutDay = teaserRowTabLayoutDay;
    this.teaserRowTabLayoutNight = teaserRowTabLayoutNight;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeaserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the row's own root; with true,
    // LayoutInflater would return parent, and bind would then search and cast the wrong view.
    // Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.list_item_teaser_row, parent, false);
    // Adding the row by hand gives the attached result while keeping the row root for bind; with a
    // false flag, attaching is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the row is already in parent before bind runs, so a missing
    // child throws with the row still added.
    return bind(root);
  }

  @NonNull
  public static ListItemTeaserRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labelled block for thirteen child lookups; a break leaves id at the failed id, and only a
    // run with all thirteen found reaches the constructor call.
    missingId: {
      id = R.id.teaser_row_articles_vp2;
      ViewPager2 articlesPager = ViewBindings.findChildViewById(rootView, id);
      if (articlesPager == null) {
        break missingId;
      }

      id = R.id.teaser_row_bottom_divider_V;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.teaser_row_headline_divider_V;
      View headlineDivider = ViewBindings.findChildViewById(rootView, id);
      if (headlineDivider == null) {
        break missingId;
      }

      id = R.id.teaser_row_headline_Tv;
      TextView headlineTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = R.id.teaser_row_headline_underline_V;
      View headlineUnderline = ViewBindings.findChildViewById(rootView, id);
      if (headlineUnderline == null) {
        break missingId;
      }

      id = R.id.teaser_row_intro_headline_dach_Tv;
      TextView introHeadlineDachTv = ViewBindings.findChildViewById(rootView, id);
      if (introHeadlineDachTv == null) {
        break missingId;
      }

      id = R.id.teaser_row_intro_headline_Tv;
      TextView introHeadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (introHeadlineTv == null) {
        break missingId;
      }

      id = R.id.teaser_row_intro_teaser_Tv;
      TextView introTeaserTv = ViewBindings.findChildViewById(rootView, id);
      if (introTeaserTv == null) {
        break missingId;
      }

      id = R.id.teaser_row_link_Bn;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.teaser_row_next_article_Iv;
      ImageView nextArticleIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextArticleIcon == null) {
        break missingId;
      }

      id = R.id.teaser_row_previous_article_Iv;
      ImageView previousArticleIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousArticleIcon == null) {
        break missingId;
      }

      // No lookup here: the row root itself fills the teaserRowRoot slot. Because this cast sits
      // between the previous-article and day-tab lookups, a root that is not a ConstraintLayout
      // throws ClassCastException after eleven lookups succeed, without checking the two tab
      // strips.
      ConstraintLayout teaserRowRoot = (ConstraintLayout) rootView;

      id = R.id.teaser_row_tab_layout_day_Tl;
      TabLayout teaserRowTabLayoutDay = ViewBindings.findChildViewById(rootView, id);
      if (teaserRowTabLayoutDay == null) {
        break missingId;
      }

      id = R.id.teaser_row_tab_layout_night_Tl;
      TabLayout teaserRowTabLayoutNight = ViewBindings.findChildViewById(rootView, id);
      if (teaserRowTabLayoutNight == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts act on the same object.
      return new ListItemTeaserRowBinding((ConstraintLayout) rootView, articlesPager, bottomDivider,
          headlineDivider, headlineTv, headlineUnderline, introHeadlineDachTv, introHeadlineTv,
          introTeaserTv, linkButton, nextArticleIcon, previousArticleIcon, teaserRowRoot,
          teaserRowTabLayoutDay, teaserRowTabLayoutNight);
    }
    // Example: with the night tab strip absent, id equals R.id.teaser_row_tab_layout_night_Tl and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
