/*
 * Binds a FrameLayout inflated from LayoutIds.fuelItem to typed references for nine child views:
 * image views, text views and two ConstraintLayout containers. inflate creates the view tree and
 * hands its root to bind. bind resolves the nine ids one by one and either constructs the binding
 * with all of them or throws for the first one not found. The views are exposed as public final
 * fields, with the root available through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FuelItemBinding implements ViewBinding {

    /**
     * Set from the view passed to bind, which is cast to FrameLayout, so the layout root has to be
     * a FrameLayout.
     */
    private final FrameLayout rootView;

    /**
     * Each field's declared type is the type bind casts its lookup result to. A child of a
     * different class makes bind throw ClassCastException rather than the missing-view exception.
     */
    public final AppCompatImageView iconView;

    public final TextView titleView;

    public final AppCompatTextView subtitleView;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView arrowView;

    public final ConstraintLayout footerLayout;

    public final AppCompatImageView closeView;

    public final AppCompatTextView priceView;

    public final TextView stopAskingButton;

    private FuelItemBinding(FrameLayout rootView, AppCompatImageView iconView,
                            TextView titleView, AppCompatTextView subtitleView,
                            ConstraintLayout contentLayout, AppCompatImageView arrowView,
                            ConstraintLayout footerLayout, AppCompatImageView closeView,
                            AppCompatTextView priceView, TextView stopAskingButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.arrowView = arrowView;
        this.footerLayout = footerLayout;
        this.closeView = closeView;
        this.priceView = priceView;
        this.stopAskingButton = stopAskingButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FuelItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the item root itself. Adding it to parent afterwards
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fuelItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FuelItemBinding bind(View rootView) {
        // Tracks the id of the lookup in progress, so the exception after the block can name the
        // view that failed.
        int id;

        // Nine lookups run in a fixed order from iconView to stopAskingButton, and the first null
        // exits the block. Example: if closeView is absent, the six earlier lookups succeed, id is
        // set to ResourceIds.closeView, the block breaks, and the exception names that resource.
        missingId: {
            id = ResourceIds.iconView;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.b;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.c;
            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.d;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.arrowView;
            AppCompatImageView arrowView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = ResourceIds.f;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.closeView;
            AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = ResourceIds.priceView;
            AppCompatTextView priceView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ResourceIds.stopAskingButton;
            TextView stopAskingButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stopAskingButton == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null, so every field of the new
            // binding is set.
            return new FuelItemBinding((FrameLayout) rootView, iconView, titleView, subtitleView,
                    contentLayout, arrowView, footerLayout, closeView, priceView, stopAskingButton);
        }

        // Reached only through a break. The message combines a fixed prefix with the resource name
        // of the remembered id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
