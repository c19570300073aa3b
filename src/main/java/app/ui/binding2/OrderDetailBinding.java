/*
 * Declares the views of the order detail screen and a listener variable for a data-binding layout.
 * Both static methods inflate LayoutIds.orderDetail through ViewDataBinding.inflateInternal with
 * no parent and no attachment, then cast the result to this type. Callers wire behaviour by
 * calling setListener, which the subclass implements, and read it back with getListener.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import com.seltatix.apps.stock.views.order.OrderAddressesView;
import com.seltatix.apps.stock.views.order.recent.OrderDetailFragment;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;

public abstract class OrderDetailBinding extends ViewDataBinding {
    public final TextView completedLabel;
    public final TextView statusText;
    public final View dividerTop;
    public final View dividerBottom;
    public final AppCompatImageView iconImage;
    public final TextView inProgressLabel;
    public final OrderAddressesView addressesView;
    public final TextView subtotalText;
    public final OrderTotalView totalView;
    public final RecyclerView itemsList;
    public final Barrier barrier;
    public final AppCompatButton reorderButton;
    /**
     * Holds the listener for the subclass to assign; getListener returns it. It stays null until a
     * subclass sets it.
     */
    protected OrderDetailFragment.OrderActionListener listener;

    protected OrderDetailBinding(Object component, View root, int visibilityFlag, TextView completedLabel, TextView statusText, View dividerTop, View dividerBottom, AppCompatImageView iconImage, TextView inProgressLabel, OrderAddressesView addressesView, TextView subtotalText, OrderTotalView totalView, RecyclerView itemsList, Barrier barrier, AppCompatButton reorderButton){
        super(component, root, visibilityFlag);
        this.completedLabel = completedLabel;
        this.statusText = statusText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.iconImage = iconImage;
        this.inProgressLabel = inProgressLabel;
        this.addressesView = addressesView;
        this.subtotalText = subtotalText;
        this.totalView = totalView;
        this.itemsList = itemsList;
        this.barrier = barrier;
        this.reorderButton = reorderButton;
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater){
        // The default component is fetched, but its result is discarded and null is passed as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    public static OrderDetailBinding inflateWithComponent(LayoutInflater inflater, Object component){
        // With a null parent and attach false, the caller must add the returned root to a view
        // hierarchy itself.
        return (OrderDetailBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.orderDetail, null, false, component);
    }

    public abstract void setListener(OrderDetailFragment.OrderActionListener listener);

    public OrderDetailFragment.OrderActionListener getListener() {
        return listener;
    }
}
