/*
 * Wraps a layout whose root is itself a RecyclerView. bind rejects null and casts, and inflate
 * builds the view from LayoutIds.recyclerView before binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
    private final RecyclerView root;
    public final RecyclerView recyclerView;

    private RecyclerViewBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRoot() { return root; }

    public static RecyclerViewBinding bind(View view) {
        if (view == null) throw new NullPointerException("rootView");
        RecyclerView rv = (RecyclerView) view;
        // The same instance fills both root and recyclerView, so either field reaches the one
        // list; nothing is looked up beneath it.
        return new RecyclerViewBinding(rv, rv);
    }

    public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerView, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
