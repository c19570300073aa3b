/*
 * Binds a ConstraintLayout root that holds a divider, a Barrier and two text views. inflate
 * creates the root and hands it to bind. bind looks up the four children in a fixed order and
 * builds the binding only when all four are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintBarrierBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ConstraintBarrierBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull Barrier barrier, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.barrier = barrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintBarrierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent for layout parameters but left detached; addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutIds.constraintBarrier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintBarrierBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block while id still holds the id that was
        // not found, so the single throw below serves all four checks.
        missingId: {
            id = app.resources2.ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            // Example: if the divider is found but the barrier is not, id is the barrier's id when
            // the block exits, and the message names it.
            if (barrier == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.barrierTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.barrierSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ConstraintBarrierBinding((ConstraintLayout) rootView, divider, barrier,
                    titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
