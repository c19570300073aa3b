/*
 * Binds a card layout rooted at a CardView and exposes its icon, label and action button. inflate
 * creates the layout from LayoutIds.cardAction and passes it to bind. bind resolves children in
 * the order icon, label, button and throws NullPointerException naming the first one not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardActionBinding implements ViewBinding {
    private final CardView rootCard;

    public final ImageView icon;

    public final TextView label;

    public final AppCompatButton actionButton;

    private CardActionBinding(
            CardView rootCard,
            ImageView icon,
            TextView label,
            AppCompatButton actionButton
    ) {
        this.rootCard = rootCard;
        this.icon = icon;
        this.label = label;
        this.actionButton = actionButton;
    }

    /**
     * iconId doubles as the missing-ID slot. It stays the icon ID if the icon lookup fails, and is
     * overwritten with labelId or buttonId when a later lookup fails, so the thrown message names
     * exactly the view that was absent.
     */
    public static CardActionBinding bind(View rootView) {
        int iconId = ResourceIds.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, iconId);
        if (icon != null) {
            int labelId = ResourceIds.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, labelId);
            if (label != null) {
                int buttonId = ResourceIds.actionButton;
                AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, buttonId);
                if (button != null) {
                    // The root is cast only after all three children are found; a root that is not
                    // a CardView throws ClassCastException.
                    return new CardActionBinding((CardView) rootView, icon, label, button);
                }
                iconId = buttonId;
            } else {
                iconId = labelId;
            }
        }

        String missingId = rootView.getResources().getResourceName(iconId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching happens separately, so the
        // same bind call works whether or not the view is added.
        View root = inflater.inflate(LayoutIds.cardAction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CardView getRoot() {
        return rootCard;
    }
}
