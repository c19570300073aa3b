/*
 * Binds a card layout holding an AppCompatImageView and a DrabeLioTextView. The root CardView
 * itself is exposed both as the root and as the public cardView field. bind checks for the image,
 * then the text, and inflate feeds a freshly inflated LayoutIds.cardImageText tree into it.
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

public final class CardImageTextBinding implements ViewBinding {
    private final CardView rootCard;

    public final AppCompatImageView image;

    public final DrabeLioTextView text;

    /**
     * Same object as rootCard; both are assigned from the single cast of rootView in bind.
     */
    public final CardView cardView;

    private CardImageTextBinding(
            CardView rootCard,
            AppCompatImageView image,
            DrabeLioTextView text,
            CardView cardView
    ) {
        this.rootCard = rootCard;
        this.image = image;
        this.text = text;
        this.cardView = cardView;
    }

    public static CardImageTextBinding bind(View rootView) {
        // viewId is advanced before each lookup, so when a lookup returns null it already holds
        // the ID to report.
        int viewId = ResourceIds.image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (image != null) {
            viewId = ResourceIds.text;
            DrabeLioTextView text = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (text != null) {
                // The cast happens only once both children are found; a root that is not a
                // CardView throws ClassCastException rather than the missing-view error.
                CardView cardView = (CardView) rootView;

                return new CardImageTextBinding(cardView, image, text, cardView);
            }
        }

        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cardImageText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CardView getRoot() {
        return rootCard;
    }
}
