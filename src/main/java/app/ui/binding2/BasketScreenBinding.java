/*
 * Holds typed references to the twenty child views of the basket screen layout under a root
 * ConstraintLayout. They include images, buttons, lists, a check box and the fuel wash, checkout
 * payment and loyalty reward custom views. There is no inflate method, so the caller must already
 * have the view tree and pass its root to bind. bind resolves each child by ID in the same order
 * as the constructor's parameters and throws NullPointerException on the first one absent. Every
 * field is final once the holder is built.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.seltatix.apps.stock.views.common.CarouselRecyclerview;
import com.seltatix.apps.stock.views.fuel.wash.FuelWashView;
import com.seltatix.apps.stock.views.order.checkout.CheckoutPaymentView;
import com.seltatix.apps.stock.views.order.loyalty.BasketLoyaltyRewardView;

import app.resources2.ResourceIds;

public final class BasketScreenBinding implements ViewBinding {
    /**
     * This is the view handed to bind and returned by getRoot, and every child field below was
     * found among its descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final AppCompatButton buttonAction;
    @NonNull
    public final View separatorView;
    @NonNull
    public final FuelWashView fuelWashView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final AppCompatTextView textSubtitle;
    @NonNull
    public final ConstraintLayout layoutFooter;
    @NonNull
    public final ImageView imageBanner;
    @NonNull
    public final CheckoutPaymentView paymentView;
    @NonNull
    public final CarouselRecyclerview carouselList;
    @NonNull
    public final MaterialCardView cardContainer;
    @NonNull
    public final View dividerView;
    @NonNull
    public final BasketLoyaltyRewardView loyaltyView;
    @NonNull
    public final AppCompatTextView textAmount;

    /**
     * The constructor is private, so instances come only from bind, which checks every argument
     * for null before calling it.
     */
    private BasketScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTop,
            @NonNull ImageView imageBottom, @NonNull AppCompatButton buttonAction,
            @NonNull View separatorView, @NonNull FuelWashView fuelWashView,
            @NonNull AppCompatImageView iconView, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull RecyclerView recyclerList,
            @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView textTitle,
            @NonNull AppCompatTextView textSubtitle, @NonNull ConstraintLayout layoutFooter,
            @NonNull ImageView imageBanner, @NonNull CheckoutPaymentView paymentView,
            @NonNull CarouselRecyclerview carouselList, @NonNull MaterialCardView cardContainer,
            @NonNull View dividerView, @NonNull BasketLoyaltyRewardView loyaltyView,
            @NonNull AppCompatTextView textAmount) {
        this.rootView = rootView;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.buttonAction = buttonAction;
        this.separatorView = separatorView;
        this.fuelWashView = fuelWashView;
        this.iconView = iconView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.recyclerList = recyclerList;
        this.checkBox = checkBox;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.layoutFooter = layoutFooter;
        this.imageBanner = imageBanner;
        this.paymentView = paymentView;
        this.carouselList = carouselList;
        this.cardContainer = cardContainer;
        this.dividerView = dividerView;
        this.loyaltyView = loyaltyView;
        this.textAmount = textAmount;
    }

    /**
     * The return type is narrowed to ConstraintLayout rather than plain View, which the
     * ViewBinding interface allows as a covariant return.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the root ConstraintLayout of the basket layout. Children outside the given
     * view are not found, and a root of another type throws ClassCastException at the final cast.
     */
    @NonNull
    public static BasketScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID it is about to search before searching, so a break leaves id
        // pointing at the missing view. For example, with the check box and the amount text both
        // missing, only the check box is reported because it is searched first.
        missingId: {
            id = ResourceIds.basketImageTop;
            // findChildViewById searches the root's descendants rather than the root itself and
            // returns null when nothing matches. Its result is cast to the declared type, so a
            // view of another class under this ID throws ClassCastException instead of reaching
            // the null check.
            ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            id = ResourceIds.basketImageBottom;
            ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }

            id = ResourceIds.basketButtonAction;
            AppCompatButton buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = ResourceIds.basketSeparatorView;
            // This field is typed only as View, so any widget with this ID satisfies the lookup,
            // and the same holds for dividerView below.
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ResourceIds.basketFuelWashView;
            // Custom views are resolved the same way as framework views, so the layout must
            // declare this class or a subclass under this ID.
            FuelWashView fuelWashView = ViewBindings.findChildViewById(rootView, id);
            if (fuelWashView == null) {
                break missingId;
            }

            id = ResourceIds.basketIconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.basketTextFirst;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = ResourceIds.basketTextSecond;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = ResourceIds.basketRecyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = ResourceIds.basketCheckBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ResourceIds.basketTextTitle;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = ResourceIds.basketTextSubtitle;
            AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.basketLayoutFooter;
            // This is a nested ConstraintLayout found by ID and is distinct from the root that
            // getRoot returns.
            ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = ResourceIds.basketImageBanner;
            ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
            if (imageBanner == null) {
                break missingId;
            }

            id = ResourceIds.basketPaymentView;
            CheckoutPaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
            if (paymentView == null) {
                break missingId;
            }

            id = ResourceIds.basketCarouselList;
            // carouselList is looked up under its own ID and cast to CarouselRecyclerview,
            // separately from recyclerList above.
            CarouselRecyclerview carouselList = ViewBindings.findChildViewById(rootView, id);
            if (carouselList == null) {
                break missingId;
            }

            id = ResourceIds.basketCardContainer;
            MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = ResourceIds.basketDividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIds.basketLoyaltyView;
            BasketLoyaltyRewardView loyaltyView = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyView == null) {
                break missingId;
            }

            id = ResourceIds.basketTextAmount;
            AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            // This line is reached only when all twenty lookups succeed. The argument order must
            // match the constructor exactly: neighbours such as imageTop and imageBottom, or
            // textFirst and textSecond, share a type, so a swap would still compile.
            return new BasketScreenBinding((ConstraintLayout) rootView, imageTop, imageBottom,
                    buttonAction, separatorView, fuelWashView, iconView, textFirst, textSecond,
                    recyclerList, checkBox, textTitle, textSubtitle, layoutFooter, imageBanner,
                    paymentView, carouselList, cardContainer, dividerView, loyaltyView, textAmount);
        }
        // getResourceName turns the numeric ID stored in id into its resource name, which is
        // joined to the fixed prefix for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
