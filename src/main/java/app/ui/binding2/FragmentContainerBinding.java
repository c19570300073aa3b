/*
 * Binds a LinearLayout root that holds a FragmentContainerView and a toolbar section wrapped in
 * ToolbarLayoutBinding. Both inflate overloads end in bind, which requires both children and
 * otherwise throws an exception naming the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import app.databinding2.ToolbarLayoutBinding;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FragmentContainerView fragmentContainer;
    public final ToolbarLayoutBinding toolbar;

    private FragmentContainerBinding(LinearLayout rootView,
            FragmentContainerView fragmentContainer,
            ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attach is passed as false even when attachToParent is true; addView below does the
        // attaching after inflation, so bind receives this layout's root.
        View rootView = inflater.inflate(LayoutIds.fragmentContainerLayout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentContainerBinding bind(View rootView) {
        int id = ResourceIds.fragmentContainer;
        // The cast throws ClassCastException if a view with this id exists but is not a
        // FragmentContainerView; only a missing view reaches the NullPointerException below.
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = ResourceIds.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView != null) {
                ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);
                return new FragmentContainerBinding(
                        (LinearLayout) rootView,
                        fragmentContainer,
                        toolbar);
            }
        }
        // id still holds the failed lookup: toolbar when the container was found,
        // fragmentContainer otherwise.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
