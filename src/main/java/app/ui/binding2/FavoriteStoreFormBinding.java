/*
 * Gives typed access to a form laid out in a LinearLayout: two buttons, a store selection widget,
 * two labels, an input field with its layout, and a footer that is itself bound through
 * ToolbarLayoutBinding. bind resolves eight children in order and, only after all are found, binds
 * the footer subtree and builds the object. inflate creates the layout and delegates to bind. The
 * single-argument inflate produces a detached root for callers that add it themselves.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.databinding2.ToolbarLayoutBinding;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public final class FavoriteStoreFormBinding
    implements ViewBinding
{
    private final LinearLayout root;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final FavoriteStoreSelectionView storeSelection;

    public final TextView label1;

    public final TextView label2;

    public final ToolkitInputEditText input;

    public final ToolkitTextInputLayout inputLayout;

    /**
     * A nested binding over the footer subtree rather than a single view, so the footer's children
     * are reached through this field's own members.
     */
    public final ToolbarLayoutBinding footer;

    private FavoriteStoreFormBinding(final LinearLayout root, final AppCompatButton primaryButton, final AppCompatButton secondaryButton, final FavoriteStoreSelectionView storeSelection, final TextView label1, final TextView label2, final ToolkitInputEditText input, final ToolkitTextInputLayout inputLayout, final ToolbarLayoutBinding footer)
    {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.storeSelection = storeSelection;
        this.label1 = label1;
        this.label2 = label2;
        this.input = input;
        this.inputLayout = inputLayout;
        this.footer = footer;
    }

    public static FavoriteStoreFormBinding bind(final View view)
    {
        // id always holds the view id looked up last, so a missing view can be named
        int id = ResourceIds.primaryButton;
        final AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        final AppCompatButton secondaryButton;
        final FavoriteStoreSelectionView storeSelection;
        final TextView label1;
        final TextView label2;
        final ToolkitInputEditText input;
        final ToolkitTextInputLayout inputLayout;
        final View footerView;
        // The eight lookups run left to right and stop at the first null. If, say, label2 is
        // missing, id has just been set to ResourceIds.label2, so the exception names it, and
        // input, inputLayout and footer are never searched.
        if (primaryButton != null && (secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id = ResourceIds.secondaryButton)) != null && (storeSelection = (FavoriteStoreSelectionView) ViewBindings.findChildViewById(view, id = ResourceIds.storeSelection)) != null && (label1 = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.label1)) != null && (label2 = (TextView) ViewBindings.findChildViewById(view, id = ResourceIds.label2)) != null && (input = (ToolkitInputEditText) ViewBindings.findChildViewById(view, id = ResourceIds.input)) != null && (inputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, id = ResourceIds.inputLayout)) != null && (footerView = ViewBindings.findChildViewById(view, id = ResourceIds.footer)) != null)
        {
            // The footer is bound only after every lookup here succeeds; any exception thrown by
            // ToolbarLayoutBinding.bind passes straight out of this method.
            final ToolbarLayoutBinding footer = ToolbarLayoutBinding.bind(footerView);
            // The root cast assumes the bound view is a LinearLayout; any other type throws
            // ClassCastException.
            return new FavoriteStoreFormBinding((LinearLayout) view, primaryButton, secondaryButton, storeSelection, label1, label2, input, inputLayout, footer);
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static FavoriteStoreFormBinding inflate(final LayoutInflater inflater)
    {
        // Passing a null parent and false means the root is neither attached nor given layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static FavoriteStoreFormBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent)
    {
        // parent is used only for layout params here. Attaching happens on the next line, which
        // needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(LayoutIds.favoriteStoreForm, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public LinearLayout getRoot()
    {
        return root;
    }
}
