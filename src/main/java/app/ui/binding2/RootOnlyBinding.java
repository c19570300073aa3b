package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingContract;

/**
 * Wraps only the root ConstraintLayout; no child views are bound.
 */
public final class RootOnlyBinding implements ViewBindingContract {
   private final ConstraintLayout rootLayout;

   private RootOnlyBinding(final ConstraintLayout rootView) {
      this.rootLayout = rootView;
   }

   public static RootOnlyBinding bind(final View rootView) {
      // A null root throws NullPointerException naming the parameter; any other type fails the
      // cast.
      if (rootView != null) {
         return new RootOnlyBinding((ConstraintLayout) rootView);
      }
      throw new NullPointerException("rootView");
   }
}
