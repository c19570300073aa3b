/*
 * Binds an image card laid out in a ConstraintLayout: three images, two text views, and the root
 * exposed again as layoutInner. bind looks the children up by ID in field order and builds the
 * holder, or throws NullPointerException naming the first ID missing. There is no inflate, so
 * callers pass an already built view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;

public final class ImageCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ConstraintLayout layoutInner;
    public final ImageView imageCenter;
    public final AppCompatTextView textTop;
    public final AppCompatTextView textBottom;

    private ImageCardBinding(ConstraintLayout rootView, ImageView imageLeft, ImageView imageRight, ConstraintLayout layoutInner, ImageView imageCenter, AppCompatTextView textTop, AppCompatTextView textBottom) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutInner = layoutInner;
        this.imageCenter = imageCenter;
        this.textTop = textTop;
        this.textBottom = textBottom;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageCardBinding bind(View rootView) {
        int id;
        missingId: {
            // The left image is found under ResourceIds.iconImage, the same ID constant
            // BadgeBinding reads for its icon.
            id = ResourceIds.iconImage;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) break missingId;

            id = ResourceIds.imageCardImageRight;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) break missingId;

            // layoutInner is the root itself, cast rather than looked up. A root of another type
            // throws ClassCastException here, after both side images were already found.
            ConstraintLayout layoutInner = (ConstraintLayout) rootView;

            id = ResourceIds.imageCardImageCenter;
            ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
            if (imageCenter == null) break missingId;

            id = ResourceIds.imageCardTextTop;
            AppCompatTextView textTop = ViewBindings.findChildViewById(rootView, id);
            if (textTop == null) break missingId;

            id = ResourceIds.imageCardTextBottom;
            AppCompatTextView textBottom = ViewBindings.findChildViewById(rootView, id);
            if (textBottom == null) break missingId;

            // layoutInner is passed for both the root and the inner layout, so getRoot() and
            // layoutInner return the same object.
            return new ImageCardBinding(layoutInner, imageLeft, imageRight, layoutInner, imageCenter, textTop, textBottom);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
