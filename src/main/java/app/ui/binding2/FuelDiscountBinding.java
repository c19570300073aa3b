package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.apps.stock.views.fuel.ViewFuelMemberDiscountCard;

import app.resources2.ViewIds;

/**
 * Binds eight required child views under a ScrollView root. bind returns only when all eight are
 * found.
 */
public final class FuelDiscountBinding implements o2.a_2 {
    public final LottieAnimationView animationView;
    public final ImageView badgeImage;
    public final AppCompatButton actionButton;
    public final ViewFuelMemberDiscountCard discountCard;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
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

    public static FuelDiscountBinding bind(final View rootView) {
        // Lookups run in a fixed order and stop at the first null. Because id is updated before
        // each lookup, the exception names exactly the view that was missing, not any later one.
        int id = ViewIds.fuelTitleTextId;
        final TextView titleText = (TextView) o2.b_2.a(rootView, id);
        if (titleText != null) {
            id = ViewIds.fuelSubtitleTextId;
            final TextView subtitleText = (TextView) o2.b_2.a(rootView, id);
            if (subtitleText != null) {
                id = ViewIds.fuelActionButtonId;
                final AppCompatButton actionButton = (AppCompatButton) o2.b_2.a(rootView, id);
                if (actionButton != null) {
                    id = ViewIds.fuelContentLayoutId;
                    final ConstraintLayout contentLayout = (ConstraintLayout) o2.b_2.a(rootView, id);
                    if (contentLayout != null) {
                        // This id is also looked up by ProfileBinding, so renaming it affects both
                        // layouts.
                        id = ViewIds.iconImageId;
                        final ImageView iconImage = (ImageView) o2.b_2.a(rootView, id);
                        if (iconImage != null) {
                            id = ViewIds.fuelAnimationViewId;
                            final LottieAnimationView animationView =
                                    (LottieAnimationView) o2.b_2.a(rootView, id);
                            if (animationView != null) {
                                id = ViewIds.fuelBadgeImageId;
                                final ImageView badgeImage = (ImageView) o2.b_2.a(rootView, id);
                                if (badgeImage != null) {
                                    id = ViewIds.fuelDiscountCardId;
                                    final ViewFuelMemberDiscountCard discountCard =
                                            (ViewFuelMemberDiscountCard) o2.b_2.a(rootView, id);
                                    if (discountCard != null) {
                                        // The root is cast last: a root that is not a ScrollView
                                        // throws ClassCastException even though every child was
                                        // found.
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
        // getResourceName throws Resources.NotFoundException when the id has no resource name.
        // That exception would then replace the missing-view message.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
