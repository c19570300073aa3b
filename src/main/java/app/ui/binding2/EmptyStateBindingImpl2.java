/*
 * Concrete binding for the empty-state layout, with no variables and no observed fields.
 * dirtyFlags marks whether a rebind is pending: invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it, so no view values are ever written.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateBindingImpl2 extends EmptyStateBinding6 {
    private static final SparseIntArray includedViews = null;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 1; zero
     * means nothing is pending.
     */
    private long dirtyFlags = -1;

    public EmptyStateBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one slot of views from root; slot 0 becomes the EmptyStateView
        // passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, includedViews));
    }

    private EmptyStateBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EmptyStateView) bindings[0]);
        emptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Reads and writes of dirtyFlags all happen under this instance's lock, so a rebind
        // request and a pending-bindings check see a consistent value.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Accepts no variable: it returns false for every variableId and ignores the argument.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
