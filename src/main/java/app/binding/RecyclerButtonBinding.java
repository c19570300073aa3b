/*
 * Binds a LinearLayout containing a RecyclerView, an action button, a title and a subtitle.
 * inflate creates the layout, and bind looks up the four children in a fixed order, throwing a
 * NullPointerException that names the first ID it cannot find. The private constructor stores the
 * views in final public fields that callers read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.location.stores.IdIds;
import app.location.stores.LayoutIds;

public final class RecyclerButtonBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Resolved from the list ID, the same ID the search results binding uses for its RecyclerView.
     */
    public final RecyclerView recyclerView;

    public final AppCompatButton actionButton;

    public final TextView titleView;

    public final TextView subtitleView;

    private RecyclerButtonBinding(@NonNull final LinearLayout rootView,
                                  @NonNull final RecyclerView recyclerView,
                                  @NonNull final AppCompatButton actionButton,
                                  @NonNull final TextView titleView,
                                  @NonNull final TextView subtitleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The checks run in the order list, button, title, subtitle. With title and subtitle both
     * absent, only title appears in the message.
     */
    @NonNull public static RecyclerButtonBinding bind(@NonNull final View rootView) {
        int rid = IdIds.list;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, rid);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.button;
        // The declared local type drives a generic cast: a view with this ID that is not an
        // AppCompatButton fails with ClassCastException at this assignment, not with the
        // missing-view message.
        final AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, rid);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.title;
        final TextView titleView = ViewBindings.findChildViewById(rootView, rid);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.subtitle;
        final TextView subtitleView = ViewBindings.findChildViewById(rootView, rid);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        // Here the arguments follow the constructor order, which matches the field order.
        return new RecyclerButtonBinding((LinearLayout) rootView, recyclerView, actionButton, titleView, subtitleView);
    }

    @NonNull public static RecyclerButtonBinding inflate(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent,
                                                          final boolean attachToParent) {
        // Passing false to the inflater returns the new LinearLayout rather than the parent.
        // attachToParent true then adds it and requires a non-null parent.
        final View root = inflater.inflate(LayoutIds.recyclerButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root typed as LinearLayout, as it was cast in bind.
     */
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
}
