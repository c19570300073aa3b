/*
 * Binds a ConstraintLayout root to six required children: an AppCompatButton, two TextViews, two
 * ImageViews and a LottieAnimationView, each kept in a public final field. Only bind builds an
 * instance, from a view the caller has already inflated. It looks the children up in a fixed order
 * and stops at the first absent one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

public final class LottieItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Fields are declared in a different order from the constructor parameters and the lookups,
     * which run button, title, icon, animation, badge icon, badge text. Match constructor
     * arguments to fields by name, not by position.
     */
    public final AppCompatButton actionButton;
    public final ImageView badgeIcon;
    public final TextView badgeText;
    public final ImageView iconView;
    public final LottieAnimationView animation;
    public final TextView titleView;

    private LottieItemBinding(
            ConstraintLayout root,
            AppCompatButton actionButton,
            TextView titleView,
            ImageView iconView,
            LottieAnimationView animation,
            ImageView badgeIcon,
            TextView badgeText) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.animation = animation;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
    }

    /**
     * For example, with a button, title and icon present but no animation view, requiredId is
     * viewIdI8 when control leaves the nesting, and getResourceName turns it into the name placed
     * in the message.
     */
    public static LottieItemBinding bind(View view) {
        int requiredId = ResourceIds.viewIdN5;
        int childId = requiredId;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, childId);
        if (actionButton != null) {
            requiredId = ResourceIds.viewIdQ7;
            childId = requiredId;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, childId);
            if (titleView != null) {
                requiredId = ResourceIds.viewIdR7;
                childId = requiredId;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, childId);
                if (iconView != null) {
                    requiredId = ResourceIds.viewIdI8;
                    childId = requiredId;
                    LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, childId);
                    if (animation != null) {
                        requiredId = ResourceIds.viewIdJ8;
                        childId = requiredId;
                        ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(view, childId);
                        if (badgeIcon != null) {
                            requiredId = ResourceIds.viewIdV9;
                            childId = requiredId;
                            TextView badgeText = (TextView) ViewBindings.findChildViewById(view, childId);
                            if (badgeText != null) {
                                // Reached only after all six lookups succeed. The root must be a
                                // ConstraintLayout, or the cast throws ClassCastException.
                                return new LottieItemBinding(
                                        (ConstraintLayout) view,
                                        actionButton,
                                        titleView,
                                        iconView,
                                        animation,
                                        badgeIcon,
                                        badgeText);
                            }
                        }
                    }
                }
            }
        }
        // If requiredId is not known to the view's resources, getResourceName throws
        // Resources.NotFoundException before the NullPointerException is built.
        String missingId = view.getResources().getResourceName(requiredId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
