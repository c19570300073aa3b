/*
 * Binds the order detail layout to an OrderActionListener. The constructor fills 13 view slots,
 * creates two ClickHandler instances keyed 1 and 2, and requests a full rebind. That first
 * executeBindings attaches the handlers to iconImage and reorderButton. Later taps come back
 * through onClick, which forwards them to whatever listener is current at that moment. mDirtyFlags
 * is shared under the instance lock: bit 1 marks a listener change and bit 2 a full rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

import com.seltatix.apps.stock.views.order.OrderAddressesView;
import com.seltatix.apps.stock.views.order.recent.OrderDetailFragment;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;

import app.callback.ClickHandler;

public class OrderDetailBindingImpl extends OrderDetailBinding implements ClickHandler.Callback {
    /**
     * Maps layout resource ids to binding slots 3 to 12. Slots 0 to 2 (root, iconImage,
     * reorderButton) are not listed here, so mapBindings fills them without this table.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array indexed by slot, sized 13 to cover slots 0 to 12, which the
        // private constructor unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[4],
                (View) bindings[9], (View) bindings[11], (AppCompatImageView) bindings[1],
                (TextView) bindings[5], (OrderAddressesView) bindings[8], (TextView) bindings[3],
                (OrderTotalView) bindings[12], (RecyclerView) bindings[10], (Barrier) bindings[7],
                (AppCompatButton) bindings[2]);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reorderButton.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the viewId values onClick switches on. Both handlers are assigned
        // before invalidateAll so the rebind it requests finds them ready to attach.
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void setListener(OrderDetailFragment.OrderActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Only bit 1 is set, which executeBindings never tests. The new listener still takes
            // effect because onClick reads the field at tap time.
            mDirtyFlags |= 1;
        }
        // Property id 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is discarded. Bit 2 alone is enough,
            // since it is the only bit executeBindings acts on.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view) {
        switch (viewId) {
            case 1:
                OrderDetailFragment.OrderActionListener listener = this.listener;
                // With no listener set, the tap does nothing; a tap on reorderButton before
                // setListener, for example, is dropped.
                if (listener != null) {
                    listener.onAddFavorite();
                }
                break;
            case 2:
                OrderDetailFragment.OrderActionListener secondListener = this.listener;
                if (secondListener != null) {
                    secondListener.onStartOrder();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so bits raised while binding
            // runs survive for the next pass.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click handlers are attached only on a full rebind (bit 2), never on a listener change
        // alone.
        if ((flags & 2) != 0) {
            this.iconImage.setOnClickListener(firstClickListener);
            this.reorderButton.setOnClickListener(secondClickListener);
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
        sViewIds.put(ResourceIds.orderDetailFourthText, 3);
        sViewIds.put(ResourceIds.orderDetailSecondText, 4);
        sViewIds.put(ResourceIds.orderDetailThirdText, 5);
        sViewIds.put(ResourceIds.orderDetailFirstText, 6);
        sViewIds.put(ResourceIds.orderDetailBarrier, 7);
        sViewIds.put(ResourceIds.orderDetailAddresses, 8);
        sViewIds.put(ResourceIds.orderDetailFirstDivider, 9);
        sViewIds.put(ResourceIds.orderDetailItems, 10);
        sViewIds.put(ResourceIds.orderDetailSecondDivider, 11);
        sViewIds.put(ResourceIds.orderDetailTotal, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((OrderDetailFragment.OrderActionListener) variable);
        }
        else {
            // Any variable id other than 2 is reported as not handled, and no state changes.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero local fields, so there is nothing to observe and no change
        // is ever reported.
        switch (localFieldId) {
        }
        return false;
    }
}
