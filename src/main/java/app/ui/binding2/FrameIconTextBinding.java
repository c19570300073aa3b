/*
 * Binds a FrameLayout holding a title, an icon and a subtitle, and exposes them as typed fields.
 * bind checks that title, icon and subtitle are present, in that order, and throws a
 * NullPointerException naming the first missing one. inflate creates the layout from
 * LayoutIds.frameIconText and hands its root to bind.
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

public final class FrameIconTextBinding
    implements ViewBinding
{
    private final FrameLayout root;

    public final TextView title;

    public final ImageView icon;

    public final TextView subtitle;

    private FrameIconTextBinding(final FrameLayout root, final TextView title, final ImageView icon, final TextView subtitle)
    {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    public static FrameIconTextBinding bind(final View view)
    {
        // id always holds the view id looked up last, so a missing view can be named
        int id = ResourceIds.title;
        final TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        final ImageView icon;
        final TextView subtitle;
        // With title present but icon absent, evaluation stops right after id becomes
        // ResourceIds.icon, so subtitle is never searched and the message names the icon.
        if (title != null && (icon = (ImageView) ViewBindings.findChildViewById(view, id = ResourceIds.icon)) != null && (subtitle = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.subtitle)) != null) return new FrameIconTextBinding((FrameLayout) view, title, icon, subtitle);
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static FrameIconTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent)
    {
        // parent supplies layout params only. When attachToParent is true, parent must be non-null
        // for the addView call.
        final View root = inflater.inflate(LayoutIds.frameIconText, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public FrameLayout getRoot()
    {
        return root;
    }
}
