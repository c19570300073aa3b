/*
 * Binds a ConstraintLayout-rooted layout with top and bottom spacers, a nested content layout, a
 * title, a subtitle, an icon and two buttons. inflate creates the layout detached, using parent
 * only for layout parameters, and optionally adds it to parent. It then passes the root to bind.
 * bind looks up the eight children one after another, stops at the first that is missing and
 * throws with that id's resource name. Only a complete set is cast and wrapped in a binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SpacedButtonsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so the cast in bind throws if the layout's top view is of another
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space topSpacer;

  /**
   * This is a second ConstraintLayout found by id below the root; it is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final Space bottomSpacer;

  private SpacedButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Space topSpacer,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull Space bottomSpacer) {
    this.rootView = rootView;
    this.topSpacer = topSpacer;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.bottomSpacer = bottomSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacedButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves root unattached so that attachToParent alone decides whether it is
    // added.
    View root = inflater.inflate(LayoutIds.spacedButtons, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacedButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The spacers are required just like the visible views, so a layout without either one fails
      // to bind.
      id = ViewIds.spacedTopSpacer;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = ViewIds.spacedContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.spacedTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.spacedSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.spacedIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.spacedPrimaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.spacedSecondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.spacedBottomSpacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups have succeeded.
      return new SpacedButtonsBinding((ConstraintLayout) rootView, topSpacer, contentLayout,
          titleView, subtitleView, iconView, primaryButton, secondaryButton, bottomSpacer);
    }
    // id holds the first id whose lookup returned null. For example, if the first six children are
    // found and secondaryButton is not, the message names spacedSecondaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
