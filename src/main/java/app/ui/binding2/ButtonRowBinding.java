/*
 * Gives typed access to a button-row layout with a ConstraintLayout root that contains two
 * ImageButtons, four text views and one image view. inflate creates the view tree from
 * LayoutIds.buttonRow, optionally attaches it, then hands it to bind, so both entry points share
 * the same checks. bind looks up the seven children in field order and stops at the first one
 * missing, turning its id into a readable name for the exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public final AppCompatImageView iconView;

  public final AppCompatTextView thirdText;

  public final AppCompatTextView fourthText;

  private ButtonRowBinding(ConstraintLayout root, ImageButton firstButton,
      ImageButton secondButton, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatImageView iconView, AppCompatTextView thirdText, AppCompatTextView fourthText) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.iconView = iconView;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup searches below rootView, not rootView itself, and returns null when no view has
   * that id. A view with the right id but a different class fails with ClassCastException at the
   * assignment instead.
   */
  public static ButtonRowBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.buttonRowFirstButton;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonRowSecondButton;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonRowFirstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.buttonRowSecondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.buttonRowIconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.buttonRowThirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.buttonRowFourthText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new ButtonRowBinding((ConstraintLayout) rootView, firstButton, secondButton, firstText,
          secondText, iconView, thirdText, fourthText);
    }
    // Reached only by a break, with id left at the failed lookup; getResourceName throws its own
    // Resources.NotFoundException if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.buttonRow, parent, false);
    // Attachment happens before bind, so if a child is missing, the root has already been added to
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
