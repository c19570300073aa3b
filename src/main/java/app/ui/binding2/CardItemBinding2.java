/*
 * Binds a card-item layout to typed fields. `inflate` creates the layout, optionally adds it to a
 * parent, and passes the root to `bind`. `bind` looks up nine child views by resource ID in a
 * fixed order and stops at the first one that is missing. Only when every lookup succeeds does the
 * private constructor store the root and the views in final fields, so a binding object never
 * exists with a null view. `getRoot` returns the same CardView that `bind` received.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
    /**
     * Not looked up by ID: it is the view handed to `bind`, cast to CardView, and it is what
     * `getRoot` returns.
     */
    private final CardView root;

    public final TextView nameText;

    public final ImageView photoImage;

    public final TextView descriptionText;

    public final ImageView favoriteIcon;

    public final ImageView shareIcon;

    public final ImageView deleteIcon;

    public final AppCompatButton addButton;

    public final LinearLayout detailsLayout;

    public final TextView badgeText;

    /**
     * Private, and `bind` calls it only after every lookup has returned non-null, so none of the
     * public fields can be null.
     */
    private CardItemBinding2(CardView root, TextView nameText, ImageView photoImage,
            TextView descriptionText, ImageView favoriteIcon, ImageView shareIcon, ImageView deleteIcon,
            AppCompatButton addButton, LinearLayout detailsLayout, TextView badgeText) {
        this.root = root;
        this.nameText = nameText;
        this.photoImage = photoImage;
        this.descriptionText = descriptionText;
        this.favoriteIcon = favoriteIcon;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.addButton = addButton;
        this.detailsLayout = detailsLayout;
        this.badgeText = badgeText;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View view) { int id = 0;
        // A view of a different class under this ID throws ClassCastException here rather than the
        // missing-view error; the same applies to each cast below.
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, 
            id = ResourceIds.nameText);
        if (nameText != null) {
            ImageView photoImage = (ImageView) ViewBindings.findChildViewById(view,
                id = ResourceIds.photoImage);
            if (photoImage != null) {
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(view,
                    id = ResourceIds.descriptionText);
                if (descriptionText != null) {
                    ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(view,
                        id = ResourceIds.favoriteIcon);
                    if (favoriteIcon != null) {
                        ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(view,
                            id = ResourceIds.shareIcon);
                        if (shareIcon != null) {
                            ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(view,
                                id = ResourceIds.deleteIcon);
                            if (deleteIcon != null) {
                                // A plain Button under this ID fails the cast, since the field
                                // requires AppCompatButton.
                                AppCompatButton addButton = (AppCompatButton) ViewBindings.findChildViewById(view,
                                    id = ResourceIds.addButton);
                                if (addButton != null) {
                                    LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                        id = ResourceIds.detailsLayout);
                                    if (detailsLayout != null) {
                                        TextView badgeText = (TextView) ViewBindings.findChildViewById(view,
                                            id = ResourceIds.badgeText);
                                        if (badgeText != null) {
                                            // Reached only after all nine checks pass. The root
                                            // cast to CardView fails for a layout whose root is
                                            // another type.
                                            return new CardItemBinding2((CardView) view, nameText, photoImage, descriptionText, favoriteIcon, shareIcon, deleteIcon, addButton, detailsLayout, badgeText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falling out of the nest means one lookup returned null. `getResourceName` turns the kept
        // ID into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes `inflate` return the card root itself rather than the parent, while
        // the parent still supplies layout parameters; attaching is done by hand below.
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            // The parent must be non-null when `attachToParent` is true, because `addView` is
            // called on it directly.
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a missing view still throws after the root
        // has been added to the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }
}
