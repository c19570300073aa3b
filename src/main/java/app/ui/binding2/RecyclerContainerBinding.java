/*
 * Binds a layout made of a ConstraintLayout root and one required RecyclerView. bind fails fast if
 * that list is absent, and inflate feeds a freshly inflated root into bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final RecyclerView itemsRecycler;

    private RecyclerContainerBinding(ConstraintLayout rootLayout, RecyclerView itemsRecycler) {
        this.rootLayout = rootLayout;
        this.itemsRecycler = itemsRecycler;
    }

    public static RecyclerContainerBinding bind(View view) {
        int id = ResourceIds.recyclerContainerList;
        RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
        // With just one required child there is no chain: id is never reassigned, so the message
        // always names recyclerContainerList.
        if (itemsRecycler == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast only after the list is found, so a missing list is reported before a
        // wrong root type.
        return new RecyclerContainerBinding((ConstraintLayout) view, itemsRecycler);
    }

    public static RecyclerContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
