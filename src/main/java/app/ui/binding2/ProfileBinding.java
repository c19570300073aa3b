/*
 * Binds a profile layout rooted in a ConstraintLayout with an action button, an icon, title and
 * subtitle texts, and a nested header section. bind locates the header's container view and hands
 * it to CardsBinding.bind. The returned holder then exposes that nested binding through
 * headerSection.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    /**
     * Nested binding created from the child view found under profileHeaderSectionId.
     */
    public final CardsBinding headerSection;
    public final TextView subtitleText;
    public final TextView titleText;
    private final ConstraintLayout root;

    private ProfileBinding(final ConstraintLayout root, final AppCompatButton actionButton,
            final ConstraintLayout contentLayout, final ImageView iconImage,
            final CardsBinding headerSection, final TextView titleText,
            final TextView subtitleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.headerSection = headerSection;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProfileBinding bind(final View rootView) {
        int id = ResourceIds.profileActionButtonId;
        final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            // The root doubles as contentLayout. This cast runs after the button is found and
            // throws ClassCastException for any other root type.
            final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ResourceIds.iconImageId;
            final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ResourceIds.profileHeaderSectionId;
                // Only the presence of the header's container is checked here; CardsBinding.bind
                // then runs on it before the title is searched.
                final View headerSectionView = ViewBindings.findChildViewById(rootView, id);
                if (headerSectionView != null) {
                    final CardsBinding headerSection = CardsBinding.bind(headerSectionView);
                    id = ResourceIds.profileTitleTextId;
                    final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.profileSubtitleTextId;
                        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // contentLayout fills both the private root and the public
                            // contentLayout field, so the two refer to one view.
                            return new ProfileBinding(contentLayout, actionButton, contentLayout,
                                    iconImage, headerSection, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // id holds the last attempted id; for example, it is profileTitleTextId if the header
        // bound but the title was not found.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
