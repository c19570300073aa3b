/*
 * Wraps a layout whose ConstraintLayout root has no children that need binding, so bind only
 * checks the root for null and casts it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   private RootOnlyBinding(final ConstraintLayout rootView) {
      this.rootLayout = rootView;
   }

   public ConstraintLayout getRoot() {
      return rootLayout;
   }

   public static RootOnlyBinding bind(final View rootView) {
      if (rootView != null) {
         return new RootOnlyBinding((ConstraintLayout) rootView);
      }
      // A null root throws NullPointerException with the bare message rootView, unlike the other
      // bindings, whose messages name a resource id.
      throw new NullPointerException("rootView");
   }
}
