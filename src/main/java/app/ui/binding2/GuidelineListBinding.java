/*
 * Binds a ConstraintLayout section made of an icon, a title, a RecyclerView, two plain View lines,
 * left and right texts and a Guideline. bind checks each of the eight children in order and
 * returns a holder only when all are present, so callers may use every public field without null
 * checks. ThreeSectionBinding calls this bind for each of its three nested sections, so changing
 * the required children here affects those sections too.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineListBinding implements ViewBinding {
    public final Guideline guideline;
    public final ImageView iconImage;
    public final AppCompatTextView leftText;
    /**
     * Typed as plain View because bind applies no cast to it, so any view type carrying this id is
     * accepted; the same holds for separator.
     */
    public final View divider;
    public final RecyclerView recyclerView;
    public final AppCompatTextView rightText;
    public final View separator;
    public final TextView titleText;
    private final ConstraintLayout root;

    private GuidelineListBinding(final ConstraintLayout root, final ImageView iconImage,
            final View divider, final TextView titleText, final RecyclerView recyclerView,
            final View separator, final AppCompatTextView leftText, final AppCompatTextView rightText,
            final Guideline guideline) {
        this.root = root;
        this.iconImage = iconImage;
        this.divider = divider;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.leftText = leftText;
        this.rightText = rightText;
        this.guideline = guideline;
    }

    /**
     * Lookups run in this order: icon, divider, title, recycler, separator, left text, right text,
     * guideline. id always names the latest attempt, so if only the guideline is absent the
     * exception reports guidelineId.
     */
    public static GuidelineListBinding bind(final View rootView) {
        int id = ResourceIds.guidelineIconImageId;
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ResourceIds.guidelineDividerId;
            // No cast here, so a missing divider is the only way this step can fail.
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = ResourceIds.guidelineTitleTextId;
                final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.guidelineRecyclerViewId;
                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = ResourceIds.guidelineSeparatorId;
                        final View separator = ViewBindings.findChildViewById(rootView, id);
                        if (separator != null) {
                            id = ResourceIds.guidelineLeftTextId;
                            final AppCompatTextView leftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (leftText != null) {
                                id = ResourceIds.guidelineRightTextId;
                                final AppCompatTextView rightText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (rightText != null) {
                                    id = ResourceIds.guidelineId;
                                    // The Guideline is looked up like any other child, so the
                                    // layout must give it this id for bind to succeed.
                                    final androidx.constraintlayout.widget.Guideline guideline =
                                            (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (guideline != null) {
                                        // The root is cast last, so a root that is not a
                                        // ConstraintLayout is detected only after all eight
                                        // children were found.
                                        return new GuidelineListBinding((ConstraintLayout) rootView,
                                                iconImage, divider, titleText, recyclerView, separator,
                                                leftText, rightText, guideline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When this bind is called from ThreeSectionBinding, this exception names the child id
        // missing inside the section, not the section's own id.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
