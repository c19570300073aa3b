/*
 * Binds a ConstraintLayout root to four required children: an inner ConstraintLayout, a
 * ModifierCategorySectionBanner, an AppCompatButton and a RecyclerView. inflate creates the tree
 * from a layout resource and passes it to bind, which finds each child in turn and throws at the
 * first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategorySectionBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ModifierListBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Looked up by its own ID, unlike root, which is simply the view passed to bind; both are
     * typed ConstraintLayout.
     */
    public final ConstraintLayout contentLayout;
    public final ModifierCategorySectionBanner banner;
    public final AppCompatButton actionButton;
    public final RecyclerView recyclerView;

    private ModifierListBinding(
            ConstraintLayout root,
            ConstraintLayout contentLayout,
            ModifierCategorySectionBanner banner,
            AppCompatButton actionButton,
            RecyclerView recyclerView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.banner = banner;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    /**
     * requiredId follows the lookups. For example, if the banner is found but the button is not,
     * requiredId holds viewIdQa and the message names that resource.
     */
    public static ModifierListBinding bind(View view) {
        int requiredId = ResourceIds.viewIdF1;
        int childId = requiredId;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, childId);
        if (contentLayout != null) {
            requiredId = ResourceIds.viewIdQ9;
            childId = requiredId;
            ModifierCategorySectionBanner banner = (ModifierCategorySectionBanner) ViewBindings.findChildViewById(view, childId);
            if (banner != null) {
                requiredId = ResourceIds.viewIdQa;
                childId = requiredId;
                AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, childId);
                if (actionButton != null) {
                    requiredId = ResourceIds.viewIdWd;
                    childId = requiredId;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, childId);
                    if (recyclerView != null) {
                        // The root cast to ConstraintLayout runs only after all four children are
                        // found, and it throws ClassCastException for any other root type.
                        return new ModifierListBinding((ConstraintLayout) view, contentLayout, banner, actionButton, recyclerView);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(requiredId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ModifierListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout's root, not parent. A null parent
        // works only while attachToParent is false.
        View view = inflater.inflate(LayoutIds.layoutIdW0, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
