/*
 * Wraps a ConstraintLayout root and twenty-one required child views, among them two CardViews, a
 * VideoView, a LottieAnimationView and a ConstraintLayout Group, exposing each as a public final
 * field. The only way to build an instance is bind. It looks every child up in a fixed order,
 * casts each to its declared type and passes them all to the private constructor. Callers supply a
 * view that has already been inflated, and the binding stays tied to that view tree; binding
 * another tree means calling bind again.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

/**
 * Every field is final and is set once in the private constructor, so an instance always refers to
 * the views that bind found and never to any other.
 */
public final class CardItemBinding4 implements ViewBinding {
    /**
     * Kept private and read through getRoot, which returns it typed as ConstraintLayout rather
     * than as a plain View.
     */
    private final ConstraintLayout root;

    /**
     * Fields are declared in the same order as the constructor parameters and the lookups in bind.
     * A child added later needs an entry in all three places.
     */
    public final AppCompatButton actionButton;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final CardView topCard;
    public final AppCompatTextView leftLabel;
    public final AppCompatTextView rightLabel;
    public final CardView bottomCard;
    public final ImageView icon;
    public final VideoView video;
    public final LottieAnimationView animation;
    /**
     * divider, spacerTop, spacerBottom and footerDivider are stored as plain View with no cast, so
     * any view class under the matching ID is accepted for them; only their presence is checked.
     */
    public final View divider;
    public final TextView caption;
    public final View spacerTop;
    public final View spacerBottom;
    public final AppCompatTextView badgeText;
    public final ImageView badgeIcon;
    public final TextView footerTextA;
    public final TextView footerTextB;
    public final View footerDivider;
    /**
     * A ConstraintLayout Group that bind requires like every other child, so a layout without it
     * fails to bind.
     */
    public final Group groupContent;
    public final ImageView trailingIcon;

