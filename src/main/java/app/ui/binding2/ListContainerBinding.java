/*
 * Binds a layout whose root is a FrameLayout holding one required RecyclerView. The root appears
 * as both the private root field and the public container field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ListContainerBinding implements ViewBinding {
    private final FrameLayout rootLayout;
    public final FrameLayout container;
    public final RecyclerView recyclerList;

    private ListContainerBinding(FrameLayout rootLayout, FrameLayout container, RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.recyclerList = recyclerList;
    }

    public static ListContainerBinding bind(View view) {
        // The cast comes first, so a root that is not a FrameLayout fails with ClassCastException
        // before the list is looked up.
        FrameLayout container = (FrameLayout) view;
        int id = ResourceIds.listRecycler;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        // A single required child means a single check; the error names listRecycler's resource.
        if (recyclerList == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The same FrameLayout is passed twice, so container and getRoot() are one object.
        return new ListContainerBinding(container, container, recyclerList);
    }

    public static ListContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return rootLayout;
    }
}
