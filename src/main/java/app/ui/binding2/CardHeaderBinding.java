/*
 * Binds a header card inside a ConstraintLayout: an icon, a CardView, an avatar, a title, an arrow
 * and a subtitle. Each is located by resource id through ViewBindings and checked for null in
 * sequence. Only a complete set produces a holder, and the first absent view ends the search with
 * an exception that names it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardHeaderBinding implements ViewBinding {
    public final ImageView arrowImage;
    public final ImageView avatarImage;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Same object as the public contentLayout field, because bind passes the cast root view for
     * both.
     */
    private final ConstraintLayout root;

    private CardHeaderBinding(final ConstraintLayout root, final ImageView iconImage,
            final CardView cardView, final ConstraintLayout contentLayout,
            final ImageView avatarImage, final TextView titleText, final ImageView arrowImage,
            final TextView subtitleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * id is reassigned before every lookup so that on failure it still holds the id that was not
     * found. For example, it holds cardTitleTextId when the icon, card and avatar exist but the
     * title does not.
     */
    public static CardHeaderBinding bind(final View rootView) {
        int id = ResourceIds.cardHeaderIconImageId;
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ResourceIds.cardViewId;
            final androidx.cardview.widget.CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                // No lookup happens here, because the content layout is the root view itself and
                // cannot be missing. A root that is not a ConstraintLayout fails this cast with
                // ClassCastException before the remaining views are searched.
                final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = ResourceIds.cardAvatarImageId;
                final ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = ResourceIds.cardTitleTextId;
                    final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.cardArrowImageId;
                        final ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (arrowImage != null) {
                            id = ResourceIds.cardSubtitleTextId;
                            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                // contentLayout appears twice because it fills both the private
                                // root and the public contentLayout field.
                                return new CardHeaderBinding(contentLayout, iconImage, cardView,
                                        contentLayout, avatarImage, titleText, arrowImage,
                                        subtitleText);
                            }
                        }
                    }
                }
            }
        }
        // Only reachable after a null lookup; the message carries the resource name, not the raw
        // integer id.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
