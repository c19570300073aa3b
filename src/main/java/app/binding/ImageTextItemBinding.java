/*
 * Binds a ConstraintLayout row made of an image, a text and a divider view. inflate produces the
 * row and bind finds the three children by ID, failing with a NullPointerException that names the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.location.stores.IdIds;
import app.location.stores.LayoutIds;

public final class ImageTextItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final AppCompatTextView textView;

    /**
     * Typed as a plain View, so any widget carrying the divider ID passes the check.
     */
    public final View divider;

    private ImageTextItemBinding(@NonNull final ConstraintLayout rootView,
                                 @NonNull final ImageView imageView,
                                 @NonNull final AppCompatTextView textView,
                                 @NonNull final View divider) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.divider = divider;
    }

    /**
     * Uses the same image and text IDs as the checkable row binding; here only the divider lookup
     * and the root type tell the two layouts apart. The lookup order is image, text, divider.
     */
    @NonNull public static ImageTextItemBinding bind(@NonNull final View rootView) {
        int rid = IdIds.image;
        final ImageView imageView = ViewBindings.findChildViewById(rootView, rid);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.text;
        final AppCompatTextView textView = ViewBindings.findChildViewById(rootView, rid);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.divider;
        final View divider = ViewBindings.findChildViewById(rootView, rid);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        // The ConstraintLayout cast comes last, after all three children have been found.
        return new ImageTextItemBinding((ConstraintLayout) rootView, imageView, textView, divider);
    }

    @NonNull public static ImageTextItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent,
                                                        final boolean attachToParent) {
        // The row is inflated unattached so the returned view is the row itself, then added by
        // hand when attachToParent is true. A null parent in that case fails at addView.
        final View root = inflater.inflate(LayoutIds.imageTextItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }
}
