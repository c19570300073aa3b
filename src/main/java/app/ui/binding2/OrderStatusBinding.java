/*
 * Holds the eight views of an order status layout under a LinearLayout root: an icon, a title, a
 * subtitle, a content frame, a badge, two buttons and a status text. bind resolves them one by one
 * in that fixed order. It returns a holder only after the last one, statusText, is found, and
 * throws as soon as any lookup fails. inflate creates the layout with attach false, adds it to
 * parent on request, and passes its root to bind, so every instance comes out of bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderStatusBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * iconImage is typed as AppCompatImageView while badgeImage is a plain ImageView. The casts in
     * bind must match whatever classes the layout actually inflates.
     */
    public final AppCompatImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The binding holds contentFrame only and looks up nothing inside it.
     */
    public final FrameLayout contentFrame;
    public final ImageView badgeImage;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView statusText;

    private OrderStatusBinding(LinearLayout root,
                               AppCompatImageView iconImage,
                               TextView titleText,
                               TextView subtitleText,
                               FrameLayout contentFrame,
                               ImageView badgeImage,
                               AppCompatButton primaryButton,
                               AppCompatButton secondaryButton,
                               TextView statusText) {
        this.rootView = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.badgeImage = badgeImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup sits inside the previous one's null check, so later ids are never queried once
     * one fails. For example, a layout without the secondary button stops at that step, leaving id
     * as orderStatusSecondaryButton. statusText is never searched for in that case.
     */
    public static OrderStatusBinding bind(View rootView) {
        int id = ResourceIds.orderStatusIcon;
        // A view found under this id but of another class fails the cast with ClassCastException,
        // not with the missing-view exception.
        AppCompatImageView iconImage =
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ResourceIds.orderStatusTitle;
            TextView titleText =
                    (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.orderStatusSubtitle;
                TextView subtitleText =
                        (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = ResourceIds.orderStatusContent;
                    FrameLayout contentFrame =
                            (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentFrame != null) {
                        id = ResourceIds.orderStatusBadge;
                        ImageView badgeImage =
                                (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (badgeImage != null) {
                            id = ResourceIds.orderStatusPrimaryButton;
                            AppCompatButton primaryButton =
                                    (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                            if (primaryButton != null) {
                                id = ResourceIds.orderStatusSecondaryButton;
                                AppCompatButton secondaryButton =
                                        (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                if (secondaryButton != null) {
                                    id = ResourceIds.orderStatusText;
                                    TextView statusText =
                                            (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (statusText != null) {
                                        // Reached only when all eight lookups returned non-null.
                                        // The root itself is cast to LinearLayout without a check.
                                        return new OrderStatusBinding((LinearLayout) rootView,
                                                iconImage,
                                                titleText,
                                                subtitleText,
                                                contentFrame,
                                                badgeImage,
                                                primaryButton,
                                                secondaryButton,
                                                statusText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the failed lookup, which getResourceName converts into a readable
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OrderStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // inflate with attach false returns the status layout root, not parent. That root is then
        // attached manually, so a null parent with attach true fails in addView.
        View root = inflater.inflate(LayoutIds.orderStatus, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
