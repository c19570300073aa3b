/*
 * Wraps an existing LinearLayout and its single text view found under ResourceIds.lineText. There
 * is no inflate, so callers must pass an already inflated tree to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding
    implements ViewBinding
{
    private final LinearLayout root;

    /**
     * Looked up by ResourceIds.lineText, not by an id matching the field name.
     */
    public final TextView title;

    private LinearTextBinding(final LinearLayout root, final TextView title)
    {
        this.root = root;
        this.title = title;
    }

    public static LinearTextBinding bind(final View view)
    {
        final int id = ResourceIds.lineText;
        final TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title == null)
        {
            final String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Throws ClassCastException if the bound root is not a LinearLayout.
        return new LinearTextBinding((LinearLayout) view, title);
    }

    public LinearLayout getRoot()
    {
        return root;
    }
}
