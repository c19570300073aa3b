/*
 * Connects two click targets on a list card to navigation calls on a DashboardNavigator view
 * model. The constructor maps views into six slots, creates two ClickHandler listeners and calls
 * invalidateAll, which sets dirty bit 0x2. executeBindings later takes the flags and, on that bit,
 * attaches the listeners. onClick reads the stored model only when a tap arrives, so the model can
 * change without the views being rebound.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.dashboard.DashboardNavigator;
import app.resources2.ResourceIds;

public class CardActionsBindingImpl extends ListCardBinding implements ClickHandler.Callback {

    // view ids mapped to their slots in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 5 are resolved through this id map; the card, icon and subtitle in slots 0 to
        // 2 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.cardLabel, 3);
        sViewsWithIds.put(ResourceIds.cardCaption, 4);
        sViewsWithIds.put(ResourceIds.cardList, 5);
    }

    @NonNull
    private final View.OnClickListener mClicked1;
    @NonNull
    private final View.OnClickListener mClicked2;

    public CardActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CardActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // initialize components
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.cardContainer.setTag(null);
        setRootTag(root);
        // listeners
        mClicked1 = new ClickHandler(this, 1);
        // Ids 1 and 2 given to the handlers match the sourceId cases in onClick: 1 for the icon, 2
        // for the subtitle.
        mClicked2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DashboardNavigator Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Bit 0x1 marks a new model, but executeBindings tests only 0x2, so this alone changes
            // no view. The listeners pick up the new model because onClick reads the field on each
            // tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by the one that attaches
            // listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                DashboardNavigator viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The field is read once into a local, so a concurrent setViewModel(null) cannot
                // clear it between the check and the call. With no model, the tap does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openSecond();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DashboardNavigator viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Case 2 comes from the subtitle listener; any other sourceId matches no case
                    // and does nothing.
                    viewModel.openFirst();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set while binding runs stay set for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so both listeners are attached. A
        // later setViewModel leaves only 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.iconImage.setOnClickListener(mClicked1);
            this.subtitleText.setOnClickListener(mClicked2);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Only id 2 is accepted; the cast throws ClassCastException for a
            // non-DashboardNavigator value, while null passes and clears the model.
            setViewModel((DashboardNavigator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
