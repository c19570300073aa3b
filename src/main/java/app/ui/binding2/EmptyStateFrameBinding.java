/*
 * Binds a FrameLayout root to one required EmptyStateView, either from a view the caller already
 * has, through bind, or by inflating the layout first, through inflate.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seltatix.toolkit.views.EmptyStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class EmptyStateFrameBinding implements ViewBinding {

    private final FrameLayout root;
    public final EmptyStateView emptyState;

    private EmptyStateFrameBinding(
            FrameLayout root,
            EmptyStateView emptyState) {
        this.root = root;
        this.emptyState = emptyState;
    }

    public static EmptyStateFrameBinding bind(View view) {
        int requiredId = ResourceIds.viewIdM5;
        int childId = requiredId;
        EmptyStateView emptyState = (EmptyStateView) ViewBindings.findChildViewById(view, childId);
        // With a single child the check is flat rather than nested. A null lookup becomes a
        // NullPointerException naming the missing resource, and a view of the wrong class under
        // this ID throws ClassCastException at the cast above.
        if (emptyState == null) {
            String missingId = view.getResources().getResourceName(requiredId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new EmptyStateFrameBinding((FrameLayout) view, emptyState);
    }

    public static EmptyStateFrameBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that inflate returns the layout's own root for bind. With
        // attachToParent true, parent must be non-null.
        View view = inflater.inflate(LayoutIds.layoutIdU0, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
