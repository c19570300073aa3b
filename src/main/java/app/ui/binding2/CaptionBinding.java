/*
 * Wraps a ConstraintLayout root that holds one required TextView and exposes it as captionText.
 * inflate creates the layout and passes it to bind, and callers with an inflated root can call
 * bind directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView captionText;

    private CaptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionText) {
        this.rootView = rootView;
        this.captionText = captionText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater still uses parent to build the root's layout parameters, but it never
        // attaches the root. Attaching happens below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutIds.caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionBinding bind(@NonNull View rootView) {
        int id = app.resources2.ResourceIds.captionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new CaptionBinding((ConstraintLayout) rootView, captionText);
    }
}
