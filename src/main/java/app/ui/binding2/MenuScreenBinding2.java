/*
 * Binds the menu screen's ConstraintLayout root, which holds a RecyclerView, a Barrier, a
 * PromoTileView, a MenuBottomSheetView and two included layouts. bind looks each view up by ID.
 * For the two includes it wraps the found view with that layout's own binding class, so header and
 * footer are nested bindings rather than raw views. Construction happens only once every lookup
 * succeeds. Otherwise a NullPointerException names the first missing ID.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;

import com.seltatix.apps.stock.views.dashboard.PromoTileView;
import com.seltatix.apps.stock.views.order.menu.MenuBottomSheetView;

public final class MenuScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuBottomSheetView bottomSheet;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieItemBinding footer;

  @NonNull
  public final CardItemBinding4 header;

  @NonNull
  public final PromoTileView promoTile;

  @NonNull
  public final RecyclerView recyclerView;

  private MenuScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MenuBottomSheetView bottomSheet, @NonNull Barrier barrier,
      @NonNull ConstraintLayout container, @NonNull LottieItemBinding footer,
      @NonNull CardItemBinding4 header, @NonNull PromoTileView promoTile,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.barrier = barrier;
    this.container = container;
    this.footer = footer;
    this.header = header;
    this.promoTile = promoTile;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuScreenBinding2 bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.includedHeader;
      // Looked up as a plain View, because its concrete type depends on the included layout's
      // root.
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Any exception it throws
      // therefore surfaces ahead of a later missing ID in this layout.
      CardItemBinding4 binding_includedHeader = CardItemBinding4.bind(includedHeader);

      id = ResourceIds.bottomSheet;
      MenuBottomSheetView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = ResourceIds.promoTile;
      PromoTileView promoTile = ViewBindings.findChildViewById(rootView, id);
      if (promoTile == null) {
        break missingId;
      }

      id = ResourceIds.barrier;
      // A Barrier is a ConstraintLayout helper but still a View with an ID, so it is found the
      // same way as the other children.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      LottieItemBinding binding_footer = LottieItemBinding.bind(footer);

      // The root itself serves as container; it is assigned between lookups, and the cast fails
      // with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MenuScreenBinding2((ConstraintLayout) rootView, bottomSheet, barrier, container,
          binding_footer, binding_includedHeader, promoTile, recyclerView);
    }
    // id holds the first ID in lookup order that was missing; a failure inside a nested bind never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
