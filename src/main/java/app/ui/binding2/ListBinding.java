/*
 * Binds a list screen layout: a FrameLayout root holding a header ConstraintLayout, an icon, a
 * title and a count text, and a RecyclerView for the items. inflate and bind share the same path,
 * so every required child is checked before an instance exists, and its fields never change
 * afterwards.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
    private final FrameLayout root;
    public final ConstraintLayout listHeaderLayout;
    public final ImageView iconImage;
    /**
     * bind sets neither the adapter nor the layout manager of this list; it only stores the
     * reference.
     */
    public final RecyclerView itemsList;
    public final TextView titleText;
    public final TextView countText;

    /**
     * Argument order differs from field order: callers in this file pass the views as icon, title,
     * count, header layout, list.
     */
    private ListBinding(@NonNull FrameLayout root,
                        @NonNull ImageView iconImage,
                        @NonNull TextView titleText,
                        @NonNull TextView countText,
                        @NonNull ConstraintLayout listHeaderLayout,
                        @NonNull RecyclerView itemsList) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.countText = countText;
        this.listHeaderLayout = listHeaderLayout;
        this.itemsList = itemsList;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() { return root; }

    public static ListBinding bind(@NonNull View view) { 
        int id;
        // findChildViewById searches the descendants of view. The first missing id in this order
        // throws NullPointerException with that id's resource name, so later ids are not checked.
        id = ResourceIds.iconImage; ImageView iconImage = ViewBindings.findChildViewById(view, id); if (iconImage == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.titleText; TextView titleText = ViewBindings.findChildViewById(view, id); if (titleText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.countText; TextView countText = ViewBindings.findChildViewById(view, id); if (countText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // listHeaderLayout is looked up by id like the leaf views; a view with this id that is not
        // a ConstraintLayout throws ClassCastException.
        id = ResourceIds.listHeaderLayout; ConstraintLayout listHeaderLayout = ViewBindings.findChildViewById(view, id); if (listHeaderLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.itemsList; RecyclerView itemsList = ViewBindings.findChildViewById(view, id); if (itemsList == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return new ListBinding((FrameLayout) view, iconImage, titleText, countText, listHeaderLayout, itemsList);
    }
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params, then adds the view
        // itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.list, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }
}
