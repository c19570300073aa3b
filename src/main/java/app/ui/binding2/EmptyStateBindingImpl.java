package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.g_2;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateBindingImpl extends EmptyStateBinding5 {

  private static final SparseIntArray sparseIds;

  /**
   * Starts as -1, with every bit set. The constructor's markAllDirty sets it to 1 and i() clears
   * it to 0. n() is true for any nonzero value.
   */
  private long dirtyFlags = -1L;

  public EmptyStateBindingImpl(e_2 bindingComponent, View view) {

    this(bindingComponent,view, g_2.r(bindingComponent, view, 1, null, sparseIds));
  }

  public void markAllDirty() {
    synchronized(this){
      dirtyFlags = 1;
    }
    v();
  }

  @Override
  protected void i() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean n() {
    synchronized(this) {
      if(dirtyFlags !=0)
      {
          return true;
      }
    }
    return false;
  }

  private EmptyStateBindingImpl(e_2 bindingComponent, View root
   , Object[] bindings
   ) {
    super(bindingComponent, root, 0
      
      , (EmptyStateView) bindings[0]
      );

    emptyState.setTag(null);
    w(root);
    // Runs last, after emptyState is set and its tag cleared, so v() sees a fully built binding.
    markAllDirty();
  }

  static {
    
      sparseIds = null;
    
  }

}
