/*
 * Declares the binding for activity_dash_cash: four views held as final fields and a bindable view
 * model whose setter a subclass supplies. The inflate overloads choose the binding component, and
 * ViewDataBinding.inflateInternal resolves the layout id to the concrete subclass that fills these
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.dashcash.DashCashViewModel;

/**
 * Data binding of activity_dash_cash: the member's points, their value in dollars and the back
 * button, with the screen's DashCashViewModel as its variable.
 */
public abstract class ActivityDashCashBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final TextView pointsText;

    public final TextView yourPointsText;

    public final TextView dollarAmountText;

    @Bindable
    protected DashCashViewModel mViewModel;

    protected ActivityDashCashBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageView backButton, TextView pointsText,
                                      TextView yourPointsText, TextView dollarAmountText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.pointsText = pointsText;
        this.yourPointsText = yourPointsText;
        this.dollarAmountText = dollarAmountText;
    }

    public abstract void setViewModel(DashCashViewModel viewModel);

    public DashCashViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityDashCashBinding inflate(LayoutInflater inflater) {
        // The one-argument form uses whatever component was set through
        // DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDashCashBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a detached root, which the caller must
        // place, for example as the activity's content view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dash_cash, null, false, component);
    }
}
