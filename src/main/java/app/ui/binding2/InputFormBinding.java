/*
 * Data-binding class for a form layout whose two buttons forward clicks to a CheckoutListener
 * model. The constructor maps eleven view slots, eight of them through the static ID table. It
 * builds two click listeners tied to callback IDs 1 and 2 and marks a full rebind, and
 * `executeBindings` attaches the listeners on that full rebind. `onClick` reads the current model
 * at click time, so `setModel` takes effect without reattaching anything.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.basket3.CheckoutListener;
import app.resources2.ResourceIds;
import app.callback.ClickHandler;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public class InputFormBinding extends FormInputBinding implements ClickHandler.Callback {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps resource IDs to slot indexes 3 to 10 of the array `mapBindings` returns. Slots 0 to
        // 2 are not listed here, and the capacity of 11 passed below covers indexes 0 to 10.
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(ResourceIds.firstNameLayout, 3);
        sViewsWithIds.put(ResourceIds.firstName, 4);
        sViewsWithIds.put(ResourceIds.lastNameLayout, 5);
        sViewsWithIds.put(ResourceIds.lastName, 6);
        sViewsWithIds.put(ResourceIds.emailLayout, 7);
        sViewsWithIds.put(ResourceIds.email, 8);
        sViewsWithIds.put(ResourceIds.titleCodeLayout, 9);
        sViewsWithIds.put(ResourceIds.titleCode, 10);
    }

    /**
     * Created once in the constructor and reused. The number given to ClickHandler is the
     * `callbackId` that `onClick` switches on: 1 calls `onAccept`, 2 calls `onReject`.
     */
    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    /**
     * Bit 0x1 records a model change and bit 0x2 a full invalidation; the field starts with all
     * bits set, and `invalidateAll` replaces that in the constructor.
     */
    private long mDirtyFlags = -1L;

    public InputFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ToolkitInputEditText) bindings[8]
            , (ToolkitTextInputLayout) bindings[7]
            , (ToolkitInputEditText) bindings[4]
            , (ToolkitTextInputLayout) bindings[3]
            , (ToolkitInputEditText) bindings[6]
            , (ToolkitTextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (ToolkitInputEditText) bindings[10]
            , (ToolkitTextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.buttonRow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // invalidate all to evaluate pending bindings
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable CheckoutListener model) {
        this.model = model;
        synchronized(this) {
            // Sets only 0x1, which `executeBindings` does not act on, so a model change leaves the
            // attached listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same variable ID that `setVariable` accepts for the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 bit is dropped. 0x2 is the bit that
            // makes `executeBindings` attach the listeners.
            mDirtyFlags =  0x2L;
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
    public final void onClick(int callbackId, View view) {
        switch(callbackId) {
            case 1: {
                // Copied to a local once, so the null check and the call use the same object even
                // if `setModel` runs in between. With no model set, the click does nothing.
                CheckoutListener model = this.model;
                if (model != null) {
                    model.onAccept();
                }
                break;
            }
            case 2: {
                CheckoutListener model = this.model;
                if (model != null) {
                    model.onReject();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, then the work runs outside it. A
            // `setModel` during that work sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // For example, after construction the flags are 0x2, so the first pass attaches both
            // listeners. A later `setModel` leaves 0x1, and that pass attaches nothing.
            this.submitButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // A non-null value that is not a CheckoutListener throws ClassCastException here; null
            // is accepted and clears the model.
            setModel((CheckoutListener) variable);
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
