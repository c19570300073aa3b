/*
 * Data-binding class for a layout whose only mapped view is an EmptyStateView root. It binds no
 * variables and observes no fields, so its rebind cycle only tracks a dirty flag: invalidateAll
 * marks it dirty, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateBinding4 extends EmptyStateBinding3 {

    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts at -1 so hasPendingBindings returns true even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long dirtyFlags = -1L;

    public EmptyStateBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1; }
        requestRebind();
    }

    // Nothing is bound here, so executing the bindings only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags == 0) { return false; } else { return true; } }
    }

    private EmptyStateBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings was asked for one view, so bindings[0] is the EmptyStateView handed to the
        // superclass as emptyState.
        super(bindingComponent, root, 0 , (EmptyStateView) bindings[0]);
        this.emptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this returns false for every call.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
