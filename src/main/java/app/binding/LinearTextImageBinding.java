/*
 * Binds a LinearLayout holding a text view followed by a trailing image. inflate builds the
 * layout, and bind resolves the two children by ID, text first, then wraps them together with the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.location.stores.IdIds;
import app.location.stores.LayoutIds;

public final class LinearTextImageBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final AppCompatTextView textView;

    /**
     * Looked up through the trailingImage ID, not the image ID used by the checkable and
     * image-text row bindings.
     */
    public final ImageView imageView;

    private LinearTextImageBinding(@NonNull final LinearLayout rootView,
                                   @NonNull final AppCompatTextView textView,
                                   @NonNull final ImageView imageView) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
    }

    /**
     * The text is checked before the image, so if both are missing the message names the text ID.
     * findChildViewById skips the root itself, so the root cannot stand in for either child.
     */
    @NonNull public static LinearTextImageBinding bind(@NonNull final View rootView) {
        int rid = IdIds.text;
        final AppCompatTextView textView = ViewBindings.findChildViewById(rootView, rid);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.trailingImage;
        final ImageView imageView = ViewBindings.findChildViewById(rootView, rid);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        // Because the cast is last, a root that is not a LinearLayout is rejected only after both
        // children have been found.
        return new LinearTextImageBinding((LinearLayout) rootView, textView, imageView);
    }

    @NonNull public static LinearTextImageBinding inflate(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent,
                                                          final boolean attachToParent) {
        // With attachToRoot false the inflated LinearLayout is the return value, while a given
        // parent still supplies its LayoutParams. Attaching happens by hand afterwards, and only
        // when asked.
        final View root = inflater.inflate(LayoutIds.linearTextImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
}
