/*
 * Binds a ConstraintLayout layout holding two text views. inflate builds it and calls bind, which
 * looks up the primary then the secondary text, casts the root once both exist, and otherwise
 * throws a NullPointerException naming the id that was not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class TwoTextBinding2 implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final TextView primaryText;

   public final TextView secondaryText;

   private TwoTextBinding2(final ConstraintLayout rootView, final TextView primaryText,
         final TextView secondaryText) {
      this.rootLayout = rootView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   public static TwoTextBinding2 bind(final View rootView) {
      int id = ResourceIds.twoTextPrimaryTextId;
      final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText != null) {
         id = ResourceIds.twoTextSecondaryTextId;
         final TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
         if (secondaryText != null) {
            // The root cast follows both lookups, so a missing text view is reported before a
            // wrong root type.
            return new TwoTextBinding2((ConstraintLayout) rootView, primaryText, secondaryText);
         }
      }
      // id still holds the id of the lookup that returned null, the primary one if both are
      // missing.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   public static TwoTextBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent,
         final boolean attachToParent) {
      // Inflated with attachToRoot false so the layout root is returned; addView attaches it only
      // when attachToParent is true, which requires a non-null parent.
      final View root = inflater.inflate(LayoutIds.twoTextGroupLayoutId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
