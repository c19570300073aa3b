/*
 * Holds typed references to the children of an action-row layout whose root is a ConstraintLayout:
 * two text views, three image views and two buttons. inflate builds the layout from
 * LayoutIds.actionRow, adds it to a parent when asked, and passes the root to bind. bind can also
 * be used on a root that was inflated elsewhere. bind either returns a binding with every field
 * filled or throws, because the private constructor is reached only after all seven lookups
 * succeed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding3 implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatTextView firstText;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final ImageView iconImage;

  public final AppCompatTextView secondText;

  private ActionRowBinding3(ConstraintLayout root, AppCompatTextView firstText,
      AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatButton firstButton,
      AppCompatButton secondButton, ImageView iconImage, AppCompatTextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.iconImage = iconImage;
    this.secondText = secondText;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActionRowBinding3 bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found.
      // If actionRowFirstText exists but actionRowFirstImage does not, the block exits at the
      // second check with id holding actionRowFirstImage.
      id = ResourceIds.actionRowFirstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.actionRowFirstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.actionRowSecondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.actionRowFirstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.actionRowSecondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.actionRowIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.actionRowSecondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here even when every child was found.
      return new ActionRowBinding3((ConstraintLayout) rootView, firstText, firstImage, secondImage,
          firstButton, secondButton, iconImage, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActionRowBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false, so the inflater uses parent only to build layout params. addView does the
    // attaching instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.actionRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
