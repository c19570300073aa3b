/*
 * Binds a panel under a ConstraintLayout root with an action button, a content ConstraintLayout
 * and a RecyclerView. inflate creates the panel from its layout resource and then calls bind. Both
 * entry points return a complete holder or throw.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    /**
     * A child found by its own id, distinct from the private root even though both are
     * ConstraintLayouts.
     */
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    private final ConstraintLayout root;

    private RecyclerPanelBinding(final ConstraintLayout root, final AppCompatButton actionButton,
            final ConstraintLayout contentLayout, final RecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up the button, content layout and recycler in that order; the first null leaves id
     * pointing at that view for the error message.
     */
    public static RecyclerPanelBinding bind(final View rootView) {
        int id = ResourceIds.panelActionButtonId;
        final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.panelContentLayoutId;
            final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ResourceIds.panelRecyclerViewId;
                final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    return new RecyclerPanelBinding((ConstraintLayout) rootView, actionButton,
                            contentLayout, recyclerView);
                }
            }
        }
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static RecyclerPanelBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // parent supplies layout params only; the check below handles attaching, after which bind
        // receives the panel root.
        final View root = inflater.inflate(LayoutIds.recyclerPanelLayoutId, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
