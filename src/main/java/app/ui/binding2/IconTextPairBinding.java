/*
 * Gives typed access to a row of leading icon, two text views and trailing icon under a
 * ConstraintLayout root. bind looks the four children up by id in that order and, only once all
 * exist, casts the root and builds the binding; otherwise it throws a NullPointerException naming
 * the first missing id. inflate creates the layout and routes its root through bind.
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

public final class IconTextPairBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final ImageView leadingIcon;

   public final TextView primaryText;

   public final TextView secondaryText;

   public final ImageView trailingIcon;

   private IconTextPairBinding(final ConstraintLayout rootView, final ImageView leadingIcon,
         final TextView primaryText, final TextView secondaryText, final ImageView trailingIcon) {
      this.rootLayout = rootView;
      this.leadingIcon = leadingIcon;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.trailingIcon = trailingIcon;
   }

   /**
    * The root cast happens only after all four lookups succeed, so missing children are reported
    * before a wrong root type.
    */
   public static IconTextPairBinding bind(final View rootView) {
      int id = ResourceIds.leadingIconId;
      final ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon != null) {
         id = ResourceIds.iconTextPrimaryTextId;
         final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
         if (primaryText != null) {
            id = ResourceIds.iconTextSecondaryTextId;
            final TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null) {
               id = ResourceIds.trailingIconId;
               final ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
               if (trailingIcon != null) {
                  return new IconTextPairBinding((ConstraintLayout) rootView, leadingIcon, primaryText,
                        secondaryText, trailingIcon);
               }
            }
         }
      }
      // Reached when any lookup returns null; since id is overwritten before each lookup, it names
      // the failing view, for example a layout lacking only the trailing icon reports
      // trailingIconId's name.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   public static IconTextPairBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
         final boolean attachToParent) {
      // Inflated without attaching so the row root is returned; attachment is done by addView when
      // attachToParent is true, which requires a non-null parent.
      final View root = inflater.inflate(LayoutIds.iconTextPairLayoutId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
