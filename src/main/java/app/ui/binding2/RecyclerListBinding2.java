/*
 * Binds a ConstraintLayout root holding empty-state, title and footer texts, another text stored
 * as orFooterText, two icons and a RecyclerView. inflate hands the tree to bind. bind requires all
 * seven children in a fixed order and throws an exception naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView emptyText;
    public final TextView listTitle;
    public final TextView orFooterText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RecyclerView itemList;
    public final TextView footerText;

    private RecyclerListBinding2(ConstraintLayout rootView,
            TextView emptyText,
            TextView listTitle,
            TextView orFooterText,
            ImageView leftIcon,
            ImageView rightIcon,
            RecyclerView itemList,
            TextView footerText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.listTitle = listTitle;
        this.orFooterText = orFooterText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.itemList = itemList;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only a three-argument overload exists. Inflation is detached and addView attaches the view
     * afterward when asked, so a null parent with attachToParent true throws there.
     */
    public static RecyclerListBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Each lookup runs only if the previous one found its view, and id is reassigned before each
     * one, so on failure it names that view. A layout without leftIcon, for instance, throws with
     * ResourceIds.leftIcon after three successful lookups.
     */
    public static RecyclerListBinding2 bind(View rootView) {
        int id = ResourceIds.emptyText;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyText != null) {
            id = ResourceIds.listTitle;
            TextView listTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (listTitle != null) {
                id = ResourceIds.orFooterText;
                // This local fills the orFooterText field; its name differs from the field.
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = ResourceIds.leftIcon;
                    // leftImage and rightImage fill the leftIcon and rightIcon fields.
                    ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (leftImage != null) {
                        id = ResourceIds.rightIcon;
                        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (rightImage != null) {
                            id = ResourceIds.itemList;
                            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (itemList != null) {
                                id = ResourceIds.footerText;
                                // This local fills the footerText field, not a price field.
                                TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (priceText != null) {
                                    // The root is cast only here, after all seven children were
                                    // found; a root that is not a ConstraintLayout fails with
                                    // ClassCastException.
                                    return new RecyclerListBinding2(
                                            (ConstraintLayout) rootView,
                                            emptyText,
                                            listTitle,
                                            descriptionText,
                                            leftImage,
                                            rightImage,
                                            itemList,
                                            priceText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws its own exception if id is not a known resource, and that
        // exception replaces this message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
