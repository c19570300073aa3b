/*
 * Binds the offer card layout. inflate creates the card detached and passes it to bind. bind finds
 * the image, title and subtitle below the CardView root, or throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the offerItemA layout, an offer card: image, title and subtitle. bind fails
 * unless all three are present.
 */
public final class OfferItemBindingA
    implements ViewBinding
{
    private final CardView root;

    public final ImageView imageView;

    public final TextView title;

    public final TextView subtitle;

    private OfferItemBindingA(final CardView root, final ImageView imageView, final TextView title, final TextView subtitle)
    {
        this.root = root;
        this.imageView = imageView;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static OfferItemBindingA bind(final View view)
    {
        int id = ResourceIds.offerItemImage;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        final TextView title;
        final TextView subtitle;
        // The conditions short-circuit, and each one assigns id before its lookup, so on failure
        // id holds the first missing view's id. For example, with the image found and the title
        // absent, id is ResourceIds.title and the subtitle is never looked up. The root is cast to
        // CardView without a check.
        if (imageView != null && (title = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.title)) != null && (subtitle = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.subtitle)) != null) return new OfferItemBindingA((CardView) view, imageView, title, subtitle);
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static OfferItemBindingA inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent)
    {
        // false keeps the card detached so bind receives the card itself; the parent only supplies
        // layout params.
        final View root = inflater.inflate(LayoutIds.offerItemA, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public CardView getRoot()
    {
        return root;
    }
}
