/*
 * Holds typed references to the views of a card layout whose root is a ConstraintLayout. bind
 * searches the given root for six required descendants by resource id, stops at the first one that
 * is missing, and hands the found views plus the cast root to the private constructor. Callers
 * keep the returned object and read its public final fields instead of searching the view tree
 * again; the fields never change after construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardsBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final TextView cardsTitle;
    public final ImageView leftImage;
    public final ImageView rightImage;

    /**
     * Private, so the only way to build an instance is bind, which has already checked every
     * argument for null.
     */
    private CardsBinding(@NonNull ConstraintLayout root,
                         @NonNull ImageView leftImage,
                         @NonNull ImageView rightImage,
                         @NonNull CardView firstCard,
                         @NonNull CardView secondCard,
                         @NonNull CardView thirdCard,
                         @NonNull TextView cardsTitle) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.cardsTitle = cardsTitle;
    }

    /**
     * Returns the same view that was passed to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() { return root; }

    public static CardsBinding bind(@NonNull View view) {
        int id;
        // Each lookup searches the descendants of view, not view itself, and a missing id throws
        // at once with its full resource name, so only the first absent view in this order is
        // reported; for example, a layout missing both rightImage and thirdCard names only
        // rightImage.
        id = ResourceIds.leftImage; ImageView leftImage = ViewBindings.findChildViewById(view, id); if (leftImage == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.rightImage; ImageView rightImage = ViewBindings.findChildViewById(view, id); if (rightImage == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.firstCard; CardView firstCard = ViewBindings.findChildViewById(view, id); if (firstCard == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.secondCard; CardView secondCard = ViewBindings.findChildViewById(view, id); if (secondCard == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.thirdCard; CardView thirdCard = ViewBindings.findChildViewById(view, id); if (thirdCard == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.cardsTitle; TextView cardsTitle = ViewBindings.findChildViewById(view, id); if (cardsTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The root cast runs only after all six lookups succeed, so a root that is not a
        // ConstraintLayout throws ClassCastException here rather than a missing-view error.
        return new CardsBinding((ConstraintLayout) view, leftImage, rightImage, firstCard, secondCard, thirdCard, cardsTitle);
    }
}
