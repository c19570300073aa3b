/*
 * Data-binding class for a layout with one bound view, an EmptyStateView handed to the superclass
 * as `emptyState`, and no variables or expressions. The constructor maps the single slot, clears
 * that view's tag, tags the root and marks a rebind. `executeBindings` then only clears the dirty
 * flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateBinding2 extends EmptyStateBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public EmptyStateBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no ID table, so `bindings[0]` is the only entry the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private EmptyStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyStateView) bindings[0]
            );
        this.emptyState.setTag(null);
        setRootTag(root);
        // invalidate all to evaluate pending bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 overwrites the all-ones start value. `requestRebind` schedules
            // `executeBindings`, which resets the flags to zero.
            mDirtyFlags =  0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every ID is rejected with false.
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
