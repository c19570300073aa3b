/*
 * Declares the data-binding holder for the layout LayoutIds.row_start_new_order, with one
 * empty-state view field. Both inflate overloads end in ViewDataBinding.inflateInternal, which
 * inflates the layout and returns the binding instance that data binding creates for it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.seltatix.toolkit.views.EmptyStateView;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public final EmptyStateView emptyState;

    /**
     * localFieldCount goes straight to ViewDataBinding; emptyState is stored as passed.
     */
    protected EmptyStateBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                EmptyStateView emptyState) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater,
                                            ViewGroup root,
                                            boolean attachToParent) {
        // The returned component is not used; this overload then delegates with a null
        // bindingComponent.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToParent, null);
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater,
                                            ViewGroup root,
                                            boolean attachToParent,
                                            Object bindingComponent) {
        // attachToParent is forwarded unchanged, so attaching is left to the library rather than
        // done with a separate addView.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.row_start_new_order, root, attachToParent, bindingComponent);
    }
}
