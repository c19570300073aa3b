/*
 * Wraps an inflated footer layout. bind looks up the content, recycler and action views by id, in
 * that order, and builds the holder only when all three exist. inflate creates the layout and
 * hands its root to bind. The root FrameLayout is stored twice, as rootView and as container.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderFooterBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final LinearTextBinding contentBinding;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final AppCompatButton actionButton;

    private OrderFooterBinding(FrameLayout root,
                               LinearTextBinding contentBinding,
                               FrameLayout container,
                               RecyclerView recyclerView,
                               AppCompatButton actionButton) {
        this.rootView = root;
        this.contentBinding = contentBinding;
        this.container = container;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static OrderFooterBinding bind(View rootView) {
        int id = ResourceIds.orderFooterContent;
        View content =
                ViewBindings.findChildViewById(rootView, id);
        // Lookups run in a fixed order and id always holds the last id tried. A missing view
        // therefore falls through to the exception naming the first view that was absent.
        if (content != null) {
            // The content child is handed to LinearTextBinding.bind before the recycler and button
            // lookups run.
            LinearTextBinding contentBinding = LinearTextBinding.bind(content);

            // This cast throws ClassCastException if the root is not a FrameLayout.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = ResourceIds.orderFooterRecycler;
            RecyclerView recyclerView =
                    (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ResourceIds.orderFooterAction;
                AppCompatButton button =
                        (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    return new OrderFooterBinding(frameLayout,
                            contentBinding,
                            frameLayout,
                            recyclerView,
                            button);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OrderFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attach false makes inflate return the layout root rather than parent,
        // which is what bind needs. The manual addView then requires a non-null parent whenever
        // attach is true.
        View root = inflater.inflate(LayoutIds.orderFooter, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
