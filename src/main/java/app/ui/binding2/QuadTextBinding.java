/*
 * Binds a ConstraintLayout holding four AppCompatTextView children and offers inflate to create
 * that layout and bind it in one step. bind searches for the first, second, third and fourth text
 * in that order and needs all four to build the holder.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuadTextBinding implements ViewBinding {
    public final AppCompatTextView firstText;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    private final ConstraintLayout root;

    private QuadTextBinding(final ConstraintLayout root, final AppCompatTextView firstText,
            final AppCompatTextView secondText, final AppCompatTextView thirdText,
            final AppCompatTextView fourthText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each nested check runs only if the previous text was found. With firstText and secondText
     * present but thirdText missing, id ends at thirdTextId and the exception names that view.
     */
    public static QuadTextBinding bind(final View rootView) {
        int id = ResourceIds.firstTextId;
        final AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ResourceIds.secondTextId;
            final AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = ResourceIds.thirdTextId;
                final AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    id = ResourceIds.fourthTextId;
                    final AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (fourthText != null) {
                        // rootView must be a ConstraintLayout; the cast comes after all four
                        // lookups.
                        return new QuadTextBinding((ConstraintLayout) rootView, firstText, secondText,
                                thirdText, fourthText);
                    }
                }
            }
        }
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static QuadTextBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the new root.
        // attachToParent false keeps the returned view as the layout's own root, which bind
        // expects.
        final View root = inflater.inflate(LayoutIds.quadTextLayoutId, parent, false);
        // Attaching is done manually, so a true flag with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
