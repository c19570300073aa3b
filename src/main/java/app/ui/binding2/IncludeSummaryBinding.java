/*
 * Binds the summary progress-bar layout: three segment frames and three fill views under a
 * LinearLayout root, held in final fields. inflate creates the view tree detached, adds it to the
 * parent if asked, and passes the root to bind. bind looks up each required view in a fixed order.
 * It then either builds the binding or throws, naming the first id it could not find. Callers then
 * use the public fields and getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * Binding of the includeSummary progress bar: three segment frames, each holding a fill view whose
 * width shows how far the form has come.
 */
public final class IncludeSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout progressSegment1;

    @NonNull
    public final FrameLayout progressSegment2;

    @NonNull
    public final FrameLayout progressSegment3;

    @NonNull
    public final View progressSegmentFill1;

    @NonNull
    public final View progressSegmentFill2;

    @NonNull
    public final View progressSegmentFill3;

    /**
     * Private, so every instance comes from bind, which has already found all six views.
     */
    private IncludeSummaryBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout progressSegment1, @NonNull FrameLayout progressSegment2,
            @NonNull FrameLayout progressSegment3, @NonNull View progressSegmentFill1,
            @NonNull View progressSegmentFill2, @NonNull View progressSegmentFill3) {
        this.rootView = rootView;
        this.progressSegment1 = progressSegment1;
        this.progressSegment2 = progressSegment2;
        this.progressSegment3 = progressSegment3;
        this.progressSegmentFill1 = progressSegmentFill1;
        this.progressSegmentFill2 = progressSegmentFill2;
        this.progressSegmentFill3 = progressSegmentFill3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params for the root, and false keeps the view
        // unattached. The returned view is therefore the layout's own root, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(LayoutIds.includeSummary, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSummaryBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the view that was
        // missing.
        int id;
        // A failed lookup breaks out of this block to the error path; the block itself can only
        // end in the return below.
        missingId:
        {
            // Lookups run segments 1 to 3, then fills 1 to 3. With segment 2 and fill 1 both
            // absent, the error names segment 2's id.
            id = ResourceIds.progressSegment1;
            FrameLayout progressSegment1 = ViewBindings.findChildViewById(rootView, id);
            if (progressSegment1 == null) {
                break missingId;
            }

            id = ResourceIds.progressSegment2;
            FrameLayout progressSegment2 = ViewBindings.findChildViewById(rootView, id);
            if (progressSegment2 == null) {
                break missingId;
            }

            id = ResourceIds.progressSegment3;
            FrameLayout progressSegment3 = ViewBindings.findChildViewById(rootView, id);
            if (progressSegment3 == null) {
                break missingId;
            }

            id = ResourceIds.progressSegmentFill1;
            View progressSegmentFill1 = ViewBindings.findChildViewById(rootView, id);
            if (progressSegmentFill1 == null) {
                break missingId;
            }

            id = ResourceIds.progressSegmentFill2;
            View progressSegmentFill2 = ViewBindings.findChildViewById(rootView, id);
            if (progressSegmentFill2 == null) {
                break missingId;
            }

            id = ResourceIds.progressSegmentFill3;
            View progressSegmentFill3 = ViewBindings.findChildViewById(rootView, id);
            if (progressSegmentFill3 == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. A root that is not a LinearLayout fails
            // here with a ClassCastException.
            return new IncludeSummaryBinding((LinearLayout) rootView, progressSegment1,
                    progressSegment2, progressSegment3, progressSegmentFill1, progressSegmentFill2,
                    progressSegmentFill3);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
