/*
 * Binds a ConstraintLayout holding a collapsed order-details view, a basket-connected
 * order-details view and a divider. inflate creates the tree detached, attaches it when z is true
 * and hands it to bind, which checks the three children in that order and throws naming the first
 * missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView;
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailsBinding implements ViewBinding {
    public final BasketConnectedOrderDetailsView basketOrderDetails;
    public final View divider;
    public final CollapsedOrderDetailsView orderDetails;

    private final ConstraintLayout rootView;

    /**
     * Argument order is root, collapsed view, basket view, divider; the fields are declared in a
     * different order.
     */
    private OrderDetailsBinding(ConstraintLayout constraintLayout, CollapsedOrderDetailsView collapsedOrderDetailsView, BasketConnectedOrderDetailsView basketConnectedOrderDetailsView, View view) {
        this.rootView = constraintLayout;
        this.orderDetails = collapsedOrderDetailsView;
        this.basketOrderDetails = basketConnectedOrderDetailsView;
        this.divider = view;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup supplies layout parameters during inflation, and it must be non-null when z is
     * true because addView is then called on it.
     */
    public static OrderDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.orderDetails, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The divider is fetched as a plain View, so any view type with that ID is accepted. Example:
     * collapsed view present, basket view absent, so i becomes i2 and the message names
     * basketOrderDetails.
     */
    public static OrderDetailsBinding bind(View view) {
        int i = ResourceIds.collapsedOrderDetails;
        CollapsedOrderDetailsView collapsedOrderDetailsView = (CollapsedOrderDetailsView) ViewBindings.findChildViewById(view, i);
        if (collapsedOrderDetailsView != null) {
            int i2 = ResourceIds.basketOrderDetails;
            BasketConnectedOrderDetailsView basketConnectedOrderDetailsView = (BasketConnectedOrderDetailsView) ViewBindings.findChildViewById(view, i2);
            if (basketConnectedOrderDetailsView != null) {
                int i3 = ResourceIds.orderDetailsDivider;
                View dividerView = ViewBindings.findChildViewById(view, i3);
                if (dividerView != null) {
                    return new OrderDetailsBinding((ConstraintLayout) view, collapsedOrderDetailsView, basketConnectedOrderDetailsView, dividerView);
                }
                i = i3;
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
