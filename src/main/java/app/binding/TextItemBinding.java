/*
 * Binds a ConstraintLayout item holding a single text view, which bind finds by ID after inflate
 * builds the item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.location.stores.IdIds;
import app.location.stores.LayoutIds;

public final class TextItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView text;

    private TextItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * With only one lookup, a single final textId takes the place of a reused rid. A missing text
     * child throws a NullPointerException naming that ID.
     */
    @NonNull public static TextItemBinding bind(@NonNull final View rootView) {
        final int textId = IdIds.text;
        AppCompatTextView text = ViewBindings.findChildViewById(rootView, textId);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(textId));
        }
        // The cast to ConstraintLayout runs only after the text view has been found.
        return new TextItemBinding((ConstraintLayout) rootView, text);
    }

    @NonNull public static TextItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed for its LayoutParams but not attached, so the item root is
        // returned. attachToParent true then adds it and needs a non-null parent.
        final View root = inflater.inflate(LayoutIds.textItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }
}
