/*
 * Binds a large screen layout rooted at a ConstraintLayout to 37 typed fields, one of them a
 * nested CardHeaderBinding for an included layout. `bind` looks up the views by resource ID in one
 * fixed order, each lookup nested inside the previous null check. The first missing ID ends the
 * search and is reported in a NullPointerException. Many fields carry names unlike the IDs they
 * are found by. The private constructor receives the views positionally under the lookup names
 * before storing them in those fields. `inflate` creates the layout unattached, optionally adds it
 * to a parent, then calls `bind`.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.views.order.menu.MenuBottomSheetView;
import com.seltatix.apps.stock.views.rewards.PointDialView;

public final class MenuScreenBinding implements ViewBinding {
    /**
     * Not looked up by ID: it is the view handed to `bind`, cast to ConstraintLayout, and it is
     * what `getRoot` returns.
     */
    private final ConstraintLayout root;

    /**
     * Fields keep their own names while `bind` finds views by ResourceIds constants. Where the two
     * differ, the field's comment names the ID it comes from; headerTitle uses the matching ID.
     */
    public final TextView headerTitle;

    /**
     * Found under `ResourceIds.actionButton` and cast to AppCompatButton; changing that ID, not
     * this field's name, changes which view lands here.
     */
    public final AppCompatButton rewardsStoreButton;

    /**
     * Found under `ResourceIds.itemList`.
     */
    public final RecyclerView offersRewardsRecyclerView;

    public final ConstraintLayout topPanel;

    /**
     * Found under `ResourceIds.bottomPanel`.
     */
    public final ConstraintLayout offersRewardsEmptyContainer;

    /**
     * Found under `ResourceIds.subtitle`.
     */
    public final TextView rewardsAvailableTextView;

    /**
     * Holds the CardHeaderBinding built from the view found under `ResourceIds.toolbarLayout`, not
     * that view itself.
     */
    public final CardHeaderBinding eaivBanner;

    public final ImageView iconLeft;

    /**
     * Found under `ResourceIds.iconRight`, while iconLeft and iconClose match their IDs.
     */
    public final ImageView scanInStoreButton;

    public final ImageView iconClose;

    /**
     * Found under `ResourceIds.bottomSheet`; the view there must be a MenuBottomSheetView or a
     * subclass, or the cast in `bind` fails.
     */
    public final MenuBottomSheetView menuBottomSheetView;

    public final ConstraintLayout summaryPanel;

    /**
     * Found under `ResourceIds.menuList`.
     */
    public final RecyclerView clubCardsRecyclerView;

    /**
     * Found under `ResourceIds.pointDial`; the view there must be a PointDialView or a subclass.
     */
    public final PointDialView userPoints;

    public final ImageView pointIcon;

    public final LinearLayout footerBar;

    public final TextView footerText;

    /**
     * Found under `ResourceIds.rewardList`.
     */
    public final RecyclerView redeemedRewardsRecyclerView;

    /**
     * Found under `ResourceIds.rewardTitle`.
     */
    public final TextView rewardsCountTextView;

    public final ConstraintLayout cartPanel;

    /**
     * Found under `ResourceIds.promoPanel`.
     */
    public final ConstraintLayout rewardsMyClubCards;

    public final ConstraintLayout hoursPanel;

    public final ConstraintLayout addressPanel;

    /**
     * Typed AppCompatImageView, unlike the other icons, so a plain ImageView under its ID fails
     * the cast in `bind`.
     */
    public final AppCompatImageView backIcon;

    public final ConstraintLayout loadingPanel;

    public final NestedScrollView scrollView;

    /**
     * Found under `ResourceIds.statusText`.
     */
    public final TextView pointsTillNextReward;

    /**
     * Found under `ResourceIds.refreshLayout`.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final TextView dateText;

    public final TextView timeText;

    /**
     * Found under `ResourceIds.priceText`.
     */
    public final TextView savingOnFuelTextView;

    public final TextView totalText;

    public final TextView taxText;

    /**
     * Found under `ResourceIds.discountText`.
     */
    public final TextView discountTypeTitleTextView;

    public final TextView feeText;

    public final TextView noteText;

    public final TextView codeText;

    /**
     * Parameters are named after the lookup IDs and assigned to the differently named fields
     * below. With 38 positional arguments and long runs of the same type, such as the nine
     * TextViews from dateText to codeText, a swapped pair compiles and binds the wrong view
     * without any error.
     */
    private MenuScreenBinding(ConstraintLayout root, TextView headerTitle, AppCompatButton actionButton,
            RecyclerView itemList, ConstraintLayout topPanel, ConstraintLayout bottomPanel, TextView subtitle,
            CardHeaderBinding toolbarLayout, ImageView iconLeft, ImageView iconRight, ImageView iconClose,
            MenuBottomSheetView bottomSheet, ConstraintLayout summaryPanel, RecyclerView menuList,
            PointDialView pointDial, ImageView pointIcon, LinearLayout footerBar, TextView footerText,
            RecyclerView rewardList, TextView rewardTitle, ConstraintLayout cartPanel, ConstraintLayout promoPanel,
            ConstraintLayout hoursPanel, ConstraintLayout addressPanel, AppCompatImageView backIcon,
            ConstraintLayout loadingPanel, NestedScrollView scrollView, TextView statusText,
            SwipeRefreshLayout refreshLayout, TextView dateText, TextView timeText, TextView priceText,
            TextView totalText, TextView taxText, TextView discountText, TextView feeText, TextView noteText,
            TextView codeText) {
        // Each remaining parameter is stored in exactly one field. The pairs whose names differ
        // are the ones to recheck when the layout's IDs change.
        this.root = root;
        this.headerTitle = headerTitle;
        this.rewardsStoreButton = actionButton;
        this.offersRewardsRecyclerView = itemList;
        this.topPanel = topPanel;
        this.offersRewardsEmptyContainer = bottomPanel;
        this.rewardsAvailableTextView = subtitle;
        // The binding object, not the raw toolbar view, is stored here.
        this.eaivBanner = toolbarLayout;
        this.iconLeft = iconLeft;
        this.scanInStoreButton = iconRight;
        this.iconClose = iconClose;
        this.menuBottomSheetView = bottomSheet;
        this.summaryPanel = summaryPanel;
        this.clubCardsRecyclerView = menuList;
        this.userPoints = pointDial;
        this.pointIcon = pointIcon;
        this.footerBar = footerBar;
        this.footerText = footerText;
        this.redeemedRewardsRecyclerView = rewardList;
        this.rewardsCountTextView = rewardTitle;
        this.cartPanel = cartPanel;
        this.rewardsMyClubCards = promoPanel;
        this.hoursPanel = hoursPanel;
        this.addressPanel = addressPanel;
        this.backIcon = backIcon;
        this.loadingPanel = loadingPanel;
        this.scrollView = scrollView;
        this.pointsTillNextReward = statusText;
        this.swipeRefresh = refreshLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.savingOnFuelTextView = priceText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.discountTypeTitleTextView = discountText;
        this.feeText = feeText;
        this.noteText = noteText;
        this.codeText = codeText;
    }

    @NonNull
    public static MenuScreenBinding bind(@NonNull View view) { int id = 0;
        // The chain visits 37 IDs in the order written, from headerTitle down to codeText. Moving
        // a lookup changes which view is reported when several are absent.
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(view, 
            id = ResourceIds.headerTitle);
        if (headerTitle != null) {
            // A view of the wrong class under an ID throws ClassCastException here instead of the
            // missing-view exception; the same holds for each cast below.
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view,
                id = ResourceIds.actionButton);
            if (actionButton != null) {
                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view,
                    id = ResourceIds.itemList);
                if (itemList != null) {
                    ConstraintLayout topPanel = (ConstraintLayout) ViewBindings.findChildViewById(view,
                        id = ResourceIds.topPanel);
                    if (topPanel != null) {
                        ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            id = ResourceIds.bottomPanel);
                        if (bottomPanel != null) {
                            TextView subtitle = (TextView) ViewBindings.findChildViewById(view,
                                id = ResourceIds.subtitle);
                            if (subtitle != null) {
                                // Fetched as a plain View with no cast, because it is wrapped in
                                // its own binding on the next line.
                                View toolbarLayoutView = ViewBindings.findChildViewById(view,
                                    id = ResourceIds.toolbarLayout);
                                if (toolbarLayoutView != null) {
                                    // Called only once the view is known to be non-null. Whatever
                                    // `CardHeaderBinding.bind` throws propagates out of this
                                    // method before iconLeft and the later IDs are looked up.
                                    CardHeaderBinding toolbarLayout = CardHeaderBinding.bind(toolbarLayoutView);
                                    ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(view,
                                        id = ResourceIds.iconLeft);
                                    if (iconLeft != null) {
                                        // This is the ninth lookup. For example, if the layout has
                                        // neither iconRight nor codeText, this call returns null
                                        // and the message names iconRight's resource; codeText is
                                        // never looked up.
                                        ImageView iconRight = (ImageView) ViewBindings.findChildViewById(view,
                                            id = ResourceIds.iconRight);
                                        if (iconRight != null) {
                                            ImageView iconClose = (ImageView) ViewBindings.findChildViewById(view,
                                                id = ResourceIds.iconClose);
                                            if (iconClose != null) {
                                                // The cast accepts MenuBottomSheetView or any
                                                // subclass of it.
                                                MenuBottomSheetView bottomSheet = (MenuBottomSheetView) ViewBindings.findChildViewById(view,
                                                    id = ResourceIds.bottomSheet);
                                                if (bottomSheet != null) {
                                                    ConstraintLayout summaryPanel = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                        id = ResourceIds.summaryPanel);
                                                    if (summaryPanel != null) {
                                                        RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                            id = ResourceIds.menuList);
                                                        if (menuList != null) {
                                                            // Like the bottom sheet, PointDialView is a custom
                                                            // view class, so the layout must declare that class
                                                            // or a subclass under this ID.
                                                            PointDialView pointDial = (PointDialView) ViewBindings.findChildViewById(view,
                                                                id = ResourceIds.pointDial);
                                                            if (pointDial != null) {
                                                                ImageView pointIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                                    id = ResourceIds.pointIcon);
                                                                if (pointIcon != null) {
                                                                    LinearLayout footerBar = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                        id = ResourceIds.footerBar);
                                                                    if (footerBar != null) {
                                                                        TextView footerText = (TextView) ViewBindings.findChildViewById(view,
                                                                            id = ResourceIds.footerText);
                                                                        if (footerText != null) {
                                                                            RecyclerView rewardList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                id = ResourceIds.rewardList);
                                                                            if (rewardList != null) {
                                                                                TextView rewardTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                    id = ResourceIds.rewardTitle);
                                                                                if (rewardTitle != null) {
                                                                                    // cartPanel, promoPanel, hoursPanel and addressPanel
                                                                                    // are four ConstraintLayout lookups in a row.
                                                                                    // Because they share a type, an ID mix-up among them
                                                                                    // passes every cast.
                                                                                    ConstraintLayout cartPanel = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                        id = ResourceIds.cartPanel);
                                                                                    if (cartPanel != null) {
                                                                                        ConstraintLayout promoPanel = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                            id = ResourceIds.promoPanel);
                                                                                        if (promoPanel != null) {
                                                                                            ConstraintLayout hoursPanel = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                id = ResourceIds.hoursPanel);
                                                                                            if (hoursPanel != null) {
                                                                                                ConstraintLayout addressPanel = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                    id = ResourceIds.addressPanel);
                                                                                                if (addressPanel != null) {
                                                                                                    // Cast to AppCompatImageView, a narrower type than
                                                                                                    // the ImageView used for the other icons.
                                                                                                    AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                                        id = ResourceIds.backIcon);
                                                                                                    if (backIcon != null) {
                                                                                                        ConstraintLayout loadingPanel = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                            id = ResourceIds.loadingPanel);
                                                                                                        if (loadingPanel != null) {
                                                                                                            // The scrolling container must be a NestedScrollView
                                                                                                            // or a subclass.
                                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                                                                                id = ResourceIds.scrollView);
                                                                                                            if (scrollView != null) {
                                                                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                    id = ResourceIds.statusText);
                                                                                                                if (statusText != null) {
                                                                                                                    // Looked up as refreshLayout and stored in
                                                                                                                    // swipeRefresh; the view must be a
                                                                                                                    // SwipeRefreshLayout or a subclass.
                                                                                                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                                                                                                        id = ResourceIds.refreshLayout);
                                                                                                                    if (refreshLayout != null) {
                                                                                                                        // From here nine TextView lookups run back to back,
                                                                                                                        // ending with codeText. Only the argument order in
                                                                                                                        // the constructor call keeps them apart.
                                                                                                                        TextView dateText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                            id = ResourceIds.dateText);
                                                                                                                        if (dateText != null) {
                                                                                                                            TextView timeText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                id = ResourceIds.timeText);
                                                                                                                            if (timeText != null) {
                                                                                                                                TextView priceText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                    id = ResourceIds.priceText);
                                                                                                                                if (priceText != null) {
                                                                                                                                    TextView totalText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                        id = ResourceIds.totalText);
                                                                                                                                    if (totalText != null) {
                                                                                                                                        TextView taxText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                            id = ResourceIds.taxText);
                                                                                                                                        if (taxText != null) {
                                                                                                                                            // The view found under discountText is stored in
                                                                                                                                            // `discountTypeTitleTextView`.
                                                                                                                                            TextView discountText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                                id = ResourceIds.discountText);
                                                                                                                                            if (discountText != null) {
                                                                                                                                                TextView feeText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                                    id = ResourceIds.feeText);
                                                                                                                                                if (feeText != null) {
                                                                                                                                                    TextView noteText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                                        id = ResourceIds.noteText);
                                                                                                                                                    if (noteText != null) {
                                                                                                                                                        TextView codeText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                                            id = ResourceIds.codeText);
                                                                                                                                                        // codeText is the last of the 37 lookups; passing
                                                                                                                                                        // this check means every earlier one also succeeded.
                                                                                                                                                        if (codeText != null) {
                                                                                                                                                            // Arguments go in the constructor's parameter order,
                                                                                                                                                            // root first. The cast to ConstraintLayout fails for
                                                                                                                                                            // a layout with another root type.
                                                                                                                                                            return new MenuScreenBinding((ConstraintLayout) view, headerTitle, actionButton, itemList, topPanel, bottomPanel, subtitle, toolbarLayout, iconLeft, iconRight, iconClose, bottomSheet, summaryPanel, menuList, pointDial, pointIcon, footerBar, footerText, rewardList, rewardTitle, cartPanel, promoPanel, hoursPanel, addressPanel, backIcon, loadingPanel, scrollView, statusText, refreshLayout, dateText, timeText, priceText, totalText, taxText, discountText, feeText, noteText, codeText);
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
        // Reached when any of the 37 lookups returned null. `id` still holds the ID of that first
        // missing view, and `getResourceName` turns it into its resource name.
        String resourceName = view.getResources().getResourceName(id);
        // The message has the same form as the other view bindings here: the fixed prefix followed
        // by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MenuScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes `inflate` return the layout root rather than the parent, while the
        // parent still supplies layout parameters.
        View root = inflater.inflate(LayoutIds.menuScreen, parent, false);
        if (attachToParent) {
            // The parent must be non-null when `attachToParent` is true, because `addView` is
            // called on it directly.
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a missing view throws with the root already
        // in the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that `bind` received, narrowing the ViewBinding return
        // type.
        return root;
    }
}
