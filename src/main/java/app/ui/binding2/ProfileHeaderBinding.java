/*
 * Binds a header layout made of an avatar, name, detail and status texts, a chevron image, a
 * divider and a constraint barrier, all under one ConstraintLayout root. bind resolves the seven
 * children by id in a fixed order, casts the root only after all are found, and passes the root
 * twice, as the getRoot value and as container. A missing child stops the chain and raises a
 * NullPointerException naming its resource id. inflate creates the layout and routes its root
 * through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ProfileHeaderBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   /**
    * A Barrier is a ConstraintLayout helper rather than a drawn view, yet it is still a child with
    * an id, so bind requires it like any other child.
    */
   public final Barrier contentBarrier;

   public final View dividerView;

   public final ImageView avatarImage;

   public final TextView nameText;

   public final TextView detailText;

   public final TextView statusText;

   public final AppCompatImageView chevronImage;

   /**
    * Same instance as rootLayout; bind passes the cast root for both parameters.
    */
   public final ConstraintLayout container;

   private ProfileHeaderBinding(final ConstraintLayout rootView, final Barrier contentBarrier,
         final View dividerView, final ImageView avatarImage, final TextView nameText, final TextView detailText,
         final TextView statusText, final AppCompatImageView chevronImage, final ConstraintLayout container) {
      this.rootLayout = rootView;
      this.contentBarrier = contentBarrier;
      this.dividerView = dividerView;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.detailText = detailText;
      this.statusText = statusText;
      this.chevronImage = chevronImage;
      this.container = container;
   }

   public static ProfileHeaderBinding bind(final View rootView) {
      // The barrier is looked up first, so a layout lacking both the barrier and, say, the name
      // text reports only the barrier's id.
      int id = ResourceIds.contentBarrierId;
      final Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier != null) {
         id = ResourceIds.profileDividerId;
         final View dividerView = ViewBindings.findChildViewById(rootView, id);
         if (dividerView != null) {
            id = ResourceIds.avatarImageId;
            final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
               id = ResourceIds.nameTextId;
               final TextView nameText = ViewBindings.findChildViewById(rootView, id);
               if (nameText != null) {
                  id = ResourceIds.detailTextId;
                  final TextView detailText = ViewBindings.findChildViewById(rootView, id);
                  if (detailText != null) {
                     id = ResourceIds.statusTextId;
                     final TextView statusText = ViewBindings.findChildViewById(rootView, id);
                     if (statusText != null) {
                        id = ResourceIds.chevronImageId;
                        final AppCompatImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
                        if (chevronImage != null) {
                           // The cast runs only after all seven lookups succeed, so a wrong root
                           // type is detected after, never instead of, a missing child.
                           final ConstraintLayout root = (ConstraintLayout) rootView;
                           return new ProfileHeaderBinding(root, contentBarrier, dividerView, avatarImage,
                                 nameText, detailText, statusText, chevronImage, root);
                        }
                     }
                  }
               }
            }
         }
      }
      // id names the first lookup that returned null, because each lookup overwrites it
      // beforehand.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   public static ProfileHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
         final boolean attachToParent) {
      // Inflated without attaching so the header root is returned; addView attaches it afterwards
      // only when attachToParent is true.
      final View root = inflater.inflate(LayoutIds.profileHeaderLayoutId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
