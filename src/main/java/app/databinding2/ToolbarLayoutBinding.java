/*
 * Binds a toolbar layout that has already been inflated elsewhere. The class offers only bind,
 * with no inflate method. bind looks up six children by id, takes the root itself as
 * containerLayout, then looks up the footer. It throws with the first missing id or returns a
 * binding holding all eight views plus the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class ToolbarLayoutBinding implements ViewBinding {
  /**
   * This is the same object as containerLayout, since both come from the same cast of the view
   * given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.toolbarIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.toolbarImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.toolbarTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.toolbarSubtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.toolbarContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens before the footer lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the footer is also missing.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The footer is searched for under the root, and the same lookup rules apply to it as to the
      // earlier children.
      id = ViewIds.toolbarFooter;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((ConstraintLayout) rootView, iconView, imageView, titleView,
          subtitleView, contentLayout, toolbar, containerLayout, footerLayout);
    }
    // id holds the id whose lookup returned null. A failed cast throws directly and never reaches
    // this line, so the value ViewIds.toolbar left in id at that point is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
