/*
 * Binds a title layout: a ConstraintLayout root containing one required AppCompatTextView,
 * reachable as titleText. inflate and bind share the same lookup.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;

    private TitleBinding(ConstraintLayout rootLayout, AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static TitleBinding bind(View view) {
        int id = ResourceIds.titleTextView;
        // The lookup skips the root, so the text view must be a descendant. A missing one throws
        // with titleTextView's resource name, and a view that is not an AppCompatTextView fails
        // the cast.
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new TitleBinding((ConstraintLayout) view, titleText);
    }

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout parameters but not attached. addView below attaches it
        // only when asked, and parent must be non-null in that case.
        View root = inflater.inflate(LayoutIds.title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
