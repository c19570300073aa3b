/*
 * Declares the abstract data-binding type for the order total section. It exposes twenty
 * AppCompatTextView fields, ten title views and ten amount views, plus a protected OrderTotalData
 * that subclasses store in setData. The constructor only forwards the binding component, root and
 * local field count to ViewDataBinding, then records each view. Both inflate methods go through
 * ViewDataBinding.inflateInternal with LayoutIds.orderTotal and cast the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.seltatix.apps.stock.views.order.total.OrderTotalData;

/**
 * Base binding for order total section.
 */
public abstract class OrderTotalBinding extends ViewDataBinding {
    /**
     * Written by setData in the subclass and read when bindings execute. It may be null, in which
     * case the subclass formats zero amounts.
     */
    protected OrderTotalData data;

    /**
     * Each row has a title view and an amount view. Subclasses use the pairs to show or hide rows
     * together.
     */
    public final AppCompatTextView serviceFeeTitle;
    public final AppCompatTextView serviceFeeAmount;
    public final AppCompatTextView deliveryFeeTitle;
    public final AppCompatTextView deliveryFeeAmount;
    public final AppCompatTextView discountTitle;
    public final AppCompatTextView discountAmount;
    public final AppCompatTextView promoCodeAmount;
    public final AppCompatTextView rewardsTitle;
    public final AppCompatTextView rewardsAmount;
    public final AppCompatTextView promoCodeTitle;
    public final AppCompatTextView savingsTitle;
    public final AppCompatTextView savingsAmount;
    public final AppCompatTextView subtotalTitle;
    public final AppCompatTextView subtotalAmount;
    public final AppCompatTextView taxTitle;
    public final AppCompatTextView taxAmount;
    public final AppCompatTextView tipTitle;
    public final AppCompatTextView tipAmount;
    public final AppCompatTextView totalTitle;
    public final AppCompatTextView totalAmount;

    /**
     * The parameter order is the order a subclass must pass views in. It is not the layout order,
     * so arguments must be matched by name when the list changes.
     */
    protected OrderTotalBinding(
            Object sourceComponent,
            View rootView,
            int localFieldCount,
            AppCompatTextView serviceFeeTitle,
            AppCompatTextView serviceFeeAmount,
            AppCompatTextView deliveryFeeTitle,
            AppCompatTextView deliveryFeeAmount,
            AppCompatTextView discountTitle,
            AppCompatTextView discountAmount,
            AppCompatTextView promoCodeAmount,
            AppCompatTextView rewardsTitle,
            AppCompatTextView rewardsAmount,
            AppCompatTextView promoCodeTitle,
            AppCompatTextView savingsTitle,
            AppCompatTextView savingsAmount,
            AppCompatTextView subtotalTitle,
            AppCompatTextView subtotalAmount,
            AppCompatTextView taxTitle,
            AppCompatTextView taxAmount,
            AppCompatTextView tipTitle,
            AppCompatTextView tipAmount,
            AppCompatTextView totalTitle,
            AppCompatTextView totalAmount) {
        super(sourceComponent, rootView, localFieldCount);
        this.serviceFeeTitle = serviceFeeTitle;
        this.serviceFeeAmount = serviceFeeAmount;
        this.deliveryFeeTitle = deliveryFeeTitle;
        this.deliveryFeeAmount = deliveryFeeAmount;
        this.discountTitle = discountTitle;
        this.discountAmount = discountAmount;
        this.promoCodeAmount = promoCodeAmount;
        this.rewardsTitle = rewardsTitle;
        this.rewardsAmount = rewardsAmount;
        this.promoCodeTitle = promoCodeTitle;
        this.savingsTitle = savingsTitle;
        this.savingsAmount = savingsAmount;
        this.subtotalTitle = subtotalTitle;
        this.subtotalAmount = subtotalAmount;
        this.taxTitle = taxTitle;
        this.taxAmount = taxAmount;
        this.tipTitle = tipTitle;
        this.tipAmount = tipAmount;
        this.totalTitle = totalTitle;
        this.totalAmount = totalAmount;
    }

    /**
     * A concrete binding must store data and schedule a rebind. OrderTotalBindingImpl sets dirty
     * bit 1 and calls requestRebind.
     */
    public abstract void setData(OrderTotalData data);

    /**
     * Delegates with a null component, so the four-argument overload receives no
     * DataBindingComponent.
     */
    public static OrderTotalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static OrderTotalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast fails with
        // ClassCastException if that layout produces a different binding class.
        return (OrderTotalBinding) ViewDataBinding.inflateInternal(
                inflater, LayoutIds.orderTotal, root, attachToRoot, component);
    }
}
