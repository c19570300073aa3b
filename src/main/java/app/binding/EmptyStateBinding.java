/*
 * Wraps a layout whose FrameLayout root holds one EmptyStateView; inflate creates the views and
 * bind finds that child by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.toolkit.views.EmptyStateView;

import app.location.stores.IdIds;
import app.location.stores.LayoutIds;

public final class EmptyStateBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final EmptyStateView emptyState;

    private EmptyStateBinding(@NonNull final FrameLayout rootView, @NonNull final EmptyStateView emptyState) {
        this.rootView = rootView;
        this.emptyState = emptyState;
    }

    /**
     * Only one child is required. If it is absent, getResourceName turns its numeric ID into a
     * readable name for the NullPointerException message.
     */
    @NonNull public static EmptyStateBinding bind(@NonNull final View rootView) {
        final int rid = IdIds.emptyState;
        final EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, rid);
        if (emptyState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        // The FrameLayout cast comes after the lookup, so a wrong root type shows up as
        // ClassCastException only once the child has been found.
        return new EmptyStateBinding((FrameLayout) rootView, emptyState);
    }

    @NonNull public static EmptyStateBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     final boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent's LayoutParams apply while
        // inflate still returns the FrameLayout itself. Adding it afterwards keeps bind working on
        // that root rather than on the parent.
        final View root = inflater.inflate(LayoutIds.emptyState, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override @NonNull public FrameLayout getRoot() {
        return rootView;
    }
}
