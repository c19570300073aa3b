/*
 * Binds the order confirmation layout's thirteen required views to typed fields. bind collects
 * them by id into an array in a fixed order, and the private constructor casts each slot to its
 * field type by index. inflate creates the layout before calling bind. The root must be a
 * ScrollView. Binding stops at the first absent view with a NullPointerException that names its
 * resource.
 */
package com.seltatix.apps.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.checkout.CheckoutSuccessOrderDetails;
import com.seltatix.apps.stock.views.order.checkout.success.ConfirmationOrderDetailsView;
import com.seltatix.apps.stock.views.order.checkout.success.ConfirmationWashDetailsView;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;

/**
 * View binding of the order confirmation (fragment_checkout_success): wash codes and order
 * details, thank-you message, points banner, hand-off details, products, totals, cancel and fuel
 * buttons.
 */
public final class FragmentCheckoutSuccessBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind requires the layout's top view to be a ScrollView.
     */
    private final ScrollView rootView;
    public final ConstraintLayout contentLayout;
    public final ConfirmationWashDetailsView checkoutWashDetailsView;
    public final ConfirmationOrderDetailsView checkoutOrderDetailsView;
    public final ImageView successAnimation;
    public final TextView orderReadyMessage;
    public final TextView pointsBanner;
    public final ImageView pointsImage;
    /**
     * Kept as a plain View: slot 7 is the only one assigned without a cast, so any view type works
     * for the divider.
     */
    public final View orderDetailsDivider;
    public final CheckoutSuccessOrderDetails orderDetails;
    public final RecyclerView products;
    public final OrderTotalView orderTotal;
    public final Button cancelOrder;
    public final Button fuelButton;

    /**
     * Index i of views belongs to ids[i] in bind, and the casts here rely on that shared order.
     * For example, slot 9 is checkout_success_products, cast to RecyclerView.
     */
    private FragmentCheckoutSuccessBinding(ScrollView rootView, View[] views) {
        this.rootView = rootView;
        this.contentLayout = (ConstraintLayout) views[0];
        this.checkoutWashDetailsView = (ConfirmationWashDetailsView) views[1];
        this.checkoutOrderDetailsView = (ConfirmationOrderDetailsView) views[2];
        this.successAnimation = (ImageView) views[3];
        this.orderReadyMessage = (TextView) views[4];
        this.pointsBanner = (TextView) views[5];
        this.pointsImage = (ImageView) views[6];
        this.orderDetailsDivider = views[7];
        this.orderDetails = (CheckoutSuccessOrderDetails) views[8];
        this.products = (RecyclerView) views[9];
        this.orderTotal = (OrderTotalView) views[10];
        this.cancelOrder = (Button) views[11];
        this.fuelButton = (Button) views[12];
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is added to it below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_checkout_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutSuccessBinding bind(@NonNull View rootView) {
        // The ids are listed in the same order as the constructor's slots. Adding a view means
        // adding its id here and a cast at the matching index there.
        int[] ids = {R.id.checkout_success_content_layout, R.id.checkoutWashDetailsView, R.id.checkoutOrderDetailsView,
                R.id.successAnimation, R.id.checkout_success_order_ready_message, R.id.checkout_success_points_banner,
                R.id.checkout_success_points_image, R.id.checkout_success_order_details_divider,
                R.id.checkout_success_order_details, R.id.checkout_success_products, R.id.checkout_success_order_total,
                R.id.checkout_success_cancel_order, R.id.checkout_success_fuel_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Reached for the first id that has no matching child. For example,
                // checkout_success_fuel_button is only checked after slots 0 to 11 were all found.
                // The name comes from the app's resources.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FragmentCheckoutSuccessBinding((ScrollView) rootView, views);
    }
}
