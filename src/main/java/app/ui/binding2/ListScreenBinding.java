/*
 * Binds a list-screen layout rooted at a ConstraintLayout to six typed child views. `bind` looks
 * the views up by resource ID in a fixed order, each lookup nested in the previous null check. It
 * throws with the resource name of the first missing view, and otherwise builds the binding
 * through the private constructor. `inflate` creates the layout unattached, adds it to the parent
 * on request, then calls `bind`.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.toolkit.views.EmptyStateView;

public final class ListScreenBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final RecyclerView listView;

    /**
     * Kept as a plain View because its lookup has no cast, so a view of any class under that ID is
     * accepted.
     */
    public final View placeholderView;

    /**
     * A view of another class under this ID fails the EmptyStateView cast in `bind`.
     */
    public final EmptyStateView emptyState;

    public final RecyclerView secondaryList;

    public final TextView titleText;

    public final TextView messageText;

    private ListScreenBinding(ConstraintLayout root, RecyclerView listView, View placeholderView,
            EmptyStateView emptyState, RecyclerView secondaryList, TextView titleText, TextView messageText) {
        this.root = root;
        this.listView = listView;
        this.placeholderView = placeholderView;
        this.emptyState = emptyState;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View view) { int id = 0;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 
            id = ResourceIds.listView);
        if (listView != null) {
            View placeholderView = ViewBindings.findChildViewById(view,
                id = ResourceIds.placeholderView);
            if (placeholderView != null) {
                EmptyStateView emptyState = (EmptyStateView) ViewBindings.findChildViewById(view,
                    id = ResourceIds.emptyState);
                if (emptyState != null) {
                    RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(view,
                        id = ResourceIds.secondaryList);
                    if (secondaryList != null) {
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view,
                            id = ResourceIds.titleText);
                        if (titleText != null) {
                            TextView messageText = (TextView) ViewBindings.findChildViewById(view,
                                id = ResourceIds.messageText);
                            if (messageText != null) {
                                // Reached only after all six checks pass. The root cast to
                                // ConstraintLayout fails for a layout whose root is another type.
                                return new ListScreenBinding((ConstraintLayout) view, listView, placeholderView, emptyState, secondaryList, titleText, messageText);
                            }
                        }
                    }
                }
            }
        }
        // `id` still names the first view that came back null, and `getResourceName` turns it into
        // the text of the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps `inflate` returning the layout root rather than the parent; the parent only
        // supplies layout parameters here.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            // The parent must be non-null when `attachToParent` is true.
            parent.addView(root);
        }
        // Runs after the optional attach, so a missing view throws with the root already added to
        // the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
