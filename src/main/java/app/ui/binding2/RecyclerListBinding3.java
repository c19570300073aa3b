/*
 * Wraps a layout whose RelativeLayout root holds a single RecyclerView. The one-argument inflate
 * calls the three-argument one with no parent and no attaching. That version inflates
 * LayoutIds.recyclerList3 and passes the root to bind. bind returns the binding, or throws a
 * NullPointerException naming the list's ID if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class RecyclerListBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerListBinding3(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no LayoutParams; the caller must
    // supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.recyclerList3, parent, false);
      // A true attachToParent with a null parent would make addView throw a NullPointerException.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static RecyclerListBinding3 bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The only required child, so a missing view is always reported as
      // ResourceIds.listRecyclerView.
      id = ResourceIds.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new RecyclerListBinding3((RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
