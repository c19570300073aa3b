/*
 * Wraps an inflated product-list layout so callers reach its tab strip, list and bottom sheet view
 * as typed fields instead of looking them up. inflate builds the view tree from
 * LayoutIds.fragmentProductList and hands it to bind. bind finds each child by its ResourceIds
 * value and builds the binding, or throws naming the first view it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.stock.views.order.menu.MenuBottomSheetView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * Binding for the product list screen (LayoutIds.fragmentProductList): the category tabs, the
 * product grid and the order-details sheet.
 */
public final class ProductListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MenuBottomSheetView toolbar;

  private ProductListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull RecyclerView recyclerView, @NonNull MenuBottomSheetView toolbar) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and bind needs that root. When attachToParent is true, parent must not be null, since
    // addView is then called on it.
    View root = inflater.inflate(LayoutIds.fragmentProductList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first missing view's
    // id, and the lookups after it are skipped.
    missingId: {
      id = ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MenuBottomSheetView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductListScreenBinding((ConstraintLayout) rootView, tabLayout, recyclerView, toolbar);
    }
    // The message uses the resource's full name rather than the bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
