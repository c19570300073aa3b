/*
 * Abstract data-binding holder for a layout whose one exposed view is an EmptyStateView. Its
 * inflate methods go through ViewDataBinding.inflateInternal, and the result is cast to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.seltatix.toolkit.views.EmptyStateView;

public abstract class EmptyStateBinding6 extends ViewDataBinding {
    public final EmptyStateView emptyState;

    /**
     * flagCount goes to ViewDataBinding as the number of observable fields the subclass tracks.
     */
    protected EmptyStateBinding6(Object component, View root, int flagCount, EmptyStateView emptyState) {
        super(component, root, flagCount);
        this.emptyState = emptyState;
    }

    public static EmptyStateBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The default component is looked up, but no component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static EmptyStateBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflation, optional attachment and the choice of binding object are left to
        // ViewDataBinding. The cast fails if the object it returns is not an EmptyStateBinding6.
        return (EmptyStateBinding6) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_no_history, parent, attachToParent, component);
    }
}
