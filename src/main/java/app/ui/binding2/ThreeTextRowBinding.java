/*
 * Binds a ConstraintLayout row of three TextViews, either by inflating LayoutIds.threeTextRow or
 * by wrapping an existing view. Lookups run first, second, third and stop at the first missing
 * one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ThreeTextRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView firstText; // ResourceIds.firstText

    public final TextView secondText; // ResourceIds.secondText

    public final TextView thirdText; // ResourceIds.thirdText

    private ThreeTextRowBinding(ConstraintLayout rootView,
                                TextView firstText,
                                TextView secondText,
                                TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ThreeTextRowBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // The parent supplies layout params while the row stays detached, so after the optional
        // attach below, root still refers to the row itself.
        View root = inflater.inflate(LayoutIds.threeTextRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding with all three texts set or throws; it never returns null.
     */
    public static ThreeTextRowBinding bind(View root) {
        int viewId;
        viewId = ResourceIds.firstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (firstText != null) {
            viewId = ResourceIds.secondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(root, viewId);
            if (secondText != null) {
                viewId = ResourceIds.thirdText;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(root, viewId);
                if (thirdText != null) {
                    return new ThreeTextRowBinding((ConstraintLayout) root, firstText, secondText, thirdText);
                }
            }
        }
        // viewId holds the ID of the failed lookup. If firstText is found but secondText is not,
        // the name resolved here is that of ResourceIds.secondText.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
