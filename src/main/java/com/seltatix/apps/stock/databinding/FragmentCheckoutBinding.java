/*
 * Finds the checkout layout's thirteen required views and keeps them as typed fields, so a
 * fragment can use them without doing its own lookups. bind looks the ids up in a fixed order and
 * stores the views in an array. The private constructor then casts each array slot by the same
 * index. inflate builds the layout and hands its root to bind. If a view is missing, binding stops
 * with a NullPointerException that names its resource.
 */
package com.seltatix.apps.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.checkout.CheckoutGuestLayout;
import com.seltatix.apps.stock.views.order.checkout.CheckoutPaymentView;
import com.seltatix.apps.stock.views.order.checkout.CheckoutUserLayout;
import com.seltatix.apps.stock.views.order.checkout.tip.CheckoutTipView;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;

/**
 * View binding of the checkout screen (fragment_checkout): order summary texts, the basket's
 * products, the user or guest form, delivery instructions, tip, payment, totals and the submit
 * button.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so a layout whose root has any other type fails
     * there with ClassCastException.
     */
    private final LinearLayout rootView;
    public final NestedScrollView scrollView;
    public final TextView footerText;
    public final TextView addressText;
    public final TextView timeText;
    public final RecyclerView itemList;
    public final CheckoutUserLayout userView;
    public final CheckoutGuestLayout guestView;
    public final LinearLayout deliveryInstructionsLayout;
    public final EditText instructionsInput;
    public final CheckoutTipView tipSelectionView;
    public final CheckoutPaymentView paymentView;
    public final OrderTotalView totalView;
    public final Button submitButton;

    /**
     * views must come from bind, where slot i holds the view for ids[i]. Each cast below depends
     * on that order, so reordering one list without the other gives a ClassCastException or a
     * field pointing at the wrong view.
     */
    private FragmentCheckoutBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.footerText = (TextView) views[1];
        this.addressText = (TextView) views[2];
        this.timeText = (TextView) views[3];
        this.itemList = (RecyclerView) views[4];
        this.userView = (CheckoutUserLayout) views[5];
        this.guestView = (CheckoutGuestLayout) views[6];
        this.deliveryInstructionsLayout = (LinearLayout) views[7];
        this.instructionsInput = (EditText) views[8];
        this.tipSelectionView = (CheckoutTipView) views[9];
        this.paymentView = (CheckoutPaymentView) views[10];
        this.totalView = (OrderTotalView) views[11];
        this.submitButton = (Button) views[12];
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view to it. The view is added below only when attachToParent
        // is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.checkout_scroll_view, R.id.checkout_footer_text, R.id.checkout_address_text,
                R.id.checkout_time_text, R.id.checkout_item_list, R.id.checkout_user_view, R.id.checkout_guest_view,
                R.id.checkout_delivery_instructions_layout, R.id.checkout_instructions_input,
                R.id.checkout_tip_selection_view, R.id.checkout_payment_view, R.id.checkout_total_view,
                R.id.checkout_submit_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the root's child views for the id. A null result means the layout has no
            // view with that id.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Turns the id into its full resource name in the package:id/entry form. For
                // example, the message names the checkout_submit_button entry when slot 12 is
                // missing. The loop throws at the first missing id.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FragmentCheckoutBinding((LinearLayout) rootView, views);
    }
}
