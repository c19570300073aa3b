/*
 * Binds a ConstraintLayout holding a title and a RecyclerView, and gives callers typed access to
 * both. bind finds the title under ResourceIds.listTitle, then the list, and builds the object
 * only if both exist. inflate creates the layout and passes its root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding
    implements ViewBinding
{
    private final ConstraintLayout root;

    public final TextView title;

    /**
     * Only the view is bound; its adapter and layout manager are not set here.
     */
    public final RecyclerView list;

    private RecyclerListBinding(final ConstraintLayout root, final TextView title, final RecyclerView list)
    {
        this.root = root;
        this.title = title;
        this.list = list;
    }

    public static RecyclerListBinding bind(final View view)
    {
        // id always holds the view id looked up last, so a missing view can be named
        int id = ResourceIds.listTitle;
        final TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        final RecyclerView list;
        // If the title is missing, id is still ResourceIds.listTitle and the list is never
        // searched. If only the list is missing, id is ResourceIds.list.
        if (title != null && (list = (RecyclerView) ViewBindings.findChildViewById(view, id = ResourceIds.list)) != null) return new RecyclerListBinding((ConstraintLayout) view, title, list);
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static RecyclerListBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent)
    {
        // Inflated detached, so parent only supplies layout params. parent must be non-null for
        // addView when attachToParent is true.
        final View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public ConstraintLayout getRoot()
    {
        return root;
    }
}