    /**
     * Private, so the only route to an instance is bind, which has already checked every argument
     * for null; the constructor makes no checks of its own.
     */
    private CardItemBinding4(
            ConstraintLayout root,
            AppCompatButton actionButton,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            CardView topCard,
            AppCompatTextView leftLabel,
            AppCompatTextView rightLabel,
            CardView bottomCard,
            ImageView icon,
            VideoView video,
            LottieAnimationView animation,
            View divider,
            TextView caption,
            View spacerTop,
            View spacerBottom,
            AppCompatTextView badgeText,
            ImageView badgeIcon,
            TextView footerTextA,
            TextView footerTextB,
            View footerDivider,
            Group groupContent,
            ImageView trailingIcon) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.topCard = topCard;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.bottomCard = bottomCard;
        this.icon = icon;
        this.video = video;
        this.animation = animation;
        this.divider = divider;
        this.caption = caption;
        this.spacerTop = spacerTop;
        this.spacerBottom = spacerBottom;
        this.badgeText = badgeText;
        this.badgeIcon = badgeIcon;
        this.footerTextA = footerTextA;
        this.footerTextB = footerTextB;
        this.footerDivider = footerDivider;
        this.groupContent = groupContent;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Each step sets requiredId, fetches the child with ViewBindings.findChildViewById, casts it
     * and descends one level only if the result is non-null. The nesting is twenty-one levels deep
     * and only the innermost branch returns. Every null result leaves the nested ifs and reaches
     * the shared throw at the end.
     */
    public static CardItemBinding4 bind(View view) {
        // childId is always equal to requiredId. The lookup uses childId while the error message
        // uses requiredId, so both must be updated together at each step.
        int requiredId = ResourceIds.viewIdF0;
        int childId = requiredId;
        // If a view of another class is found under this ID, the cast throws ClassCastException,
        // which propagates out of bind instead of producing the missing-ID message. The same holds
        // for every cast lookup below.
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, childId);
        // None of the ifs has an else. A null result skips the rest of the nesting at once, so
        // later children are never looked up after a failure.
        if (actionButton != null) {
            requiredId = ResourceIds.viewIdG0;
            childId = requiredId;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, childId);
            if (titleView != null) {
                requiredId = ResourceIds.viewIdH0;
                childId = requiredId;
                AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(view, childId);
                if (subtitleView != null) {
                    requiredId = ResourceIds.viewIdI0;
                    childId = requiredId;
                    CardView topCard = (CardView) ViewBindings.findChildViewById(view, childId);
                    if (topCard != null) {
                        requiredId = ResourceIds.viewIdJ0;
                        childId = requiredId;
                        AppCompatTextView leftLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, childId);
                        if (leftLabel != null) {
                            // The lookup order does not follow the constant names: viewIdF0 to
                            // viewIdJ0 come first, then viewIdI5 and viewIdJ5, and further on
                            // viewIdYh before viewIdWi. This order alone decides which ID a
                            // failure reports.
                            requiredId = ResourceIds.viewIdI5;
                            childId = requiredId;
                            AppCompatTextView rightLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, childId);
                            if (rightLabel != null) {
                                requiredId = ResourceIds.viewIdJ5;
                                childId = requiredId;
                                CardView bottomCard = (CardView) ViewBindings.findChildViewById(view, childId);
                                if (bottomCard != null) {
                                    requiredId = ResourceIds.viewIdCf;
                                    childId = requiredId;
                                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, childId);
                                    if (icon != null) {
                                        requiredId = ResourceIds.viewIdHf;
                                        childId = requiredId;
                                        VideoView video = (VideoView) ViewBindings.findChildViewById(view, childId);
                                        if (video != null) {
                                            // viewIdCiLower here and viewIdCiUpper for the
                                            // trailing icon are different constants, and each must
                                            // stay paired with its own field.
                                            requiredId = ResourceIds.viewIdCiLower;
                                            childId = requiredId;
                                            LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, childId);
                                            if (animation != null) {
                                                requiredId = ResourceIds.viewIdDi;
                                                childId = requiredId;
                                                View divider = ViewBindings.findChildViewById(view, childId);
                                                if (divider != null) {
                                                    requiredId = ResourceIds.viewIdEi;
                                                    childId = requiredId;
                                                    TextView caption = (TextView) ViewBindings.findChildViewById(view, childId);
                                                    if (caption != null) {
                                                        requiredId = ResourceIds.viewIdKi;
                                                        childId = requiredId;
                                                        View spacerTop = ViewBindings.findChildViewById(view, childId);
                                                        if (spacerTop != null) {
                                                            requiredId = ResourceIds.viewIdLi;
                                                            childId = requiredId;
                                                            View spacerBottom = ViewBindings.findChildViewById(view, childId);
                                                            if (spacerBottom != null) {
                                                                requiredId = ResourceIds.viewIdMi;
                                                                childId = requiredId;
                                                                AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(view, childId);
                                                                if (badgeText != null) {
                                                                    requiredId = ResourceIds.viewIdNi;
                                                                    childId = requiredId;
                                                                    ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(view, childId);
                                                                    if (badgeIcon != null) {
                                                                        // As an example of a failure near the end: if every
                                                                        // child up to badgeIcon is found but the footer text
                                                                        // is not, requiredId is viewIdYh when control leaves
                                                                        // the nesting, and the exception names that
                                                                        // resource.
                                                                        requiredId = ResourceIds.viewIdYh;
                                                                        childId = requiredId;
                                                                        TextView footerTextA = (TextView) ViewBindings.findChildViewById(view, childId);
                                                                        if (footerTextA != null) {
                                                                            requiredId = ResourceIds.viewIdWi;
                                                                            childId = requiredId;
                                                                            TextView footerTextB = (TextView) ViewBindings.findChildViewById(view, childId);
                                                                            if (footerTextB != null) {
                                                                                requiredId = ResourceIds.viewIdXi;
                                                                                childId = requiredId;
                                                                                View footerDivider = ViewBindings.findChildViewById(view, childId);
                                                                                if (footerDivider != null) {
                                                                                    requiredId = ResourceIds.viewIdBi;
                                                                                    childId = requiredId;
                                                                                    Group groupContent = (Group) ViewBindings.findChildViewById(view, childId);
                                                                                    if (groupContent != null) {
                                                                                        requiredId = ResourceIds.viewIdCiUpper;
                                                                                        childId = requiredId;
                                                                                        ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(view, childId);
                                                                                        if (trailingIcon != null) {
                                                                                            // Arguments are passed in the constructor's
                                                                                            // parameter order, which matches the lookup order.
                                                                                            // The root cast throws ClassCastException if the
                                                                                            // view is not a ConstraintLayout, and that can
                                                                                            // happen only after all twenty-one children were
                                                                                            // found.
                                                                                            return new CardItemBinding4(
                                                                                                    (ConstraintLayout) view,
                                                                                                    actionButton,
                                                                                                    titleView,
                                                                                                    subtitleView,
                                                                                                    topCard,
                                                                                                    leftLabel,
                                                                                                    rightLabel,
                                                                                                    bottomCard,
                                                                                                    icon,
                                                                                                    video,
                                                                                                    animation,
                                                                                                    divider,
                                                                                                    caption,
                                                                                                    spacerTop,
                                                                                                    spacerBottom,
                                                                                                    badgeText,
                                                                                                    badgeIcon,
                                                                                                    footerTextA,
                                                                                                    footerTextB,
                                                                                                    footerDivider,
                                                                                                    groupContent,
                                                                                                    trailingIcon);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name. If the ID is not present in the view's resources, it throws
        // Resources.NotFoundException instead of the NullPointerException below.
        String missingId = view.getResources().getResourceName(requiredId);
        // Throwing with the name, instead of returning null, means callers never receive a partly
        // bound object. The message names only the first missing child in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
