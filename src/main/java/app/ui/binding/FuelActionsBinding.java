/*
 * Maps an inflated FrameLayout to typed references for its image view, two buttons and two text
 * views. inflate builds the tree from LayoutIds.fuelActions and passes the root to bind. bind
 * looks up each child by id and either returns a binding holding all five or throws, naming the
 * first id it could not find. Callers reach the root through getRoot and the children through the
 * public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FuelActionsBinding implements ViewBinding {

    /**
     * bind casts the view it is given to FrameLayout, so the bound layout's root must be one.
     */
    private final FrameLayout rootView;

    public final AppCompatImageView imageView;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final DrabeLioTextView titleView;

    public final DrabeLioTextView subtitleView;

    private FuelActionsBinding(FrameLayout rootView, AppCompatImageView imageView,
                               AppCompatButton primaryButton, AppCompatButton secondaryButton,
                               DrabeLioTextView titleView, DrabeLioTextView subtitleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FuelActionsBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the inflated root is returned rather than the parent, and
        // adds it by hand when requested. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.fuelActions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FuelActionsBinding bind(View rootView) {
        // id always holds the most recently requested resource id, so after a break it names the
        // view that was missing.
        int id;

        // Lookups run in a fixed order, and the labeled block exits on the first null. Reaching
        // the return means all five views were found.
        missingId: {
            id = ResourceIds.iconView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.h;
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.i;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.j;
            DrabeLioTextView titleView = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.k;
            DrabeLioTextView subtitleView = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new FuelActionsBinding((FrameLayout) rootView, imageView, primaryButton,
                    secondaryButton, titleView, subtitleView);
        }

        // Reached only when a child is missing. getResourceName turns the remembered id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
