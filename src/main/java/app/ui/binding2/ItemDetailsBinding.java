/*
 * Binds an item details layout whose root is a ScrollView: a confirm button, a barrier, title and
 * subtitle text, four icons and three detail texts. inflate creates the view tree detached,
 * attaches it when z is true and calls bind. bind looks up the eleven children one by one in a set
 * order, reusing a single ID variable so that the exception it throws names the first child it
 * could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for layout.
 */
public final class ItemDetailsBinding implements ViewBinding {

    // Root layout view handled as ScrollView
    private final ScrollView rootView;

    /**
     * The public view fields are final and are set only from the non-null results of bind.
     */
    public final AppCompatButton confirmButton;

    public final TextView titleText;

    /**
     * A ConstraintLayout Barrier, even though the root is a ScrollView; bind only requires a view
     * with this ID somewhere below the root.
     */
    public final Barrier barrier;

    // First icon
    public final ImageView iconOne;

    // Second icon
    public final ImageView iconTwo;

    // Third icon
    public final ImageView iconThree;

    public final TextView subtitleText;

    // Fourth icon
    public final ImageView iconFour;

    public final TextView detailOne;

    public final TextView detailTwo;

    public final TextView detailThree;

    /**
     * Parameters follow bind's lookup order, which puts barrier before titleText and iconFour
     * after subtitleText, not the order the fields are declared in.
     */
    private ItemDetailsBinding(
            ScrollView scrollView,
            AppCompatButton confirmButton,
            Barrier barrier,
            TextView titleText,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            TextView subtitleText,
            ImageView iconFour,
            TextView detailOne,
            TextView detailTwo,
            TextView detailThree) {
        this.rootView = scrollView;
        this.confirmButton = confirmButton;
        this.barrier = barrier;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.subtitleText = subtitleText;
        this.iconFour = iconFour;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
    }

    // Returns root view
    public ScrollView getRoot() {
        // Returns the root stored by the constructor, which bind cast to ScrollView.
        return this.rootView;
    }

    /**
     * A true z with a null viewGroup ends in a NullPointerException from addView rather than a
     * missing-view error.
     */
    public static ItemDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflate layout view using provided layout ID
        View view = layoutInflater.inflate(LayoutIds.itemDetails, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Traced example: if iconTwo is missing, the lookups for confirmButton through iconOne
     * succeed, i is set to itemIconTwo, the null check fails, every enclosing if falls through and
     * the message names itemIconTwo.
     */
    public static ItemDetailsBinding bind(View view) {
        // i starts at the first ID and is overwritten before each later lookup, so at the throw it
        // holds the ID whose lookup returned null.
        int i = ResourceIds.itemConfirmButton; // confirmButton

        // Bind button
        AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (confirmButton != null) {
            i = ResourceIds.itemBarrier; // barrier
            // Fetching the barrier second means its absence is reported before any text or icon is
            // checked.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
            if (barrier != null) {
                i = ResourceIds.itemTitle; // title
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                if (titleText != null) {
                    i = ResourceIds.itemIconOne; // icon 1
                    ImageView iconOne = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (iconOne != null) {
                        i = ResourceIds.itemIconTwo; // icon 2
                        ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (iconTwo != null) {
                            i = ResourceIds.itemIconThree; // icon 3
                            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (iconThree != null) {
                                i = ResourceIds.itemSubtitle; // subtitle
                                // subtitleText is checked between the third and fourth icons, so
                                // with both subtitle and iconFour missing the message names the
                                // subtitle.
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (subtitleText != null) {
                                    i = ResourceIds.itemIconFour; // icon 4
                                    ImageView iconFour = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (iconFour != null) {
                                        i = ResourceIds.itemDetailOne; // detail 1
                                        TextView detailOne = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (detailOne != null) {
                                            i = ResourceIds.itemDetailTwo; // detail 2
                                            TextView detailTwo = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (detailTwo != null) {
                                                i = ResourceIds.itemDetailThree; // detail 3
                                                TextView detailThree = (TextView) ViewBindings.findChildViewById(view, i);
                                                // The innermost check; once it passes, all eleven
                                                // views are known non-null, and the ScrollView cast
                                                // that follows throws ClassCastException for a root
                                                // of another type.
                                                if (detailThree != null) {
                                                    // Build and return the view binding instance
                                                    return new ItemDetailsBinding((ScrollView) view,
                                                            confirmButton,
                                                            barrier,
                                                            titleText,
                                                            iconOne,
                                                            iconTwo,
                                                            iconThree,
                                                            subtitleText,
                                                            iconFour,
                                                            detailOne,
                                                            detailTwo,
                                                            detailThree);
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

        // Throw exception if any view is missing
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
