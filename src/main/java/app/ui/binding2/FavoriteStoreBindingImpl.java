/*
 * Binds a StoreLocation to the favorite-store layout by switching which of two sections is
 * visible. Setters set bits in dirtyFlags under the object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits and applies visibility, so several sets before
 * a rebind collapse into one update. Views are located once, in the constructor, through
 * mapBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location2.StoreLocation;
import app.resources2.ResourceIds;
import com.seltatix.apps.stock.views.auth.favoritestore.AuthFavoriteStoreView;

public class FavoriteStoreBindingImpl extends FavoriteStoreBinding {
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 to 2 are not keyed here.
     */
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(ResourceIds.favoriteStoreCodeText, 3);
        idIndexMap.put(ResourceIds.favoriteStoreNameText, 4);
        idIndexMap.put(ResourceIds.favoriteStoreView, 5);
        idIndexMap.put(ResourceIds.favoriteStoreTitleText, 6);
        idIndexMap.put(ResourceIds.favoriteStoreIconImage, 7);
        idIndexMap.put(ResourceIds.favoriteStorePriceText, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start. The
     * constructor then narrows it to bit 2 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FavoriteStoreBindingImpl(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idIndexMap));
    }

    private FavoriteStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[2],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[4],
                (TextView) bindings[8],
                (AppCompatTextView) bindings[3],
                (LinearLayout) bindings[1],
                (AuthFavoriteStoreView) bindings[5],
                (ImageView) bindings[7]);
        // Clears the tags of the three views taken from slots without an id key and tags the root
        // with this binding, before forcing a first full bind.
        summaryLayout.setTag(null);
        detailsLayout.setTag(null);
        actionsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        long dirty;
        // Snapshot and reset happen together under the lock. A setter running concurrently
        // therefore either lands in this pass or leaves its bit for the next one.
        synchronized (this){
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        StoreLocation location = storeState;
        int summaryVisibility = 0;
        int actionsVisibility = 0;
        // Bit 1 comes from setStoreState and bit 2 from invalidateAll. Either one means the
        // location must be applied.
        final long flag = 3L & dirty;
        if(flag != 0L){
            boolean missing = location == null;
            long nextDirty = dirty | (missing ? 40L : 20L);
            dirty = nextDirty;
            // 0 is View.VISIBLE and 8 is View.GONE. storeState = null gives summary 0 and actions
            // 8; any non-null location gives summary 8 and actions 0.
            summaryVisibility = missing ? 0 : 8;
            actionsVisibility = missing ? 8 : 0;
        }
        if((flag & 3L) != 0L){
            summaryLayout.setVisibility(summaryVisibility);
            actionsLayout.setVisibility(actionsVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setStoreState(StoreLocation storeState){
        super.storeState = storeState;
        synchronized (this){
            dirtyFlags |= 1L;
        }
        // Reports variable id 3 to observers before scheduling the rebind. The views themselves
        // change later, in executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void invalidateAll(){
        // Replaces the flags with bit 2 rather than OR-ing into them. Bit 2 alone still makes
        // executeBindings apply storeState.
        synchronized (this){
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setStoreState reports. Any other id returns
        // false, and a non-StoreLocation value for id 3 throws ClassCastException.
        if (3 == variableId) {
            setStoreState((StoreLocation) variable);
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
