/*
 * Holds typed references to the eight children of an image row under a ConstraintLayout root:
 * three images, a thumbnail, an inner ConstraintLayout and three text views. bind resolves each id
 * with a null check in a fixed order and throws NullPointerException naming the first absent id,
 * so a constructed instance has no null fields. inflate creates LayoutIds.imageRow without
 * attaching it, adds it to viewGroup if asked and delegates to bind, and getRoot hands back the
 * root that bind was given.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ImageRowBinding implements ViewBinding {

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final ImageView imageC;

    /**
     * A nested ConstraintLayout found by ResourceIds.imageRowInnerLayout; it is a separate object
     * from rootView.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AppCompatImageView, so the view under ResourceIds.imageRowThumbImage must be
     * that class or a subclass, unlike imageA to imageC, which accept any ImageView.
     */
    @NonNull
    public final AppCompatImageView thumbImage;

    @NonNull
    public final TextView valueText;

    /**
     * Parameter order follows the lookup order in bind; the two plain TextView arguments map to
     * valueText and then captionText, so swapping them at the call compiles but exchanges the
     * fields.
     */
    private ImageRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.imageA = imageView;
        this.imageB = imageView2;
        this.imageC = imageView3;
        this.innerLayout = constraintLayout2;
        this.labelText = appCompatTextView;
        this.valueText = textView;
        this.thumbImage = appCompatImageView;
        this.captionText = textView2;
    }

    /**
     * Returns the view that bind cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View view) {
        // Starting with imageA, each step writes its id before searching, so a null result leaves
        // the id of the absent view in place for the error message at the end.
        int id = ResourceIds.imageRowImageA;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.imageRowImageB;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = ResourceIds.imageRowImageC;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = ResourceIds.imageRowInnerLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = ResourceIds.imageRowLabelText;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView != null) {
                            id = ResourceIds.imageRowValueText;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = ResourceIds.imageRowThumbImage;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (appCompatImageView != null) {
                                    id = ResourceIds.imageRowCaptionText;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        // The root cast happens last, so a root of the wrong class
                                        // shows up as ClassCastException only when all eight
                                        // children exist.
                                        return new ImageRowBinding((ConstraintLayout) view, imageView, imageView2, imageView3, constraintLayout, appCompatTextView, textView, appCompatImageView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a row missing only captionText passes seven checks, fails the eighth with id
        // set to ResourceIds.imageRowCaptionText, and reaches this throw without ever calling the
        // constructor.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.imageRow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
