/*
 * A data-binding subclass of FormBinding for a form of four text-input layouts, each paired with
 * an edit text. The public constructor has ViewDataBinding.mapBindings fill a nine-slot array from
 * viewIdMap. The private constructor casts those slots into the superclass's argument order and
 * then calls invalidateAll, which requests a rebind. The dirty flags are the only state tracked
 * here. executeBindings clears them without touching any view, and no variable or observed field
 * is handled.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import app.resources2.ResourceIds;
import app.basket3.CheckoutListener;

public class TextInputFormBinding extends FormBinding {

    /**
     * Static, so every instance shares it; the static block fills it when the class is
     * initialised, before any constructor can run.
     */
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();

    /**
     * Starts with every bit set. The constructor then replaces this with 2 through invalidateAll(). It
     * is read and written only under this object's lock.
     */
    private long dirtyFlags = -1L;

    // maps view ids to their index in the bound views array
    static {
        viewIdMap.put(ResourceIds.formSecondInputLayout, 1);
        viewIdMap.put(ResourceIds.formSecondInput, 2);
        viewIdMap.put(ResourceIds.formThirdInputLayout, 3);
        viewIdMap.put(ResourceIds.formThirdInput, 4);
        viewIdMap.put(ResourceIds.formFirstInputLayout, 5);
        viewIdMap.put(ResourceIds.formFirstInput, 6);
        viewIdMap.put(ResourceIds.formFourthInputLayout, 7);
        viewIdMap.put(ResourceIds.formFourthInput, 8);
    }

    public TextInputFormBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // The 9 is the array size: slots 1 to 8 come from viewIdMap, and slot 0, which is not in
        // the map, is the one cast to the ConstraintLayout handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private TextInputFormBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] boundGeneric
    ) {
        // Arguments do not follow slot order. The pair in slots 5 and 6 comes first, then slots 1
        // and 2, then slots 3 and 4. The last pair is given edit text (slot 8) before layout (slot
        // 7).
        super(
                bindingComponent,
                root,
                0,
                (ToolkitTextInputLayout) boundGeneric[5],
                (ToolkitInputEditText) boundGeneric[6],
                (ToolkitTextInputLayout) boundGeneric[1],
                (ToolkitInputEditText) boundGeneric[2],
                (ToolkitTextInputLayout) boundGeneric[3],
                (ToolkitInputEditText) boundGeneric[4],
                (ToolkitInputEditText) boundGeneric[8],
                (ToolkitTextInputLayout) boundGeneric[7],
                (ConstraintLayout) boundGeneric[0]
        );

        this.rootLayout.setTag(null);
        // setRootTag stores this binding on root so it can be retrieved from the view later; the
        // tag cleared on the line above is the root layout's own.
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is written, so running the bindings changes nothing
            // on screen.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and invalidateAll write under, so the
            // caller sees the latest flags.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(CheckoutListener viewModel) {
        // Only stores the listener: no flag is set and no rebind is requested, and executeBindings
        // never reads it, so assigning it updates no view.
        this.viewModel = viewModel;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId, so the generic setter accepts no variable on this
        // binding.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change notification reports false, meaning
        // nothing was invalidated.
        switch (localFieldId) {
        }
        return false;
    }
}
