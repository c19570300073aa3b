/*
 * Declares the data-binding base for a layout whose only bound child is an EmptyStateView. A
 * subclass supplies the binding logic, and both static inflate methods reach
 * ViewDataBinding.inflateInternal to build it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;

import app.resources2.LayoutIds;

public abstract class EmptyStateBinding5 extends ViewDataBinding {

    public final EmptyStateView emptyState;

    protected EmptyStateBinding5(Object bindingComponent, View root, int localFieldCount 
            , EmptyStateView emptyState 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
    }

    public static EmptyStateBinding5 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The default component is looked up, but the binding is inflated without one
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    /**
     * inflateInternal inflates the layout resource and returns its binding as a ViewDataBinding.
     * The cast throws ClassCastException if that binding is not a subclass of this class.
     * attachToParent is passed on unchanged.
     */
    public static EmptyStateBinding5 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (EmptyStateBinding5)ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.layoutIdBigF1, parent, attachToParent, bindingComponent);
    }

}
