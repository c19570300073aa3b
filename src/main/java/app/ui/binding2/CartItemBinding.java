/*
 * Gives typed access to the views of one inflated cart item layout whose root is a FrameLayout.
 * inflate builds the view tree and hands it to bind, which looks up nine child views by id in a
 * fixed order and stops with an exception at the first one missing. A successful bind returns a
 * holder whose public fields and getRoot give callers the views directly, so no further id lookups
 * are needed.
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

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartItemBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    private final FrameLayout root;

    /**
     * Each public view field is final and assigned once from a lookup result that bind has already
     * checked for null, so none of them is null on a returned instance.
     */
    public final TextView nameText;
    public final ImageView iconView;
    public final TextView priceText;
    public final ImageView thumbnailView;
    public final ImageView badgeView;
    public final ImageView removeIcon;
    public final AppCompatButton quantityButton;
    public final LinearLayout detailLayout;
    public final TextView totalText;

    /**
     * Only bind calls this, after every lookup has passed its null check; thumbnailView, badgeView
     * and removeIcon are adjacent ImageView parameters, so swapping them still compiles and binds
     * the wrong view.
     */
    private CartItemBinding(FrameLayout root,
                            TextView nameText,
                            ImageView iconView,
                            TextView priceText,
                            ImageView thumbnailView,
                            ImageView badgeView,
                            ImageView removeIcon,
                            AppCompatButton quantityButton,
                            LinearLayout detailLayout,
                            TextView totalText) {
        this.root = root;
        this.nameText = nameText;
        this.iconView = iconView;
        this.priceText = priceText;
        this.thumbnailView = thumbnailView;
        this.badgeView = badgeView;
        this.removeIcon = removeIcon;
        this.quantityButton = quantityButton;
        this.detailLayout = detailLayout;
        this.totalText = totalText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching and adds the view afterwards only when attachToParent is true, so
     * parent must then be non-null or addView throws NullPointerException; a non-null parent with
     * attachToParent false still lets LayoutInflater build the root's layout params from it.
     */
    public static CartItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.cartItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Any missing child makes bind throw here, so a layout lacking one of the nine ids fails
        // at inflation rather than on first use.
        return bind(view);
    }

    public static CartItemBinding bind(View view) {
        // id is reassigned just before each lookup, so at the throw it still holds the lookup that
        // came back null. If the name, icon and price views exist but the thumbnail does not, the
        // message carries the resource name for ResourceIds.cartThumbnailView.
        int id = ResourceIds.cartNameText;
        // findChildViewById returns null when no view below the root carries the id, which sends
        // control straight to the throw; a view of another class under the id fails the cast with
        // ClassCastException instead.
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nameText != null) {
            id = ResourceIds.cartIconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = ResourceIds.cartPriceText;
                TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                if (priceText != null) {
                    id = ResourceIds.cartThumbnailView;
                    ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (thumbnailView != null) {
                        id = ResourceIds.cartBadgeView;
                        ImageView badgeView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (badgeView != null) {
                            id = ResourceIds.cartRemoveIcon;
                            ImageView removeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (removeIcon != null) {
                                id = ResourceIds.cartQuantityButton;
                                AppCompatButton quantityButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                if (quantityButton != null) {
                                    id = ResourceIds.cartDetailLayout;
                                    LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (detailLayout != null) {
                                        id = ResourceIds.cartTotalText;
                                        TextView totalText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (totalText != null) {
                                            // The root is cast rather than looked up, so a layout
                                            // whose top-level view is not a FrameLayout throws
                                            // ClassCastException only after all nine children were
                                            // found.
                                            return new CartItemBinding((FrameLayout) view,
                                                    nameText,
                                                    iconView,
                                                    priceText,
                                                    thumbnailView,
                                                    badgeView,
                                                    removeIcon,
                                                    quantityButton,
                                                    detailLayout,
                                                    totalText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
