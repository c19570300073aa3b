/*
 * Holds the five views of one order item row under a ConstraintLayout root. bind checks title,
 * subtitle, price, icon and badge in that order and creates the holder only when every lookup
 * succeeds. inflate creates the row layout, optionally adds it to parent, then runs bind on the
 * new root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final ImageView iconImage;
    public final TextView badgeText;

    private OrderItemBinding(ConstraintLayout root,
                             TextView titleText,
                             TextView subtitleText,
                             TextView priceText,
                             ImageView iconImage,
                             TextView badgeText) {
        this.rootView = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested inside the previous one's null check, and id is reassigned before each
     * lookup. For example, if the price view is missing, id still holds orderItemPrice when
     * control reaches the exception below.
     */
    public static OrderItemBinding bind(View rootView) {
        int id = ResourceIds.orderItemTitle;
        TextView titleText =
                (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.orderItemSubtitle;
            TextView subtitleText =
                    (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ResourceIds.orderItemPrice;
                TextView priceText =
                        (TextView) ViewBindings.findChildViewById(rootView, id);
                if (priceText != null) {
                    id = ResourceIds.orderItemIcon;
                    ImageView iconImage =
                            (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = ResourceIds.orderItemBadge;
                        TextView badgeText =
                                (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (badgeText != null) {
                            // The root is cast without a check. A root that is not a
                            // ConstraintLayout throws ClassCastException here, even after all five
                            // lookups have succeeded.
                            return new OrderItemBinding((ConstraintLayout) rootView,
                                    titleText,
                                    subtitleText,
                                    priceText,
                                    iconImage,
                                    badgeText);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message. The failure
        // is an unchecked NullPointerException, so callers need not declare it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach false keeps inflate returning the row itself, which bind expects as its root. The
        // addView call then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.orderItem, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
