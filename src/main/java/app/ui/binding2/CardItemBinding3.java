/*
 * Binds a CardView item holding a title, an icon and a subtitle, and can inflate that item layout
 * before binding. Both paths end in bind, which requires the root to be a CardView and all three
 * children to exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding3 implements ViewBinding {
    public final CardView rootCard;
    public final AppCompatImageView iconImage;
    public final DrabeLioTextView subtitleText;
    public final DrabeLioTextView titleText;
    /**
     * Holds the same CardView as rootCard; getRoot returns it.
     */
    private final CardView root;

    private CardItemBinding3(final androidx.cardview.widget.CardView root, final CardView rootCard,
            final DrabeLioTextView titleText, final AppCompatImageView iconImage,
            final DrabeLioTextView subtitleText) {
        this.root = root;
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    public static CardItemBinding3 bind(final View rootView) {
        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // even when the children exist.
        final CardView rootCard = (CardView) rootView;
        int id = ResourceIds.cardItemTitleTextId;
        final DrabeLioTextView titleText = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.cardItemIconImageId;
            final AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ResourceIds.cardItemSubtitleTextId;
                final DrabeLioTextView subtitleText = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    return new CardItemBinding3(rootCard, rootCard, titleText, iconImage, subtitleText);
                }
            }
        }
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static CardItemBinding3 inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToParent false so the inflater returns the item's own root rather
        // than the parent. parent is still passed so the inflater can build layout params from it,
        // and attaching is done by hand below.
        final View root = inflater.inflate(LayoutIds.cardItemLayoutId, parent, false);
        // Passing true with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so the returned holder wraps the view as placed.
        return bind(root);
    }

    public CardView getRoot() {
        return root;
    }
}
