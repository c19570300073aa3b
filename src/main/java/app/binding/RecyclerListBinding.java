/*
 * Binds a layout that is a single RecyclerView at its root, so bind only casts the root and stores
 * it twice, once as the root and once as the list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.location.stores.LayoutIds;

public final class RecyclerListBinding implements ViewBinding {

    private final RecyclerView rootList;

    public final RecyclerView list;

    private RecyclerListBinding(@NonNull final RecyclerView rootList, @NonNull final RecyclerView list) {
        this.rootList = rootList;
        this.list = list;
    }

    @NonNull public static RecyclerListBinding bind(@NonNull final View rootView) {
        // Checked explicitly because casting null would succeed and yield a binding holding null
        // views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails here with ClassCastException.
        final RecyclerView listView = (RecyclerView) rootView;
        return new RecyclerListBinding(listView, listView);
    }

    /**
     * With no parent, nothing is attached and no parent LayoutParams are generated for the list.
     */
    @NonNull public static RecyclerListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static RecyclerListBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent,
                                                       final boolean attachToParent) {
        // Inflated unattached so the RecyclerView itself is returned and bound; it is added to
        // parent only when requested.
        final View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override @NonNull public RecyclerView getRoot() {
        return rootList;
    }
}
