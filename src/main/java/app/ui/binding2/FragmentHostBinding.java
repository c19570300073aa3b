/*
 * Binds a host layout whose LinearLayout root holds a FragmentContainerView. bind has a single
 * lookup, for the container, and throws NullPointerException naming it when it is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;

public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentHostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as contentLayout, so no lookup is needed. A root that is not
            // a LinearLayout throws ClassCastException here, before id is ever set.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ResourceIds.fragmentHostContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The same object fills both rootView and contentLayout, so getRoot() and
            // contentLayout refer to one view.
            return new FragmentHostBinding(contentLayout, contentLayout, fragmentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
