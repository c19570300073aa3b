/*
 * Wraps a layout whose root is a single AppCompatImageView, with no child lookups. bind only
 * rejects null and casts, and inflate first builds the view from LayoutIds.image.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
    private final AppCompatImageView root;

    private ImageBinding(AppCompatImageView root) { this.root = root; }

    @Override public AppCompatImageView getRoot() { return root; }

    public static ImageBinding bind(View view) { 
        // A non-null view that is not an AppCompatImageView fails with ClassCastException on the
        // next line.
        if (view == null) throw new NullPointerException("rootView"); 
        return new ImageBinding((AppCompatImageView) view); 
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) { 
        View root = inflater.inflate(LayoutIds.image, parent, false); 
        if (attachToParent) parent.addView(root); 
        return bind(root); 
    }
}
