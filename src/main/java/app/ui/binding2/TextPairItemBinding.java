/*
 * Gives typed access to an item layout with a title text, a subtitle text and an icon under a
 * ConstraintLayout root. inflate builds the tree from LayoutIds.textPairItem, adds it to the
 * parent only when asked, and calls bind. bind finds the three views in the order title, subtitle,
 * icon, throws a NullPointerException naming the first id it lacks, and casts the root last.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairItemBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;

    private TextPairItemBinding(
            ConstraintLayout rootLayout__,
            TextView titleText__,
            TextView subtitleText__,
            ImageView iconImage__
    ) {
        this.rootLayout = rootLayout__;
        this.titleText = titleText__;
        this.subtitleText = subtitleText__;
        this.iconImage = iconImage__;
    }

    /**
     * If both itemSubtitleText and itemIconImage are absent, the message names itemSubtitleText,
     * because it is checked second and the icon third. A wrong view class under any id fails its
     * cast with a ClassCastException.
     */
    public static TextPairItemBinding bind(View rootView) {
        int id;
        id = ResourceIds.itemTitleText;
        TextView titleText__ = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.itemSubtitleText;
        TextView subtitleText__ = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.itemIconImage;
        ImageView iconImage__ = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        return new TextPairItemBinding(
                (ConstraintLayout) rootView,
                titleText__,
                subtitleText__,
                iconImage__
        );
    }

    public static TextPairItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that bind receives the item's own root. A non-null
        // parent still supplies layout params; for a RecyclerView item, callers usually pass the
        // parent with attachToParent false.
        View view = inflater.inflate(LayoutIds.textPairItem, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
