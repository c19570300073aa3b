/*
 * Binds a ConstraintLayout layout holding an image and a label, exposing the root twice, through
 * getRoot and through container. bind finds the image, casts the root, then finds the label; a
 * missing child raises a NullPointerException naming its id. inflate builds the layout and hands
 * its root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ImageCardBinding2 implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final AppCompatImageView iconImage;

   /**
    * Same instance as rootLayout; bind passes the cast root for both parameters.
    */
   public final ConstraintLayout container;

   public final TextView labelText;

   private ImageCardBinding2(final ConstraintLayout rootView, final AppCompatImageView iconImage,
         final ConstraintLayout container, final TextView labelText) {
      this.rootLayout = rootView;
      this.iconImage = iconImage;
      this.container = container;
      this.labelText = labelText;
   }

   public ConstraintLayout getRoot() {
      return rootLayout;
   }

   public static ImageCardBinding2 bind(final View rootView) {
      int id = ResourceIds.imageCardIconImageId;
      final AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
         // The cast sits between the two lookups, so a wrong root type is only detected once the
         // image has been found, and before the label is checked.
         final ConstraintLayout root = (ConstraintLayout) rootView;
         id = ResourceIds.imageCardLabelTextId;
         final TextView labelText = ViewBindings.findChildViewById(rootView, id);
         if (labelText != null) {
            return new ImageCardBinding2(root, iconImage, root, labelText);
         }
      }
      // id holds whichever lookup failed last, the image id or the label id.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ImageCardBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent,
         final boolean attachToParent) {
      // Inflated with attachToRoot false so the layout root is returned; addView attaches it
      // afterwards only on request.
      final View root = inflater.inflate(LayoutIds.imageIconLayoutId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
