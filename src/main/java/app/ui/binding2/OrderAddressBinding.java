/*
 * Forwards taps on five views of a card to a DashboardNavigator model. The constructor maps views
 * into slots, clears their tags, creates five numbered click handlers and marks the binding dirty;
 * the next executeBindings attaches those handlers. onClick maps the numbers 1 to 5, the same
 * numbers the handlers are created with, to the model's open methods, reading the model at tap
 * time, so setModel needs no rewiring.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIds;
import app.callback.ClickHandler;

public class OrderAddressBinding extends OrderAddressesBinding implements ClickHandler.Callback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 6 to 16 are keyed by id here; mapBindings is asked for 17 slots, so indices 0
        // to 16 exist and the constructor reads them all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.orderAddressHeader, 6);
        sViewsWithIds.put(ResourceIds.orderAddressLabel, 7);
        sViewsWithIds.put(ResourceIds.orderAddressText, 8);
        sViewsWithIds.put(ResourceIds.orderAddressBarrier, 9);
        sViewsWithIds.put(ResourceIds.orderAddressesView, 10);
        sViewsWithIds.put(ResourceIds.orderAddressContentBarrier, 11);
        sViewsWithIds.put(ResourceIds.orderAddressNote, 12);
        sViewsWithIds.put(ResourceIds.orderAddressInfo, 13);
        sViewsWithIds.put(ResourceIds.orderAddressImage, 14);
        sViewsWithIds.put(ResourceIds.orderAddressDetails, 15);
        sViewsWithIds.put(ResourceIds.orderAddressCaption, 16);
    }

    /**
     * Five listeners created once in the constructor and kept for the binding's life;
     * executeBindings reuses them rather than creating new ones.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x2, the bit that
     * attaches listeners; setModel adds 0x1.
     */
    private long mDirtyFlags = -1L;

    public OrderAddressBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private OrderAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (com.seltatix.apps.stock.views.order.OrderAddressesView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                , (android.widget.TextView) bindings[13]
        );
        this.titleView.setTag(null);
        this.labelView.setTag(null);
        this.editIcon.setTag(null);
        this.emptyText.setTag(null);
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        // Handler numbers pair with onClick cases: editIcon gets 1 (openFirst), labelView 2,
        // titleView 3, emptyText 4 and rootLayout 5 (openFifth), as wired in executeBindings.
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * The model is read when the tap happens; with no model set, a tap does nothing. Example: a
     * tap on titleView goes through mCallback3, number 3, and calls model.openThird(). Numbers
     * outside 1 to 5 match no case and are ignored.
     */
    @Override
    public final void onClick(int viewId, android.view.View view) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        app.dashboard.DashboardNavigator model = this.model;


        switch (viewId) {
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openFirst();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openSecond();
                }
                break;
            }
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openThird();
                }
                break;
            }
            case 4: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openFourth();
                }
                break;
            }
            case 5: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openFifth();
                }
                break;
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are set only on the 0x2 pass from invalidateAll; setModel's 0x1 bit doesn't
        // reattach them, and doesn't need to, because onClick reads the model at tap time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleView.setOnClickListener(mCallback3);
            this.labelView.setOnClickListener(mCallback2);
            this.editIcon.setOnClickListener(mCallback1);
            this.emptyText.setOnClickListener(mCallback4);
            this.rootLayout.setOnClickListener(mCallback5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable app.dashboard.DashboardNavigator Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 2, the same id setVariable accepts for the model.
        notifyPropertyChanged(2);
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
        // Any other id returns false and leaves the model unchanged; a value that isn't a
        // DashboardNavigator throws ClassCastException.
        if (2 == variableId) {
            setModel((app.dashboard.DashboardNavigator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
