/*
 * Connects the order-details views to typed fields. These are two buttons, a loyalty reward view,
 * a recommendations view, a collapsed summary view, an item list, total and subtotal text, a
 * content layout and a scroll container. Only bind is offered, so the caller must already hold the
 * inflated root. bind resolves ten required children in a fixed order. It either returns a holder
 * with every field set or throws, naming the first child it could not find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.stock.views.order.loyalty.BasketLoyaltyRewardView;
import com.seltatix.apps.stock.views.order.recommendations.RecommendationsView;
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView;

public final class OrderDetailsBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatButton checkoutButton;
    public final BasketLoyaltyRewardView loyaltyRewardView;
    public final RecommendationsView recommendationsView;
    public final ConstraintLayout contentLayout;
    public final AppCompatButton secondaryButton;
    public final CollapsedOrderDetailsView collapsedDetailsView;
    public final RecyclerView itemsRecycler;
    public final AppCompatTextView totalText;
    public final NestedScrollView scrollContainer;
    public final AppCompatTextView subtotalText;

    private OrderDetailsBinding2(ConstraintLayout rootLayout, AppCompatButton checkoutButton, BasketLoyaltyRewardView loyaltyRewardView, RecommendationsView recommendationsView, ConstraintLayout contentLayout, AppCompatButton secondaryButton, CollapsedOrderDetailsView collapsedDetailsView, RecyclerView itemsRecycler, AppCompatTextView totalText, NestedScrollView scrollContainer, AppCompatTextView subtotalText) {
        this.rootLayout = rootLayout;
        this.checkoutButton = checkoutButton;
        this.loyaltyRewardView = loyaltyRewardView;
        this.recommendationsView = recommendationsView;
        this.contentLayout = contentLayout;
        this.secondaryButton = secondaryButton;
        this.collapsedDetailsView = collapsedDetailsView;
        this.itemsRecycler = itemsRecycler;
        this.totalText = totalText;
        this.scrollContainer = scrollContainer;
        this.subtotalText = subtotalText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The root passed in is never matched against its own id; only its descendants are searched.
     * So a root whose own id equals a required child's id does not satisfy that lookup.
     */
    public static OrderDetailsBinding2 bind(View view) {
        int id = ResourceIds.orderCheckoutButton;
        AppCompatButton checkoutButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (checkoutButton != null) {
            id = ResourceIds.orderLoyaltyRewardView;
            // The three custom view types must be what the layout holds under these ids; a found
            // view of another class throws ClassCastException, not the missing-view error.
            BasketLoyaltyRewardView loyaltyRewardView = (BasketLoyaltyRewardView) ViewBindings.findChildViewById(view, id);
            if (loyaltyRewardView != null) {
                id = ResourceIds.orderRecommendationsView;
                RecommendationsView recommendationsView = (RecommendationsView) ViewBindings.findChildViewById(view, id);
                if (recommendationsView != null) {
                    id = ResourceIds.orderContentLayout;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = ResourceIds.orderSecondaryButton;
                        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                        if (secondaryButton != null) {
                            id = ResourceIds.orderCollapsedDetailsView;
                            CollapsedOrderDetailsView collapsedDetailsView = (CollapsedOrderDetailsView) ViewBindings.findChildViewById(view, id);
                            if (collapsedDetailsView != null) {
                                id = ResourceIds.orderItemsRecycler;
                                RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (itemsRecycler != null) {
                                    id = ResourceIds.orderTotalText;
                                    AppCompatTextView totalText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (totalText != null) {
                                        id = ResourceIds.orderScrollContainer;
                                        // The search covers every descendant of the root, so a
                                        // required view may sit at any depth below it.
                                        NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                        if (scrollContainer != null) {
                                            id = ResourceIds.orderSubtotalText;
                                            AppCompatTextView subtotalText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (subtotalText != null) {
                                                // Only ten non-null lookups reach this line. The
                                                // root cast requires a ConstraintLayout root,
                                                // matching the type getRoot declares.
                                                return new OrderDetailsBinding2((ConstraintLayout) view, checkoutButton, loyaltyRewardView, recommendationsView, contentLayout, secondaryButton, collapsedDetailsView, itemsRecycler, totalText, scrollContainer, subtotalText);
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
        // Example: when the checkout button, loyalty view and recommendations view are found but
        // the content layout is not, id equals orderContentLayout here, and the message ends with
        // that id's resource name. getResourceName itself throws Resources.NotFoundException if
        // the id is not a known resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
