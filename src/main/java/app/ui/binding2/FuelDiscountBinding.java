/*
 * Binds a fuel-discount screen whose root is a ScrollView. It holds title and subtitle texts, an
 * action button, a content layout, an icon, a Lottie animation, a badge image and a
 * ViewFuelMemberDiscountCard. bind finds these eight children by resource id one after another and
 * builds the holder only when none is null. The first missing one aborts with an exception that
 * names it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.apps.stock.views.fuel.ViewFuelMemberDiscountCard;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FuelDiscountBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final ImageView badgeImage;
    public final AppCompatButton actionButton;
    public final ViewFuelMemberDiscountCard discountCard;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * The ScrollView passed to bind; the content layout is a separate child found by id, not this
     * root.
     */
    private final ScrollView root;

    private FuelDiscountBinding(final ScrollView root, final TextView titleText,
            final TextView subtitleText, final AppCompatButton actionButton,
            final ConstraintLayout contentLayout, final ImageView iconImage,
            final LottieAnimationView animationView, final ImageView badgeImage,
            final ViewFuelMemberDiscountCard discountCard) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.badgeImage = badgeImage;
        this.discountCard = discountCard;
    }

    public ScrollView getRoot() {
        return root;
    }

    /**
     * The nested checks fix the search order: title, subtitle, button, content layout, icon,
     * animation, badge, discount card. If, say, the first five exist but the animation view does
     * not, id stays at fuelAnimationViewId and the message names it. Views after it are never
     * searched.
     */
    public static FuelDiscountBinding bind(final View rootView) {
        int id = ResourceIds.fuelTitleTextId;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.fuelSubtitleTextId;
            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ResourceIds.fuelActionButtonId;
                final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = ResourceIds.fuelContentLayoutId;
                    final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        // Uses the shared iconImageId, the same id ProfileBinding looks up for its
                        // icon, rather than a fuel-specific one.
                        id = ResourceIds.iconImageId;
                        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = ResourceIds.fuelAnimationViewId;
                            final LottieAnimationView animationView =
                                    (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                            if (animationView != null) {
                                id = ResourceIds.fuelBadgeImageId;
                                final ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (badgeImage != null) {
                                    id = ResourceIds.fuelDiscountCardId;
                                    final ViewFuelMemberDiscountCard discountCard =
                                            (ViewFuelMemberDiscountCard) ViewBindings.findChildViewById(rootView, id);
                                    if (discountCard != null) {
                                        // The root must be a ScrollView; a different root type
                                        // passes every lookup and then throws ClassCastException
                                        // here.
                                        return new FuelDiscountBinding((ScrollView) rootView, titleText,
                                                subtitleText, actionButton, contentLayout, iconImage,
                                                animationView, badgeImage, discountCard);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with id still set to the view that was not found.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
