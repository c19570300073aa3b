/*
 * Binds a ConstraintLayout layout with one title text and one icon image. inflate builds it and
 * calls bind, which finds the title, then the icon, casts the root, and throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class TextImageBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final TextView titleText;

   public final ImageView iconImage;

   private TextImageBinding(final ConstraintLayout rootView, final TextView titleText, final ImageView iconImage) {
      this.rootLayout = rootView;
      this.titleText = titleText;
      this.iconImage = iconImage;
   }

   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   public static TextImageBinding bind(final View rootView) {
      int id = ResourceIds.textImageTitleTextId;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = ResourceIds.textImageIconImageId;
         final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
         if (iconImage != null) {
            // The root cast comes after both lookups, so a missing child is reported before a
            // wrong root type.
            return new TextImageBinding((ConstraintLayout) rootView, titleText, iconImage);
         }
      }
      // id holds the title id if the title was missing, otherwise the icon id.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static TextImageBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
         final boolean attachToParent) {
      // attachToRoot is false so the layout root is returned; addView attaches it only on request.
      final View root = inflater.inflate(LayoutIds.textImageLayoutId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
