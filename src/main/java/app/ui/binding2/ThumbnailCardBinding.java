/*
 * Binds a CardView root for an item with a thumbnail, a name, an action button, a details
 * ConstraintLayout, a tag RecyclerView, price and date texts and a separator view. inflate builds
 * the card with an optional parent and hands it to bind. bind checks eight children in order and
 * throws for the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final View separator;

    private ThumbnailCardBinding(@NonNull CardView rootView, @NonNull ImageView thumbnail,
            @NonNull TextView nameText, @NonNull AppCompatButton actionButton,
            @NonNull ConstraintLayout detailsLayout, @NonNull RecyclerView tagList,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView dateText,
            @NonNull View separator) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
        this.actionButton = actionButton;
        this.detailsLayout = detailsLayout;
        this.tagList = tagList;
        this.priceText = priceText;
        this.dateText = dateText;
        this.separator = separator;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. The root is added through addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutIds.thumbnailCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the card is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ThumbnailCardBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so breaking out of this labeled block leaves it on the
        // view that was not found.
        missingId: {
            id = app.resources2.ResourceIds.thumbnail;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.actionButton;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.detailsLayout;
            ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.tagList;
            RecyclerView tagList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            // priceText is found under labelText, the same id TextOnlyBinding uses for its message
            // text. The view under it must be an AppCompatTextView for the cast to succeed.
            id = app.resources2.ResourceIds.labelText;
            AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.dateText;
            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.separator;
            // separator is kept as a plain View, so a view of any type under that id is accepted.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root must be a CardView; getRoot returns that same view.
            return new ThumbnailCardBinding((CardView) rootView, thumbnail, nameText, actionButton,
                    detailsLayout, tagList, priceText, dateText, separator);
        }
        // Example: with thumbnail and nameText present but no actionButton, id holds
        // actionButton's id when the block exits, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
