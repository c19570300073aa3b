/*
 * Binds a ConstraintLayout root for a screen with a title card, two icons, a subtitle, a fragment
 * container, three similar cards and a footer. Each of the three cards is a CardView with an icon,
 * a badge and a text. Both inflate overloads end in bind. bind searches nineteen children in a
 * fixed order, wraps the footer view in a ToolbarLayoutBinding, and throws for the first view not
 * found. The footer's own views are reached through the footer field, not directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.databinding2.ToolbarLayoutBinding;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView titleCard;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FragmentContainerView mainFragment;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final ImageView firstCardIcon;

    @NonNull
    public final ImageView firstCardBadge;

    @NonNull
    public final TextView firstCardText;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final ImageView secondCardIcon;

    @NonNull
    public final ImageView secondCardBadge;

    @NonNull
    public final TextView secondCardText;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final ImageView thirdCardIcon;

    @NonNull
    public final ImageView thirdCardBadge;

    @NonNull
    public final TextView thirdCardText;

    /**
     * Nested binding built over the footer view in bind, so its inner views are reached through
     * it.
     */
    @NonNull
    public final ToolbarLayoutBinding footer;

    private MultiCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull CardView titleCard, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull TextView subtitleText, @NonNull FragmentContainerView mainFragment,
            @NonNull CardView firstCard, @NonNull ImageView firstCardIcon,
            @NonNull ImageView firstCardBadge, @NonNull TextView firstCardText,
            @NonNull CardView secondCard, @NonNull ImageView secondCardIcon,
            @NonNull ImageView secondCardBadge, @NonNull TextView secondCardText,
            @NonNull CardView thirdCard, @NonNull ImageView thirdCardIcon,
            @NonNull ImageView thirdCardBadge, @NonNull TextView thirdCardText,
            @NonNull ToolbarLayoutBinding footer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.titleCard = titleCard;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.mainFragment = mainFragment;
        this.firstCard = firstCard;
        this.firstCardIcon = firstCardIcon;
        this.firstCardBadge = firstCardBadge;
        this.firstCardText = firstCardText;
        this.secondCard = secondCard;
        this.secondCardIcon = secondCardIcon;
        this.secondCardBadge = secondCardBadge;
        this.secondCardText = secondCardText;
        this.thirdCard = thirdCard;
        this.thirdCardIcon = thirdCardIcon;
        this.thirdCardBadge = thirdCardBadge;
        this.thirdCardText = thirdCardText;
        this.footer = footer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout parameters from, so the
        // root's own layout attributes are not applied, and the result is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the root is added through addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutIds.multiCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static MultiCardBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every search, so a break leaves it on the lookup that failed.
        // The earliest missing view in this order is the one reported.
        missingId: {
            id = ResourceIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.titleCard;
            CardView titleCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (titleCard == null) {
                break missingId;
            }

            id = ResourceIds.leftIcon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ResourceIds.rightIcon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ResourceIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.mainFragment;
            // The fragment container is only looked up here; nothing in bind places a fragment in
            // it.
            FragmentContainerView mainFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (mainFragment == null) {
                break missingId;
            }

            // The three cards repeat the same four lookups for card, icon, badge and text. A view
            // missing in the second card stops the search before the third card is checked.
            id = ResourceIds.firstCard;
            CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ResourceIds.firstCardIcon;
            ImageView firstCardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstCardIcon == null) {
                break missingId;
            }

            id = ResourceIds.firstCardBadge;
            ImageView firstCardBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstCardBadge == null) {
                break missingId;
            }

            id = ResourceIds.firstCardText;
            TextView firstCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstCardText == null) {
                break missingId;
            }

            id = ResourceIds.secondCard;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = ResourceIds.secondCardIcon;
            ImageView secondCardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondCardIcon == null) {
                break missingId;
            }

            id = ResourceIds.secondCardBadge;
            ImageView secondCardBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondCardBadge == null) {
                break missingId;
            }

            id = ResourceIds.secondCardText;
            TextView secondCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondCardText == null) {
                break missingId;
            }

            id = ResourceIds.thirdCard;
            CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }

            id = ResourceIds.thirdCardIcon;
            ImageView thirdCardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCardIcon == null) {
                break missingId;
            }

            id = ResourceIds.thirdCardBadge;
            ImageView thirdCardBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCardBadge == null) {
                break missingId;
            }

            id = ResourceIds.thirdCardText;
            TextView thirdCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCardText == null) {
                break missingId;
            }

            id = ResourceIds.footer;
            // The footer is first found as a plain View, so a missing footer is reported under its
            // own id here before ToolbarLayoutBinding.bind inspects its children.
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Any exception that ToolbarLayoutBinding.bind throws for the footer's inner views
            // passes straight out of this method, not through the message below.
            ToolbarLayoutBinding binding_footer = ToolbarLayoutBinding.bind(footer);

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new MultiCardBinding((ConstraintLayout) rootView, titleText, titleCard, leftIcon,
                    rightIcon, subtitleText, mainFragment, firstCard, firstCardIcon, firstCardBadge,
                    firstCardText, secondCard, secondCardIcon, secondCardBadge, secondCardText,
                    thirdCard, thirdCardIcon, thirdCardBadge, thirdCardText, binding_footer);
        }
        // Example: if every view up to secondCardIcon exists but secondCardBadge does not, id was
        // last set to secondCardBadge, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
