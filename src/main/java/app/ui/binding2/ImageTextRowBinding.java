package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingContract;
import binding.ViewFinder;
import resources.ViewIds;

/**
 * Typed references to an icon, title, subtitle and trailing image row. All four are required.
 */
public final class ImageTextRowBinding implements ViewBindingContract {
   private final ConstraintLayout rootLayout;

   /**
    * Same object as the root; bind passes the cast root for both.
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

   public static ImageTextRowBinding bind(final View rootView) {
      // The cast comes before the lookups, so a root of another type throws ClassCastException
      // before any view is checked.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      // Lookups run in this order and stop at the first null. id then names that view in the
      // exception.
      int id = ViewIds.rowIconImageId;
      final AppCompatImageView iconImage = ViewFinder.findView(rootView, id);
      if (iconImage != null) {
         id = ViewIds.rowTitleTextId;
         final TextView titleText = ViewFinder.findView(rootView, id);
         if (titleText != null) {
            id = ViewIds.rowSubtitleTextId;
            final TextView subtitleText = ViewFinder.findView(rootView, id);
            if (subtitleText != null) {
               id = ViewIds.rowTrailingImageId;
               final AppCompatImageView trailingImage = ViewFinder.findView(rootView, id);
               if (trailingImage != null) {
                  return new ImageTextRowBinding(root, root, iconImage, titleText, subtitleText, trailingImage);
               }
            }
         }
      }
      // Resolves the id of the first missing view to "package:type/name".
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
