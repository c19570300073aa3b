/*
 * Holds typed references to the views of a card laid out in a ConstraintLayout: a title, subtitle
 * and detail text, an action button, left and right images, and a footer row. The static bind
 * method looks up each child by resource id in a fixed order. It builds the holder only when all
 * seven are found, and callers then use its public fields directly. The first missing child stops
 * the lookup and raises an exception that names its id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionCardBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    public final TextView detailText;
    public final LinearLayout footerLayout;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * The view passed to bind, exposed through getRoot as the ViewBinding interface requires; it
     * is not one of the looked-up children.
     */
    private final ConstraintLayout root;

    private ActionCardBinding(final ConstraintLayout root, final TextView titleText,
            final TextView subtitleText, final AppCompatButton actionButton,
            final TextView detailText, final ImageView leftImage, final ImageView rightImage,
            final LinearLayout footerLayout) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.footerLayout = footerLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup runs only after the previous one succeeded, so id always holds the resource id
     * of the first child that came back null. For example, if the title and subtitle are found but
     * the button is not, id stays at actionButtonId and the error names that view.
     */
    public static ActionCardBinding bind(final View rootView) {
        int id = ResourceIds.actionTitleTextId;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.actionSubtitleTextId;
            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ResourceIds.actionButtonId;
                final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = ResourceIds.actionDetailTextId;
                    final TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        id = ResourceIds.actionLeftImageId;
                        final ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (leftImage != null) {
                            id = ResourceIds.actionRightImageId;
                            final ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (rightImage != null) {
                                id = ResourceIds.actionFooterLayoutId;
                                final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (footerLayout != null) {
                                    // rootView must itself be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException even though every child was
                                    // found.
                                    return new ActionCardBinding((ConstraintLayout) rootView, titleText,
                                            subtitleText, actionButton, detailText, leftImage,
                                            rightImage, footerLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored numeric id
        // into its readable resource name for the message.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
