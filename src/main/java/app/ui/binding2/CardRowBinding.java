/*
 * Gives typed access to a card layout whose CardView root holds two text views and an image.
 * inflate creates the layout and passes its root to bind, which casts the root first and then
 * looks up the three children by id, throwing a NullPointerException naming the first id not
 * found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

public final class CardRowBinding implements ViewBinding {
   private final CardView cardRoot;

   /**
    * Same object as cardRoot: bind passes the cast root for both, so card is a public handle on
    * the root itself.
    */
   public final CardView card;

   public final DrabeLioTextView primaryText;

   public final AppCompatImageView iconImage;

   public final DrabeLioTextView secondaryText;

   private CardRowBinding(final CardView rootView, final CardView card, final DrabeLioTextView primaryText,
         final AppCompatImageView iconImage, final DrabeLioTextView secondaryText) {
      this.cardRoot = rootView;
      this.card = card;
      this.primaryText = primaryText;
      this.iconImage = iconImage;
      this.secondaryText = secondaryText;
   }

   public CardView getRoot() {
      return this.cardRoot;
   }

   public static CardRowBinding bind(final View rootView) {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when all three children exist.
      final CardView card = (CardView) rootView;
      int id = ResourceIds.cardPrimaryTextId;
      final DrabeLioTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText != null) {
         id = ResourceIds.cardIconImageId;
         final AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
         if (iconImage != null) {
            id = ResourceIds.cardSecondaryTextId;
            final DrabeLioTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null) {
               return new CardRowBinding(card, card, primaryText, iconImage, secondaryText);
            }
         }
      }
      // id still holds the id of the lookup that returned null, because it is reassigned before
      // each lookup.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static CardRowBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
         final boolean attachToParent) {
      // attachToRoot is false so the card itself is returned; parent, if given, only supplies
      // layout params, and addView below does any attaching, which needs a non-null parent.
      final View root = inflater.inflate(LayoutIds.cardRowLayoutId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
