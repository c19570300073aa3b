/*
 * Binds a FrameLayout holding a title, an image view and a subtitle under the ids title, icon and
 * subtitle, inflating LayoutIds.frameImageText. bind finds the three in that order and throws a
 * NullPointerException naming the first one absent. inflate creates the tree and passes the root
 * to bind, so both entry points apply the same checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImageTextBinding
    implements ViewBinding
{
    private final FrameLayout root;

    public final TextView title;

    public final ImageView icon;

    public final TextView subtitle;

    private FrameImageTextBinding(final FrameLayout root, final TextView title, final ImageView icon, final TextView subtitle)
    {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    public static FrameImageTextBinding bind(final View view)
    {
        // id always holds the view id looked up last, so a missing view can be named
        int id = ResourceIds.title;
        final TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        final ImageView icon;
        final TextView subtitle;
        // If title and icon are found but subtitle is not, id ends as ResourceIds.subtitle and
        // that name appears in the exception. The root cast assumes a FrameLayout.
        if (title != null && (icon = (ImageView) ViewBindings.findChildViewById(view, id = ResourceIds.icon)) != null && (subtitle = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.subtitle)) != null) return new FrameImageTextBinding((FrameLayout) view, title, icon, subtitle);
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static FrameImageTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent)
    {
        // Inflated detached so that parent only shapes layout params. The addView call afterwards
        // requires a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(LayoutIds.frameImageText, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public FrameLayout getRoot()
    {
        return root;
    }
}
