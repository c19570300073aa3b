/*
 * Concrete binding for the empty-state layout. Its only state is a dirty flag, which invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateBindingImpl extends EmptyStateBinding5 {

  private static final SparseIntArray sparseIds;

  /**
   * Starts at -1, with all bits set. invalidateAll later sets it to 1, and any nonzero value
   * counts as pending.
   */
  private long dirtyFlags = -1L;

  public EmptyStateBindingImpl(DataBindingComponent bindingComponent, View view) {

    // mapBindings with a count of 1 returns a one-slot array, and the private constructor casts
    // slot 0 to EmptyStateView.
    this(bindingComponent,view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, sparseIds));
  }

  public void invalidateAll() {
    synchronized(this){
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags !=0)
      {
          return true;
      }
    }
    return false;
  }

  private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root
   , Object[] bindings
   ) {
    super(bindingComponent, root, 0
      
      , (EmptyStateView) bindings[0]
      );

    // The child's tag is cleared and the root's tag set before invalidateAll requests the first
    // rebind.
    emptyState.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    
      sparseIds = null;
    
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
