/*
 * Binds an already inflated row with a leading image, title, subtitle and trailing image under a
 * ConstraintLayout root. Only bind is offered, so the caller must inflate the layout and pass its
 * root in. bind casts the root up front, then looks up the four children in order and throws a
 * NullPointerException naming the first missing id; the root is stored both as the getRoot value
 * and as container.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

public final class ImageTextRowBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   /**
    * Same object as rootLayout, since bind passes the cast root for both.
    */
   public final ConstraintLayout container;

   public final AppCompatImageView iconImage;

   public final TextView titleText;

   public final TextView subtitleText;

   public final AppCompatImageView trailingImage;

   private ImageTextRowBinding(final ConstraintLayout rootView, final ConstraintLayout container,
         final AppCompatImageView iconImage, final TextView titleText, final TextView subtitleText,
         final AppCompatImageView trailingImage) {
      this.rootLayout = rootView;
      this.container = container;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.trailingImage = trailingImage;
   }

   public ConstraintLayout getRoot() {
      return rootLayout;
   }

   public static ImageTextRowBinding bind(final View rootView) {
      // The cast precedes the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child is present.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      int id = ResourceIds.rowIconImageId;
      final AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
         id = ResourceIds.rowTitleTextId;
         final TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText != null) {
            id = ResourceIds.rowSubtitleTextId;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
               id = ResourceIds.rowTrailingImageId;
               final AppCompatImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
               if (trailingImage != null) {
                  return new ImageTextRowBinding(root, root, iconImage, titleText, subtitleText, trailingImage);
               }
            }
         }
      }
      // id names the lookup that returned null, for example rowSubtitleTextId when only the
      // subtitle is missing.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
