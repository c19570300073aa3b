/*
 * Binds a layout whose root is itself an EmptyStateView and has no child lookups; root and
 * emptyState end up as the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.toolkit.views.EmptyStateView;

import app.resources2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding7 implements ViewBinding {
  private final EmptyStateView root;

  public final EmptyStateView emptyState;

  private EmptyStateBinding7(EmptyStateView root, EmptyStateView emptyState) {
    this.root = root;
    this.emptyState = emptyState;
  }

  public EmptyStateView getRoot() {
    return root;
  }

  public static EmptyStateBinding7 bind(View rootView) {
    // The null check is explicit because there is no id lookup that would otherwise fail on a null
    // root; a non-null root of another type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmptyStateView emptyState = (EmptyStateView) rootView;

    return new EmptyStateBinding7((EmptyStateView) rootView, emptyState);
  }

  public static EmptyStateBinding7 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.emptyState, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
