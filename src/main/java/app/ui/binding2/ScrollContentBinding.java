/*
 * Binds ten children of a layout whose root is a ScrollView: an inner ConstraintLayout, six text
 * views, two images and an action button. bind searches for each id in a fixed order, starting
 * with the content layout, and throws NullPointerException naming the first id with no match. It
 * casts the root to ScrollView only after all ten children are found. inflate creates
 * LayoutIds.scrollContent unattached, adds it to viewGroup if asked and passes it to bind, and
 * getRoot then returns that ScrollView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ScrollContentBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageView badgeImage;

    /**
     * A ConstraintLayout found inside the root under ResourceIds.scrollContentLayout; it is a
     * different object from rootScroll.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView priceText;

    /**
     * The view given to bind, cast to ScrollView and returned by getRoot.
     */
    @NonNull
    private final ScrollView rootScroll;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The six TextView arguments share a type and are matched only by position (title, subtitle,
     * detail, price, date, status), and the two ImageView arguments map to logoImage and then
     * badgeImage.
     */
    private ScrollContentBinding(@NonNull ScrollView scrollView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull AppCompatButton appCompatButton, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView imageView2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootScroll = scrollView;
        this.contentLayout = constraintLayout;
        this.titleText = textView;
        this.logoImage = imageView;
        this.actionButton = appCompatButton;
        this.subtitleText = textView2;
        this.detailText = textView3;
        this.badgeImage = imageView2;
        this.priceText = textView4;
        this.dateText = textView5;
        this.statusText = textView6;
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View view) {
        // id is set before each lookup so the throw after the nesting names whichever id first
        // came back null.
        int id = ResourceIds.scrollContentLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = ResourceIds.scrollContentTitleText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ResourceIds.scrollContentLogoImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = ResourceIds.scrollContentActionButton;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                    if (appCompatButton != null) {
                        id = ResourceIds.scrollContentSubtitleText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = ResourceIds.scrollContentDetailText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = ResourceIds.scrollContentBadgeImage;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView2 != null) {
                                    id = ResourceIds.scrollContentPriceText;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = ResourceIds.scrollContentDateText;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            id = ResourceIds.scrollContentStatusText;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView6 != null) {
                                                // Reached only when all ten lookups succeed; a root
                                                // that is not a ScrollView throws ClassCastException
                                                // here.
                                                return new ScrollContentBinding((ScrollView) view, constraintLayout, textView, imageView, appCompatButton, textView2, textView3, imageView2, textView4, textView5, textView6);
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
        // Example: if every child through badgeImage exists but priceText does not, id holds
        // ResourceIds.scrollContentPriceText, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ScrollView root itself, which is the
        // view bind expects.
        View inflate = layoutInflater.inflate(LayoutIds.scrollContent, viewGroup, false);
        if (attachToParent) {
            // The ScrollView becomes the last child of viewGroup before bind has checked its
            // children.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ScrollView getRoot() {
        return this.rootScroll;
    }
}
