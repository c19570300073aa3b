/*
 * Hides its root ConstraintLayout when the bound item list is empty and shows it otherwise. The
 * constructor maps the root, a title and a list view into slots, marks everything dirty and
 * requests a rebind; setItems marks the items bit and requests another. executeBindings reads and
 * clears the dirty bits under the lock, then recomputes visibility only when a bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.resources2.ResourceIds;

public class EmptyStateListBinding extends RecommendationsBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the title to slot 1 and the list to slot 2; slot 0 is the root, read from
        // bindings[0] in the constructor, so mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.emptyStateTitle, 1);
        sViewsWithIds.put(ResourceIds.emptyStateList, 2);
    }

    /**
     * Starts as all bits set, then the constructor's invalidateAll replaces it with 0x2; 0x1 marks
     * a new items value.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EmptyStateListBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmptyStateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List items = mItems;
        boolean itemsIsEmptyItems = false;
        int rootLayoutVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // itemsIsEmptyItems stays false when items is null, so null counts as not empty.
            // Example: an empty list gives GONE; a one-element list or null gives VISIBLE.
            if (items != null) {
                itemsIsEmptyItems = items.isEmpty();
            }

            if ((dirtyFlags & 0x3L) != 0) {

                dirtyFlags |= itemsIsEmptyItems ? 0x8L : 0x4L;
            }


            // read items.isEmpty() ? View.GONE : View.VISIBLE
            rootLayoutVisibility = ((itemsIsEmptyItems) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItems(@Nullable List Items) {
        this.mItems = Items;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Any other variable id returns false; a value for id 1 that isn't a List throws
            // ClassCastException in the cast.
            setItems((List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
