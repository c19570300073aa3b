/*
 * Finds the four views by id when it is built and tracks pending work in a bit mask: bit 1 marks a
 * new view model and bit 2 a full invalidation. Setting the view model or invalidating sets a bit
 * and requests a rebind. executeBindings only clears the mask, because no view here takes its
 * value from the model.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.dashcash.DashCashViewModel;

/**
 * The generated-style implementation of ActivityDashCashBinding: the views are found by id and
 * the texts are set by the screen, so a binding pass only clears the dirty flags.
 */
public class ActivityDashCashBindingImpl extends ActivityDashCashBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The values are indexes into the array mapBindings fills. Index 0 is the root, so the array
    // has 5 slots and the views start at 1.
    sViewsWithIds.put(R.id.dashCashBackButton, 1);
    sViewsWithIds.put(R.id.dashCashPointsText, 2);
    sViewsWithIds.put(R.id.dashCashYourPointsText, 3);
    sViewsWithIds.put(R.id.dashCashDollarAmountText, 4);
  }

  /**
   * Starting at all bits set makes hasPendingBindings report true until the first binding pass
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityDashCashBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityDashCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4]);
    // Stores this binding as the root view's tag, so the binding can be looked up again from the
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The variableId is not checked. A null or DashCashViewModel value is taken as the view model,
    // and any other value returns false.
    if (variable == null || variable instanceof DashCashViewModel) {
      setViewModel((DashCashViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DashCashViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observable fields are registered, so nothing is ever
    // reported as changed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
