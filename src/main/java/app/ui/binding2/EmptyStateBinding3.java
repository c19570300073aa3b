/*
 * Data-binding base for the empty-state row layout, exposing its EmptyStateView as emptyState.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with
 * LayoutIds.row_no_favorite_orders and cast the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.seltatix.toolkit.views.EmptyStateView;

public abstract class EmptyStateBinding3 extends ViewDataBinding {
    public final EmptyStateView emptyState;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field
     * tracking from it.
     */
    protected EmptyStateBinding3(Object bindingComponent, View view, int localFieldCount, EmptyStateView emptyStateView) {
        super(bindingComponent, view, localFieldCount);
        this.emptyState = emptyStateView;
    }

    public static EmptyStateBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public static EmptyStateBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on inflateInternal returning a binding produced for this layout.
        return (EmptyStateBinding3) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.row_no_favorite_orders, viewGroup, attachToParent, bindingComponent);
    }
}
