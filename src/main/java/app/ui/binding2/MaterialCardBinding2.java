/*
 * Binds a card layout whose root is a MaterialCardView holding three text views, three image views
 * and one button, each exposed as a final field. inflate creates the card from
 * LayoutIds.materialCard, attaches it if asked, and always ends in bind. bind is also the entry
 * point for a card already inflated elsewhere. It checks the seven children in field order and
 * returns only when every one was found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialCardBinding2 implements ViewBinding {
  private final MaterialCardView root;

  public final TextView titleText;

  public final AppCompatButton actionButton;

  public final AppCompatImageView leadingIcon;

  public final AppCompatImageView trailingIcon;

  public final AppCompatImageView menuIcon;

  public final TextView subtitleText;

  public final TextView detailText;

  private MaterialCardBinding2(MaterialCardView root, TextView titleText,
      AppCompatButton actionButton, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon,
      AppCompatImageView menuIcon, TextView subtitleText, TextView detailText) {
    this.root = root;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.menuIcon = menuIcon;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * A missing view makes bind throw a NullPointerException carrying the resource name rather than
   * return null, so callers get either a complete binding or an exception.
   */
  public static MaterialCardBinding2 bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in field order. If both menuIcon and detailText are absent, the message
      // names materialCardMenuIcon, because the block exits at the fifth lookup before the seventh
      // is tried.
      id = ResourceIds.materialCardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.materialCardActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.materialCardLeadingIcon;
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ResourceIds.materialCardTrailingIcon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ResourceIds.materialCardMenuIcon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = ResourceIds.materialCardSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.materialCardDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a card layout with another root type throws
      // ClassCastException here.
      return new MaterialCardBinding2((MaterialCardView) rootView, titleText, actionButton,
          leadingIcon, trailingIcon, menuIcon, subtitleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MaterialCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only to size the root's layout params; when attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.materialCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
