/*
 * Binds a details screen whose root is a ScrollView containing a ConstraintLayout of text, image,
 * button and barrier views, twenty children in all, exposed as typed fields. bind searches them in
 * a fixed order starting from content and builds the object only when every one is found.
 * Otherwise it throws a NullPointerException that names the first missing id. inflate creates the
 * layout from LayoutIds.scrollDetails and sends its root through bind, so both entry points keep
 * the same checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailsBinding
    implements ViewBinding
{
    /**
     * The scroll container itself; content is a separate child found by id, not this root.
     */
    private final ScrollView root;

    /**
     * Although it sits directly under the scroll root, bind still searches for it by id like every
     * other view, and it is the first lookup.
     */
    public final ConstraintLayout content;

    /**
     * A ConstraintLayout Barrier is a helper that positions against the views it references and
     * draws nothing. It is still required, so bind fails if the layout lacks it.
     */
    public final Barrier barrier;

    public final TextView titleText;

    /**
     * Found under ResourceIds.detailsIcon, just as the two buttons are found under
     * detailsPrimaryButton and detailsSecondaryButton; the field names drop that prefix.
     */
    public final ImageView icon;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final TextView textThree;

    public final ImageView iconFive;

    public final TextView textFour;

    public final Barrier barrier2;

    public final TextView textFive;

    /**
     * Cast to AppCompatTextView, and appIcon to AppCompatImageView, rather than the plain types
     * used elsewhere. The widgets in the layout must be instances of those classes or bind throws
     * ClassCastException.
     */
    public final AppCompatTextView appText;

    public final AppCompatImageView appIcon;

    public final TextView textSix;

    public final TextView textSeven;

    /**
     * Takes the root plus twenty children in the order bind finds them. When adding or removing a
     * view, keep this argument order in step with the call at the end of bind.
     */
    private ScrollDetailsBinding(final ScrollView root, final ConstraintLayout content, final Barrier barrier, final TextView titleText, final ImageView icon, final AppCompatButton primaryButton, final AppCompatButton secondaryButton, final TextView labelOne, final TextView labelTwo, final ImageView iconTwo, final ImageView iconThree, final ImageView iconFour, final TextView textThree, final ImageView iconFive, final TextView textFour, final Barrier barrier2, final TextView textFive, final AppCompatTextView appText, final AppCompatImageView appIcon, final TextView textSix, final TextView textSeven)
    {
        this.root = root;
        this.content = content;
        this.barrier = barrier;
        this.titleText = titleText;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.textThree = textThree;
        this.iconFive = iconFive;
        this.textFour = textFour;
        this.barrier2 = barrier2;
        this.textFive = textFive;
        this.appText = appText;
        this.appIcon = appIcon;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

    public static ScrollDetailsBinding bind(final View view)
    {
        // id always holds the view id looked up last, so a missing view can be named
        int id = ResourceIds.content;
        final ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        final Barrier barrier;
        final TextView titleText;
        final ImageView icon;
        final AppCompatButton primaryButton;
        final AppCompatButton secondaryButton;
        final TextView labelOne;
        final TextView labelTwo;
        final ImageView iconTwo;
        final ImageView iconThree;
        final ImageView iconFour;
        final TextView textThree;
        final ImageView iconFive;
        final TextView textFour;
        final Barrier barrier2;
        final TextView textFive;
        final AppCompatTextView appText;
        final AppCompatImageView appIcon;
        final TextView textSix;
        final TextView textSeven;
        // The twenty lookups chained with && stop at the first null. For example, if iconFour is
        // missing, eleven lookups have run, id is ResourceIds.iconFour, and textThree onward are
        // never searched. A root that is not a ScrollView throws ClassCastException instead.
        if (content != null && (barrier = (Barrier) ViewBindings.findChildViewById(view, id = ResourceIds.barrier)) != null && (titleText = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.titleText)) != null && (icon = (ImageView) ViewBindings.findChildViewById(view, id = ResourceIds.detailsIcon)) != null && (primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id = ResourceIds.detailsPrimaryButton)) != null && (secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id = ResourceIds.detailsSecondaryButton)) != null && (labelOne = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.labelOne)) != null && (labelTwo = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.labelTwo)) != null && (iconTwo = (ImageView) ViewBindings.findChildViewById(view, id = ResourceIds.iconTwo)) != null && (iconThree = (ImageView) ViewBindings.findChildViewById(view, id = ResourceIds.iconThree)) != null && (iconFour = (ImageView) ViewBindings.findChildViewById(view, id = ResourceIds.iconFour)) != null && (textThree = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.textThree)) != null && (iconFive = (ImageView) ViewBindings.findChildViewById(view, id = ResourceIds.iconFive)) != null && (textFour = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.textFour)) != null && (barrier2 = (Barrier) ViewBindings.findChildViewById(view, id = ResourceIds.barrier2)) != null && (textFive = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.textFive)) != null && (appText = (AppCompatTextView) ViewBindings.findChildViewById(view, id = ResourceIds.appText)) != null && (appIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id = ResourceIds.appIcon)) != null && (textSix = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.textSix)) != null && (textSeven = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.textSeven)) != null) return new ScrollDetailsBinding((ScrollView) view, content, barrier, titleText, icon, primaryButton, secondaryButton, labelOne, labelTwo, iconTwo, iconThree, iconFour, textThree, iconFive, textFour, barrier2, textFive, appText, appIcon, textSix, textSeven);
        // Reached only on failure; getResourceName resolves the last assigned id to its full name.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static ScrollDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent)
    {
        // Passing parent with false lets parent supply layout params without attaching the view.
        // attachToParent true with a null parent fails at addView.
        final View root = inflater.inflate(LayoutIds.scrollDetails, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Returns the ScrollView passed to bind, not the inner content layout.
     */
    public ScrollView getRoot()
    {
        return root;
    }
}
