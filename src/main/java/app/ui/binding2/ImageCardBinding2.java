package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingContract;
import binding.ViewFinder;
import resources.LayoutIds;
import resources.ViewIds;

/**
 * Typed references to an icon and a label, plus the root exposed again as container.
 */
public final class ImageCardBinding2 implements ViewBindingContract {
   private final ConstraintLayout rootLayout;

   public final AppCompatImageView iconImage;

   public final ConstraintLayout container;

   public final TextView labelText;

   private ImageCardBinding2(final ConstraintLayout rootView, final AppCompatImageView iconImage,
         final ConstraintLayout container, final TextView labelText) {
      this.rootLayout = rootView;
      this.iconImage = iconImage;
      this.container = container;
      this.labelText = labelText;
   }

   public static ImageCardBinding2 bind(final View rootView) {
      int id = ViewIds.imageCardIconImageId;
      final AppCompatImageView iconImage = ViewFinder.findView(rootView, id);
      if (iconImage != null) {
         // The cast sits between the two lookups, so a wrong root type throws ClassCastException
         // only if the icon exists, and before the label is checked.
         final ConstraintLayout root = (ConstraintLayout) rootView;
         id = ViewIds.imageCardLabelTextId;
         final TextView labelText = ViewFinder.findView(rootView, id);
         if (labelText != null) {
            // root is passed as both the root and container.
            return new ImageCardBinding2(root, iconImage, root, labelText);
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ImageCardBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent,
         final boolean attachToParent) {
      // parent supplies layout params only. addView attaches when attachToParent is true, which
      // needs a non-null parent.
      final View root = inflater.inflate(LayoutIds.imageIconLayoutId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
