/*
 * Binds a ScrollView root for a screen with a Lottie animation, a logo, title, message and footer
 * texts, a close icon, two buttons and a ConstraintLayout. The class offers bind only. bind checks
 * nine children in a fixed order and builds the binding once all are found; otherwise it throws
 * for the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieScrollBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView footerText;

    private LottieScrollBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton primaryButton, @NonNull TextView titleText,
            @NonNull LottieAnimationView animationView, @NonNull ImageView logoImage,
            @NonNull TextView messageText, @NonNull AppCompatButton secondaryButton,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeIcon,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.animationView = animationView;
        this.logoImage = logoImage;
        this.messageText = messageText;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.footerText = footerText;
    }

    /**
     * Returns the same view that was passed to bind.
     */
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieScrollBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id on the missing view. For
        // example, if only closeIcon is absent, the first seven checks pass and the message names
        // closeIcon's id.
        missingId: {
            id = ResourceIds.primaryButton;
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // The title and footer fields are read from the animationTitle and animationFooter
            // ids.
            id = ResourceIds.animationTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.animationView;
            // A view of another type under this id causes ClassCastException here. Only a null
            // result from findChildViewById leads to the missing-id error.
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ResourceIds.logoImage;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.messageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.secondaryButton;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // contentLayout is looked up as a child; it is not the ScrollView root that getRoot
            // returns.
            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.closeIcon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ResourceIds.animationFooter;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // rootView must itself be a ScrollView or this cast throws.
            return new LottieScrollBinding((ScrollView) rootView, primaryButton, titleText,
                    animationView, logoImage, messageText, secondaryButton, contentLayout,
                    closeIcon, footerText);
        }
        // Reached only through a break, so id here is the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
