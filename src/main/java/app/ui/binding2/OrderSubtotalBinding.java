/*
 * Binds the summary layout on behalf of SummaryBinding without any variables. The constructor maps
 * 5 slots, passes the four text views up and clears the root tag. invalidateAll then marks the
 * binding dirty. executeBindings just clears that mark, so no view is ever written, and
 * setVariable rejects every id.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public class OrderSubtotalBinding extends SummaryBinding {
    /**
     * Slots 1 to 4 come from this table and slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public OrderSubtotalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private OrderSubtotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call's argument order differs from slot order: slot 3, then 1, 2 and 4. These
        // are passed as the header, title, value and footer views respectively.
        super(bindingComponent, root, 0, (TextView) bindings[3], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flag that
        // hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    static {
        sViewIds.put(ResourceIds.summaryTitle, 1);
        sViewIds.put(ResourceIds.summaryValue, 2);
        sViewIds.put(ResourceIds.summaryHeader, 3);
        sViewIds.put(ResourceIds.summaryFooter, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is reported as not handled.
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
