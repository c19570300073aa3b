/*
 * Binds a rewards dashboard whose ConstraintLayout root holds a point dial, points texts, a
 * rewards banner with its container, two icons, a RecyclerView, a footer block, an action area and
 * a nested card header section wrapped in CardHeaderBinding. No inflate method exists, so callers
 * must pass an already inflated tree to bind. bind looks up twenty-one children in one fixed
 * order, each inside the success of the previous one, and returns an instance only when every one
 * is present. Otherwise it throws an exception naming the first missing id. The root is stored
 * twice, as rootView and as overlayContainer.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.stock.views.dashboard.HomeRewardsBannerView;
import com.seltatix.apps.stock.views.rewards.PointDialView;
import androidx.viewbinding.ViewBindings;

public final class RewardsDashboardBinding implements ViewBinding {
    /**
     * Same object as overlayContainer.
     */
    private final ConstraintLayout rootView;

    /**
     * The four action fields are the last views bind looks up, after the root cast.
     */
    public final AppCompatTextView actionButton;
    public final TextView actionHint;
    public final TextView actionLabel;
    public final ImageView actionIcon;
    /**
     * bind requires this container before it looks up the banner.
     */
    public final ConstraintLayout bannerContainer;
    /**
     * Nested binding that CardHeaderBinding.bind builds from the cardInfo child view; it is a
     * binding object, not a View.
     */
    public final CardHeaderBinding cardInfo;
    public final ConstraintLayout contentContainer;
    public final RecyclerView recyclerView;
    /**
     * Looked up by the dashboardLayout id, the first lookup in bind.
     */
    public final ConstraintLayout dashboardLayout;
    public final PointDialView pointDial;
    public final TextView titleText;
    /**
     * pointsLabel and pointsValue are found right after the point dial, and both are required.
     */
    public final TextView pointsLabel;
    public final TextView pointsValue;
    public final ConstraintLayout footerContainer;
    public final TextView footerTitle;
    public final TextView footerSubtitle;
    public final TextView footerAmount;
    public final TextView footerNote;
    /**
     * Set from the root itself in bind, not from a lookup.
     */
    public final ConstraintLayout overlayContainer;
    /**
     * iconLeft and iconRight are found right after rewardsBanner; if either is missing, bind stops
     * with its id in the message.
     */
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final HomeRewardsBannerView rewardsBanner;

    /**
     * Private, so bind is the only way to build an instance. The parameter order differs from the
     * lookup order in bind, so any change to one must be matched in the call there.
     */
    private RewardsDashboardBinding(ConstraintLayout rootView,
            AppCompatTextView actionButton,
            TextView actionHint,
            TextView actionLabel,
            ImageView actionIcon,
            ConstraintLayout bannerContainer,
            CardHeaderBinding cardInfo,
            ConstraintLayout contentContainer,
            RecyclerView recyclerView,
            ConstraintLayout dashboardLayout,
            PointDialView pointDial,
            TextView titleText,
            TextView pointsLabel,
            TextView pointsValue,
            ConstraintLayout footerContainer,
            TextView footerTitle,
            TextView footerSubtitle,
            TextView footerAmount,
            TextView footerNote,
            ConstraintLayout overlayContainer,
            ImageView iconLeft,
            ImageView iconRight,
            HomeRewardsBannerView rewardsBanner) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionHint = actionHint;
        this.actionLabel = actionLabel;
        this.actionIcon = actionIcon;
        this.bannerContainer = bannerContainer;
        this.cardInfo = cardInfo;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.dashboardLayout = dashboardLayout;
        this.pointDial = pointDial;
        this.titleText = titleText;
        this.pointsLabel = pointsLabel;
        this.pointsValue = pointsValue;
        this.footerContainer = footerContainer;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.footerAmount = footerAmount;
        this.footerNote = footerNote;
        this.overlayContainer = overlayContainer;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.rewardsBanner = rewardsBanner;
    }

    /**
     * Returns the root passed to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the root of an already inflated dashboard layout. id is reassigned before every
     * lookup and left as it is on failure, so the exception names the first missing child. A tree
     * lacking pointsLabel, for example, throws with ResourceIds.pointsLabel after ten successful
     * lookups.
     */
    public static RewardsDashboardBinding bind(View rootView) {
        int id = ResourceIds.dashboardLayout;
        // Casting null is allowed, so each cast before its null check fails only when a view
        // exists with the wrong class, which raises ClassCastException.
        ConstraintLayout dashboardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (dashboardLayout != null) {
            id = ResourceIds.dashboardTitle;
            // Uses the dashboardTitle id to fill the titleText field.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.cardInfo;
                // Kept as a plain View because CardHeaderBinding.bind wraps it instead of storing
                // it directly.
                View cardInfoView = ViewBindings.findChildViewById(rootView, id);
                if (cardInfoView != null) {
                    // The nested bind runs before the remaining eighteen lookups, so any exception
                    // it throws surfaces before later parts of this tree are checked.
                    CardHeaderBinding cardInfo = CardHeaderBinding.bind(cardInfoView);
                    id = ResourceIds.bannerContainer;
                    ConstraintLayout bannerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (bannerContainer != null) {
                        id = ResourceIds.rewardsBanner;
                        // Looked up after its container; a missing container stops the chain
                        // before this lookup.
                        HomeRewardsBannerView rewardsBanner = (HomeRewardsBannerView) ViewBindings.findChildViewById(rootView, id);
                        if (rewardsBanner != null) {
                            id = ResourceIds.iconLeft;
                            ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconLeft != null) {
                                id = ResourceIds.iconRight;
                                ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (iconRight != null) {
                                    id = ResourceIds.contentContainer;
                                    // contentContainer and recyclerView follow the banner group.
                                    // The lookup order, not the visual order of the layout,
                                    // decides which missing view is reported.
                                    ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (contentContainer != null) {
                                        id = ResourceIds.recyclerView;
                                        // The RecyclerView is only located here; this binding sets
                                        // no adapter or layout manager.
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
                                            id = ResourceIds.pointDial;
                                            // The cast requires a PointDialView, or a subclass of
                                            // it, at this id.
                                            PointDialView pointDial = (PointDialView) ViewBindings.findChildViewById(rootView, id);
                                            if (pointDial != null) {
                                                id = ResourceIds.pointsLabel;
                                                TextView pointsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (pointsLabel != null) {
                                                    id = ResourceIds.pointsValue;
                                                    TextView pointsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (pointsValue != null) {
                                                        // The footer block takes five lookups: the
                                                        // container, then the title, subtitle, amount and
                                                        // note texts.
                                                        id = ResourceIds.footerContainer;
                                                        ConstraintLayout footerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (footerContainer != null) {
                                                            id = ResourceIds.footerTitle;
                                                            TextView footerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (footerTitle != null) {
                                                                id = ResourceIds.footerSubtitle;
                                                                TextView footerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (footerSubtitle != null) {
                                                                    id = ResourceIds.footerAmount;
                                                                    TextView footerAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (footerAmount != null) {
                                                                        id = ResourceIds.footerNote;
                                                                        TextView footerNote = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (footerNote != null) {
                                                                            // The root cast sits between the footer and action
                                                                            // lookups. A root that is not a ConstraintLayout
                                                                            // throws ClassCastException here, after seventeen
                                                                            // lookups have succeeded.
                                                                            ConstraintLayout overlayContainer = (ConstraintLayout) rootView;
                                                                            id = ResourceIds.actionButton;
                                                                            // The action views are looked up in the order
                                                                            // button, label, icon, hint, while the constructor
                                                                            // takes them as button, hint, label, icon.
                                                                            AppCompatTextView actionButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (actionButton != null) {
                                                                                id = ResourceIds.actionLabel;
                                                                                TextView actionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (actionLabel != null) {
                                                                                    id = ResourceIds.actionIcon;
                                                                                    ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (actionIcon != null) {
                                                                                        id = ResourceIds.actionHint;
                                                                                        // Last lookup. Success here means all twenty-one
                                                                                        // children exist and the root cast passed, so every
                                                                                        // field of the instance is non-null.
                                                                                        TextView actionHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (actionHint != null) {
                                                                                            // overlayContainer fills both the rootView and the
                                                                                            // overlayContainer parameters.
                                                                                            return new RewardsDashboardBinding(
                                                                                                    overlayContainer,
                                                                                                    actionButton,
                                                                                                    actionHint,
                                                                                                    actionLabel,
                                                                                                    actionIcon,
                                                                                                    bannerContainer,
                                                                                                    cardInfo,
                                                                                                    contentContainer,
                                                                                                    recyclerView,
                                                                                                    dashboardLayout,
                                                                                                    pointDial,
                                                                                                    titleText,
                                                                                                    pointsLabel,
                                                                                                    pointsValue,
                                                                                                    footerContainer,
                                                                                                    footerTitle,
                                                                                                    footerSubtitle,
                                                                                                    footerAmount,
                                                                                                    footerNote,
                                                                                                    overlayContainer,
                                                                                                    iconLeft,
                                                                                                    iconRight,
                                                                                                    rewardsBanner);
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
        // Reached on the first null lookup. The message carries the full resource name of id, and
        // getResourceName throws its own exception if id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
