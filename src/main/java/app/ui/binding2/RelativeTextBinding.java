/*
 * Binds a RelativeLayout that wraps a single DrabeLioTextView and fails at once if the text view
 * is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeTextBinding implements ViewBinding {
    public final DrabeLioTextView textView;
    private final RelativeLayout root;

    private RelativeTextBinding(final RelativeLayout root, final DrabeLioTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    /**
     * With one lookup, id never changes, so the message always names textViewId when the child is
     * absent.
     */
    public static RelativeTextBinding bind(final View rootView) {
        final int id = ResourceIds.textViewId;
        final DrabeLioTextView textView = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            final String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // A root that is not a RelativeLayout throws ClassCastException here after the text view
        // was found.
        return new RelativeTextBinding((RelativeLayout) rootView, textView);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
