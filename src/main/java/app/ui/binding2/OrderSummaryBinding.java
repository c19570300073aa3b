/*
 * Binds the order summary layout, a LinearLayoutCompat root with twenty-two children. These
 * include text views, images, two buttons, five nested ConstraintLayouts and a Guideline. inflate
 * builds the tree from the order summary layout and hands it to bind. bind resolves the children
 * by ID in the same order as the constructor parameters and stops at the first one not found,
 * throwing NullPointerException that names it. Callers get either a holder with every field set or
 * no holder at all.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class OrderSummaryBinding implements ViewBinding {
    /**
     * This is the view handed to bind, and every child field below was found among its
     * descendants.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatTextView textPrimary;
    @NonNull
    public final AppCompatTextView textSecondary;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final AppCompatTextView textLabel;
    /**
     * This is one of five nested ConstraintLayouts found by ID, and none of them is the root,
     * which is a LinearLayoutCompat.
     */
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final AppCompatButton buttonAction;
    /**
     * textMessage and textHint are typed as plain TextView, while the other text fields are
     * AppCompatTextView. The layout must use matching classes, or the lookup cast throws
     * ClassCastException.
     */
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final AppCompatTextView textValue;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final AppCompatTextView textCaption;
    @NonNull
    public final ConstraintLayout layoutRow;
    @NonNull
    public final ConstraintLayout layoutFooter;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final AppCompatTextView textPrice;
    @NonNull
    public final ImageView imageStatus;
    @NonNull
    public final ImageView imageArrow;
    @NonNull
    public final AppCompatButton buttonConfirm;
    @NonNull
    public final TextView textHint;
    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final ConstraintLayout layoutPanel;
    @NonNull
    public final AppCompatTextView textFooter;
    /**
     * A Guideline is a ConstraintLayout helper that positions other views and is not drawn. It is
     * still a required child here, so a layout without it fails to bind.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The constructor is private, so instances come only from bind, which passes non-null views in
     * this exact parameter order.
     */
    private OrderSummaryBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView textPrimary,
            @NonNull AppCompatTextView textSecondary, @NonNull ImageView imageIcon,
            @NonNull AppCompatTextView textLabel, @NonNull ConstraintLayout layoutHeader,
            @NonNull AppCompatButton buttonAction, @NonNull TextView textMessage,
            @NonNull AppCompatTextView textValue, @NonNull ImageView imageLogo,
            @NonNull AppCompatTextView textCaption, @NonNull ConstraintLayout layoutRow,
            @NonNull ConstraintLayout layoutFooter, @NonNull ConstraintLayout layoutContent,
            @NonNull AppCompatTextView textPrice, @NonNull ImageView imageStatus,
            @NonNull ImageView imageArrow, @NonNull AppCompatButton buttonConfirm,
            @NonNull TextView textHint, @NonNull ImageView imageBadge,
            @NonNull ConstraintLayout layoutPanel, @NonNull AppCompatTextView textFooter,
            @NonNull Guideline guideline) {
        this.rootView = rootView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
        this.layoutHeader = layoutHeader;
        this.buttonAction = buttonAction;
        this.textMessage = textMessage;
        this.textValue = textValue;
        this.imageLogo = imageLogo;
        this.textCaption = textCaption;
        this.layoutRow = layoutRow;
        this.layoutFooter = layoutFooter;
        this.layoutContent = layoutContent;
        this.textPrice = textPrice;
        this.imageStatus = imageStatus;
        this.imageArrow = imageArrow;
        this.buttonConfirm = buttonConfirm;
        this.textHint = textHint;
        this.imageBadge = imageBadge;
        this.layoutPanel = layoutPanel;
        this.textFooter = textFooter;
        this.guideline = guideline;
    }

    /**
     * The return type is narrowed to LinearLayoutCompat so callers can use its layout methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create matching layout params, and false
        // defers attaching to addView below. addView throws NullPointerException if parent is null
        // while attachToParent is true.
        View root = inflater.inflate(LayoutIds.orderSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderSummaryBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it naming the first missing
        // view. For example, with textPrice and guideline both absent, textPrice is reported
        // because it is searched earlier.
        missingId: {
            id = ResourceIds.orderSummaryTextPrimary;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when there is no match. A match of the wrong class throws ClassCastException on
            // assignment rather than reaching the null check.
            AppCompatTextView textPrimary = ViewBindings.findChildViewById(rootView, id);
            if (textPrimary == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryTextSecondary;
            AppCompatTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
            if (textSecondary == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryImageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryTextLabel;
            AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryLayoutHeader;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryButtonAction;
            AppCompatButton buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryTextMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryTextValue;
            AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryImageLogo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryTextCaption;
            AppCompatTextView textCaption = ViewBindings.findChildViewById(rootView, id);
            if (textCaption == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryLayoutRow;
            ConstraintLayout layoutRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutRow == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryLayoutFooter;
            ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryLayoutContent;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryTextPrice;
            AppCompatTextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryImageStatus;
            ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageStatus == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryImageArrow;
            ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryButtonConfirm;
            // buttonConfirm and buttonAction share a type, so only the ID constants tell them
            // apart, and exchanging the constants would still compile.
            AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryTextHint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryImageBadge;
            ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageBadge == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryLayoutPanel;
            ConstraintLayout layoutPanel = ViewBindings.findChildViewById(rootView, id);
            if (layoutPanel == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryTextFooter;
            AppCompatTextView textFooter = ViewBindings.findChildViewById(rootView, id);
            if (textFooter == null) {
                break missingId;
            }

            id = ResourceIds.orderSummaryGuideline;
            // The Guideline is looked up last, so any missing view earlier in the list is reported
            // before it.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // This line is reached only when all twenty-two lookups succeed. Adjacent parameters
            // such as imageStatus and imageArrow share a type, so a reordering here would compile
            // and swap the fields without any error.
            return new OrderSummaryBinding((LinearLayoutCompat) rootView, textPrimary, textSecondary,
                    imageIcon, textLabel, layoutHeader, buttonAction, textMessage, textValue, imageLogo,
                    textCaption, layoutRow, layoutFooter, layoutContent, textPrice, imageStatus,
                    imageArrow, buttonConfirm, textHint, imageBadge, layoutPanel, textFooter, guideline);
        }
        // The message joins a fixed prefix with getResourceName of the ID left in id.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
