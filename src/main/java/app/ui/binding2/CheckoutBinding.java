/*
 * Maps the checkout layout onto one object that holds its root and twelve required child views.
 * These include a nested content layout, text fields for name, price, quantity and total, an item
 * list and three images. inflate creates the layout from its resource and hands the new root to
 * bind; bind can also be called directly on an existing root. Lookups run in a fixed order and
 * stop at the first miss, so construction succeeds only when all twelve children exist with the
 * expected types.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CheckoutBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, so callers read the root through the ViewBinding
     * interface.
     */
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatButton primaryButton;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView totalText;
    public final RecyclerView itemsRecycler;
    public final ImageView thumbnailImage;
    public final TextView descriptionText;
    public final TextView footerText;
    public final ImageView badgeImage;
    public final ImageView iconImage;

    private CheckoutBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, AppCompatButton primaryButton, TextView nameText, TextView priceText, TextView quantityText, TextView totalText, RecyclerView itemsRecycler, ImageView thumbnailImage, TextView descriptionText, TextView footerText, ImageView badgeImage, ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.nameText = nameText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.itemsRecycler = itemsRecycler;
        this.thumbnailImage = thumbnailImage;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
    }

    /**
     * Each nested level runs only if the lookup above it found its view. So at most one view is
     * reported missing per call, and it is the first missing one in the order listed here.
     */
    public static CheckoutBinding bind(View view) {
        int id = ResourceIds.checkoutContentLayout;
        // findChildViewById searches the views below the given root, not the root itself. The cast
        // assumes the found view has the declared widget type; a view of a different class with
        // this id raises ClassCastException rather than the missing-view error.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = ResourceIds.checkoutPrimaryButton;
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (primaryButton != null) {
                id = ResourceIds.checkoutNameText;
                TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
                if (nameText != null) {
                    id = ResourceIds.checkoutPriceText;
                    TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (priceText != null) {
                        id = ResourceIds.checkoutQuantityText;
                        TextView quantityText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (quantityText != null) {
                            id = ResourceIds.checkoutTotalText;
                            TextView totalText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (totalText != null) {
                                id = ResourceIds.checkoutItemsRecycler;
                                RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (itemsRecycler != null) {
                                    id = ResourceIds.checkoutThumbnailImage;
                                    ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (thumbnailImage != null) {
                                        id = ResourceIds.checkoutDescriptionText;
                                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (descriptionText != null) {
                                            id = ResourceIds.checkoutFooterText;
                                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (footerText != null) {
                                                id = ResourceIds.checkoutBadgeImage;
                                                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (badgeImage != null) {
                                                    id = ResourceIds.checkoutIconImage;
                                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (iconImage != null) {
                                                        // Reached only when all twelve lookups are non-null.
                                                        // The root is cast to ConstraintLayout, which the
                                                        // layout must use as its outer element.
                                                        return new CheckoutBinding((ConstraintLayout) view, contentLayout, primaryButton, nameText, priceText, quantityText, totalText, itemsRecycler, thumbnailImage, descriptionText, footerText, badgeImage, iconImage);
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
            }
        }
        // id holds the last id assigned before the chain stopped. If, say, priceText is absent,
        // the three lookups before it succeeded, so id equals checkoutPriceText, and its resource
        // name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters suited to parent
        // without attaching the view; attachment happens next only on request. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing child is reported after the view may
        // already be in parent.
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
