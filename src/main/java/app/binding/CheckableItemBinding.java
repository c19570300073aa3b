/*
 * Gives typed access to the three views of a checkable row: an image, a text and a check box under
 * a LinearLayout root. inflate builds the layout and hands its root to bind. bind finds each child
 * by ID, throws on the first one missing, and wraps the views with the root in a holder whose
 * fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.location.stores.IdIds;
import app.location.stores.LayoutIds;

public final class CheckableItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView imageView;

    public final AppCompatTextView textView;

    public final AppCompatCheckBox checkBox;

    private CheckableItemBinding(@NonNull final LinearLayout rootView,
                                 @NonNull final ImageView imageView,
                                 @NonNull final AppCompatTextView textView,
                                 @NonNull final AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.checkBox = checkBox;
    }

    /**
     * Lookups run in the order image, text, checkBox, so when several are missing the exception
     * names only the first. ViewBindings.findChildViewById searches below the root but skips the
     * root itself, and it returns null when the root is not a ViewGroup.
     */
    @NonNull public static CheckableItemBinding bind(@NonNull final View rootView) {
        // rid is reused for every lookup, so the error message resolves the name of the ID that
        // just failed.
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
        rid = IdIds.checkBox;
        final AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, rid);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        // The cast runs after all child checks, so a root that is not a LinearLayout passes them
        // and then fails with ClassCastException.
        return new CheckableItemBinding((LinearLayout) rootView, imageView, textView, checkBox);
    }

    @NonNull public static CheckableItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent,
                                                          final boolean attachToParent) {
        // With attachToRoot false the inflater returns the new row instead of the parent, while a
        // given parent still supplies the row's LayoutParams. When attachToParent is true, the
        // addView call needs a non-null parent.
        final View root = inflater.inflate(LayoutIds.checkableItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
}
