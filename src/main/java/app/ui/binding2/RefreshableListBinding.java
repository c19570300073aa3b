/*
 * Gives typed access to the views of a refreshable list layout: a button, a linear container, an
 * empty-state view, a recycler view, a swipe-refresh layout and an included toolbar. The inflate
 * methods build the view tree from LayoutIds.refreshableList and pass its root to bind. bind finds
 * each child by id, throws a NullPointerException naming the first id it can't find, and binds the
 * included toolbar through ToolbarLayoutBinding. The finished object holds only final view
 * references and keeps no other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.toolkit.views.EmptyStateView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.databinding2.ToolbarLayoutBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshableListBinding implements ViewBinding {

    /**
     * The view passed to bind, exposed through getRoot rather than as a public field.
     */
    private final ConstraintLayout rootLayout;
    public final AppCompatButton button;
    public final LinearLayout container;
    public final EmptyStateView emptyState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * A nested binding for the included toolbar layout, not a view; the toolbar's children are
     * reached through its own fields.
     */
    public final ToolbarLayoutBinding includedBar;

    private RefreshableListBinding(
            ConstraintLayout rootLayout__,
            AppCompatButton button__,
            LinearLayout container__,
            EmptyStateView emptyState__,
            RecyclerView recyclerView__,
            SwipeRefreshLayout swipeRefresh__,
            ToolbarLayoutBinding includedBar__
    ) {
        this.rootLayout = rootLayout__;
        this.button = button__;
        this.container = container__;
        this.emptyState = emptyState__;
        this.recyclerView = recyclerView__;
        this.swipeRefresh = swipeRefresh__;
        this.includedBar = includedBar__;
    }

    /**
     * rootView's subtree must hold every listed id. Lookups run in field order, so when several
     * are absent the exception names the first one checked: a layout lacking both listContainer
     * and listSwipeRefresh reports listContainer. A view found under an id but of another class
     * fails its cast with a ClassCastException.
     */
    public static RefreshableListBinding bind(View rootView) {
        // One id variable is reused for every lookup so that each throw can put the name of the
        // resource just searched into its message.
        int id;
        id = ResourceIds.listButton;
        AppCompatButton button__ = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.listContainer;
        LinearLayout container__ = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.listEmptyState;
        EmptyStateView emptyState__ = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
        if (emptyState__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.listRecyclerView;
        RecyclerView recyclerView__ = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.listSwipeRefresh;
        SwipeRefreshLayout swipeRefresh__ = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The include is looked up as a plain View and handed to ToolbarLayoutBinding.bind. The view
        // found under listIncludedBar is the root that the toolbar binding checks for its own
        // children.
        id = ResourceIds.listIncludedBar;
        View includedBar__ = ViewBindings.findChildViewById(rootView, id);
        if (includedBar__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Any exception thrown by the toolbar's own bind propagates out of this method before the
        // list binding is built.
        ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(includedBar__);

        // The root is cast only after every child has been found, so a root that is not a
        // ConstraintLayout fails here with a ClassCastException.
        return new RefreshableListBinding(
                (ConstraintLayout) rootView,
                button__,
                container__,
                emptyState__,
                recyclerView__,
                swipeRefresh__,
                toolbar
        );
    }

    public static RefreshableListBinding inflate(LayoutInflater inflater) {
        // With no parent there is nothing to derive layout params from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static RefreshableListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attaching, so that inflate returns the layout's
        // own root rather than the parent, which bind needs. A non-null parent still supplies the
        // layout params.
        View view = inflater.inflate(LayoutIds.refreshableList, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
