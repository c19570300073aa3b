/*
 * Concrete binding for the Lottie layout. It maps views by id into a five-slot array and tracks
 * whether a rebind is pending. The constructor fills the base class's view fields from that array
 * and then marks everything dirty. executeBindings only clears that flag, and the class handles no
 * variables or observed fields.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public class LottieAnimationBindingImpl
    extends LottieAnimationBinding
{
    /**
     * Filled once in the static block. Index 0 is not listed there, and the constructor reads the
     * root layout from that slot.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    /**
     * A nonzero value means bindings are pending. It starts at -1, invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1l;

    public LottieAnimationBindingImpl(final DataBindingComponent bindingComponent, final View root)
    {
        // mapBindings is asked for an array of 5, which covers the four indices in viewIds plus
        // slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LottieAnimationBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objectViews)
    {
        // Slot order is not argument order: per the static block, image is slot 1, animation 2,
        // subtitle 3 and title 4.
        super(bindingComponent, root, 0, (LottieAnimationView) objectViews[2], (AppCompatTextView) objectViews[4], (AppCompatImageView) objectViews[1], (AppCompatTextView) objectViews[3]);
        rootLayout = (ConstraintLayout) objectViews[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags nonzero, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    // Maps each view id to its index in the array of bound views
    static
    {
        viewIds.put(ResourceIds.image, 1);
        viewIds.put(ResourceIds.animation, 2);
        viewIds.put(ResourceIds.subtitle, 3);
        viewIds.put(ResourceIds.title, 4);
    }

    public void invalidateAll()
    {
        // Synchronized on this object, so this write cannot interleave with the flag access in
        // executeBindings or hasPendingBindings.
        synchronized (this)
        {
            dirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // No expressions are evaluated; clearing the flag is the only work, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0l;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0l) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the layout accepts no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }
}
