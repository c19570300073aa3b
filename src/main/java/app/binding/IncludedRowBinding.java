/*
 * Binds a row whose views are merged into an existing parent instead of having a root of their
 * own. inflateInto adds the icon and label to the parent, and bind then finds them under that
 * parent, which becomes the binding's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.location.stores.IdIds;
import app.location.stores.LayoutIds;

public final class IncludedRowBinding implements ViewBinding {

    /**
     * Typed as View, because the root is whatever view is handed to bind, usually the caller's
     * parent.
     */
    private final View rootView;

    public final AppCompatImageView iconView;

    public final TextView labelText;

    private IncludedRowBinding(@NonNull final View rootView,
                               @NonNull final AppCompatImageView iconView,
                               @NonNull final TextView labelText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    /**
     * No cast is made, so any view whose descendants include both IDs is accepted. If the parent
     * already held another view with the icon or label ID, the match under the earliest child in
     * child order wins.
     */
    @NonNull public static IncludedRowBinding bind(@NonNull final View rootView) {
        int rid = IdIds.icon;
        final AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, rid);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.label;
        final TextView labelText = ViewBindings.findChildViewById(rootView, rid);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        return new IncludedRowBinding(rootView, iconView, labelText);
    }

    // The layout is merged straight into the parent, which then serves as the root.
    @NonNull public static IncludedRowBinding inflateInto(@NonNull final LayoutInflater inflater,
                                                           @NonNull final ViewGroup parent) {
        // The explicit check makes a null parent fail here with a named message rather than inside
        // the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent, which merged content requires.
        // It returns parent rather than a new view, so the result is not kept.
        inflater.inflate(LayoutIds.includedRow, parent);
        return bind(parent);
    }

    @NonNull @Override public View getRoot() {
        return rootView;
    }
}
