/*
 * Holds typed references to the children of a dashboard menu layout rooted in a ConstraintLayout,
 * including two nested bindings for included header and footer layouts. There is only a bind entry
 * point, so callers inflate the layout themselves and pass its root in. bind walks ten IDs in a
 * fixed order, builds the header's inner binding as soon as its root turns up and the footer's
 * binding last, and throws naming the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.ResourceIds;
import com.seltatix.apps.stock.views.dashboard.PromoTileView;
import com.seltatix.apps.stock.views.order.menu.MenuBottomSheetView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for layout.
 */
public final class DashboardMenuBinding implements ViewBinding {

    // Main layout root
    private final ConstraintLayout rootView;

    /**
     * The view fields are set once in the constructor from views that bind has already checked for
     * null.
     */
    public final RecyclerView recyclerView;

    public final TextView titleText;

    /**
     * promoTile and promoTileSecond share a type and are told apart only by the IDs bind uses for
     * them.
     */
    public final PromoTileView promoTile;

    // Header and its binding
    public final CardHeaderBinding headerBinding;

    public final MenuBottomSheetView menuSheet;

    public final TextView footerText;

    public final PromoTileView promoTileSecond;

    // Footer and its binding
    public final RewardsDashboardBinding footerBinding;

    // Pull-to-refresh wrapper
    public final SwipeRefreshLayout refreshLayout;

    /**
     * A ConstraintLayout Barrier; it is required like any other child even though it draws
     * nothing.
     */
    public final Barrier barrier;

    /**
     * Parameter order differs from field order: barrier comes before footerBinding and both follow
     * refreshLayout, matching the call at the end of bind.
     */
    private DashboardMenuBinding(
            ConstraintLayout constraintLayout,
            RecyclerView recyclerView,
            TextView titleText,
            PromoTileView promoTile,
            CardHeaderBinding headerBinding,
            MenuBottomSheetView menuSheet,
            TextView footerText,
            PromoTileView promoTileSecond,
            SwipeRefreshLayout refreshLayout,
            Barrier barrier, RewardsDashboardBinding footerBinding) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.promoTile = promoTile;
        this.headerBinding = headerBinding;
        this.menuSheet = menuSheet;
        this.footerText = footerText;
        this.promoTileSecond = promoTileSecond;
        this.refreshLayout = refreshLayout;
        this.barrier = barrier;
        this.footerBinding = footerBinding;
    }

    /**
     * Returns the ConstraintLayout that bind cast from the view it was given.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }


    /**
     * Lookups search beneath the given view, and the final cast makes a root that is not a
     * ConstraintLayout throw ClassCastException once every child is found.
     */
    public static DashboardMenuBinding bind(View view) {
        // ID of the view currently looked up, reported if it is missing
        int i = ResourceIds.menuRecyclerView;

        // Bind recyclerView
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        // Example: if titleText is absent, i has just been set to ResourceIds.menuTitle, this
        // nested check fails, control drops to the throw and the message names that ID.
        if (recyclerView != null) {
            i = ResourceIds.menuTitle;

            // Bind titleText
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
            if (titleText != null) {
                i = ResourceIds.promoTile;

                // Bind promoTile
                PromoTileView promoTile = (PromoTileView) ViewBindings.findChildViewById(view, i);
                if (promoTile != null) {
                    i = ResourceIds.menuHeader;

                    // Bind headerBinding using inner binding
                    View headerView = ViewBindings.findChildViewById(view, i);
                    if (headerView != null) {
                        // The header's inner binding is built as soon as its root is found. An
                        // exception from CardHeaderBinding.bind therefore propagates before menuSheet
                        // or any later view is checked.
                        CardHeaderBinding headerBinding = CardHeaderBinding.bind(headerView);

                        // Reached only after the header's inner binding succeeded; a missing view
                        // from here on throws, and the header binding just built is discarded.
                        i = ResourceIds.menuSheet;

                        // Bind menuSheet
                        MenuBottomSheetView menuSheet = (MenuBottomSheetView) ViewBindings.findChildViewById(view, i);
                        if (menuSheet != null) {
                            i = ResourceIds.menuFooterText;

                            // Bind footerText
                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (footerText != null) {
                                i = ResourceIds.promoTileSecond;

                                // Bind promoTileSecond
                                PromoTileView promoTileSecond = (PromoTileView) ViewBindings.findChildViewById(view, i);
                                if (promoTileSecond != null) {
                                    i = ResourceIds.menuRefreshLayout;

                                    // Bind refreshLayout
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                                    if (refreshLayout != null) {
                                        // The barrier is looked up after the refresh layout, so
                                        // when both are missing the message names the refresh
                                        // layout.
                                        i = ResourceIds.menuBarrier;

                                        // Bind barrier
                                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
                                        if (barrier != null) {
                                            i = ResourceIds.menuFooter;

                                            // Bind footerBinding using inner binding
                                            View footerView = ViewBindings.findChildViewById(view, i);
                                            if (footerView != null) {
                                                // The footer's inner binding runs only after every
                                                // other child is confirmed, so an error from
                                                // RewardsDashboardBinding.bind can only surface when
                                                // the outer layout is otherwise complete.
                                                RewardsDashboardBinding footerBinding = RewardsDashboardBinding.bind(footerView);

                                                // All views bound successfully, return new binding instance
                                                return new DashboardMenuBinding(
                                                        (ConstraintLayout) view,
                                                        recyclerView,
                                                        titleText,
                                                        promoTile,
                                                        headerBinding,
                                                        menuSheet,
                                                        footerText,
                                                        promoTileSecond,
                                                        refreshLayout,
                                                        barrier,
                                                        footerBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Throw error if any view was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
