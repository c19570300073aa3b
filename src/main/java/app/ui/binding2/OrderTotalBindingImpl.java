/*
 * Fills the order total section from an OrderTotalData. setData stores the data and raises dirty
 * bit 1, and invalidateAll raises bit 2. executeBindings runs whenever either bit is set: it
 * formats ten amounts with string resources and shows or hides each optional row according to
 * whether its amount is zero. Total and subtotal are always written and never hidden. mDirtyFlags
 * is guarded by the instance lock in every method that reads or writes it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.StringIds;

import com.seltatix.apps.stock.views.order.total.OrderTotalData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderTotalBindingImpl extends OrderTotalBinding {

    /**
     * Null because all twenty views are found without an id table. mapBindings receives no
     * resource-id mapping.
     */
    private static final SparseIntArray sViewIds = null;

    private long mDirtyFlags = -1L;

    public OrderTotalBindingImpl(DataBindingComponent bindingComponent, View[] views) {
        // The layout has several root views, passed as an array, and mapBindings fills 20 slots
        // from all of them.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 20, null, sViewIds));
    }

    private OrderTotalBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slots are not in field order: savingsTitle comes from slot 0, subtotalTitle from slot 1,
        // serviceFeeTitle from slot 2, and totalAmount from slot 19. Keep each index paired with
        // its parameter position in the OrderTotalBinding constructor.
        super(bindingComponent, views[0], 0,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[0],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[19]);

        this.serviceFeeTitle.setTag(null);
        this.serviceFeeAmount.setTag(null);
        this.deliveryFeeTitle.setTag(null);
        this.deliveryFeeAmount.setTag(null);
        this.discountTitle.setTag(null);
        this.discountAmount.setTag(null);
        this.promoCodeAmount.setTag(null);
        this.rewardsTitle.setTag(null);
        this.rewardsAmount.setTag(null);
        this.promoCodeTitle.setTag(null);
        this.savingsTitle.setTag(null);
        this.savingsAmount.setTag(null);
        this.subtotalTitle.setTag(null);
        this.subtotalAmount.setTag(null);
        this.taxTitle.setTag(null);
        this.taxAmount.setTag(null);
        this.tipTitle.setTag(null);
        this.tipAmount.setTag(null);
        this.totalTitle.setTag(null);
        this.totalAmount.setTag(null);
        // The first element of views is the one passed to super as the root. The whole array is
        // tagged here.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void setData(OrderTotalData data) {
        this.data = data;
        synchronized (this) {
            // Bit 0x1 marks a data change. executeBindings treats it the same as the 0x2
            // full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the only variable id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending 0x1. That loses nothing, because both bits lead
            // to the same full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and the field zeroed atomically, so a setData during binding
            // re-marks the field for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderTotalData data = this.data;

        String totalText = null;
        String deliveryFeeText = null;
        String subtotalText = null;
        String tipText = null;
        String promoCodeText = null;
        String rewardsText = null;
        String taxText = null;
        String serviceFeeText = null;
        String discountText = null;
        String savingsText = null;

        int deliveryFeeVisibility = 0;
        int tipVisibility = 0;
        int promoCodeVisibility = 0;
        int rewardsVisibility = 0;
        int taxVisibility = 0;
        int serviceFeeVisibility = 0;
        int discountVisibility = 0;
        int savingsVisibility = 0;

        // The mask 0x3 covers both the data-change and full-rebind bits, so any dirty state
        // recomputes every row.
        if ((dirtyFlags & 0x3L) != 0) {
            double total = 0.0;
            double deliveryFee = 0.0;
            double subtotal = 0.0;
            double tip = 0.0;
            double promoCode = 0.0;
            double rewards = 0.0;
            double tax = 0.0;
            double serviceFee = 0.0;
            double discount = 0.0;
            double savings = 0.0;
            // Null data leaves all ten amounts at 0.0. Every optional row is then hidden, and
            // total and subtotal show a formatted zero.
            if (data != null) {
                total = data.getTotal();
                deliveryFee = data.getDeliveryFee();
                subtotal = data.getSubtotal();
                tip = data.getTip();
                promoCode = data.getPromoCode();
                rewards = data.getRewards();
                tax = data.getTax();
                serviceFee = data.getServiceFee();
                discount = data.getDiscount();
                savings = data.getSavings();
            }
            // String.format uses the default locale and the priceFormat resource. The resource is
            // read from each amount view's own Resources.
            totalText = String.format(totalAmount.getResources().getString(StringIds.priceFormat), total);
            // A row is visible only for a non-zero amount. -0.0 equals 0.0 in Java, so it hides
            // the row, while NaN differs from 0.0 and keeps the row shown.
            boolean deliveryFeeVisible = deliveryFee != 0.0;
            deliveryFeeText = String.format(deliveryFeeAmount.getResources().getString(StringIds.priceFormat),
                    deliveryFee);
            subtotalText = String.format(subtotalAmount.getResources().getString(StringIds.priceFormat), subtotal);
            boolean tipVisible = tip != 0.0;
            tipText = String.format(tipAmount.getResources().getString(StringIds.priceFormat), tip);
            boolean promoCodeVisible = promoCode != 0.0;
            // Promo code, rewards and discount use discountPriceFormat. Every other amount uses
            // priceFormat.
            promoCodeText = String.format(promoCodeAmount.getResources().getString(StringIds.discountPriceFormat),
                    promoCode);
            rewardsText = String.format(rewardsAmount.getResources().getString(StringIds.discountPriceFormat),
                    rewards);
            boolean rewardsVisible = rewards != 0.0;
            boolean taxVisible = tax != 0.0;
            taxText = String.format(taxAmount.getResources().getString(StringIds.priceFormat), tax);
            boolean serviceFeeVisible = serviceFee != 0.0;
            serviceFeeText = String.format(serviceFeeAmount.getResources().getString(StringIds.priceFormat),
                    serviceFee);
            discountText = String.format(discountAmount.getResources().getString(StringIds.discountPriceFormat),
                    discount);
            boolean discountVisible = discount != 0.0;
            boolean savingsVisible = savings != 0.0;
            savingsText = String.format(savingsAmount.getResources().getString(StringIds.priceFormat), savings);

            // Record which visibility branch each row took
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits are ORed only into the local copy, after mDirtyFlags was zeroed, so
                // hasPendingBindings is unaffected. Each row has a pair of bits: the higher one
                // for shown and the lower one for hidden, for example 0x800 or 0x400 for the
                // delivery fee.
                dirtyFlags |= deliveryFeeVisible ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tipVisible ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= promoCodeVisible ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rewardsVisible ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= taxVisible ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= serviceFeeVisible ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= discountVisible ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= savingsVisible ? 0x80L : 0x40L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE. For example, a tip of 0.0 gives tipVisibility
            // 8, so both the tip title and amount collapse, while a tax of 1.5 gives taxVisibility
            // 0.
            deliveryFeeVisibility = deliveryFeeVisible ? 0 : 8;
            tipVisibility = tipVisible ? 0 : 8;
            promoCodeVisibility = promoCodeVisible ? 0 : 8;
            rewardsVisibility = rewardsVisible ? 0 : 8;
            taxVisibility = taxVisible ? 0 : 8;
            discountVisibility = discountVisible ? 0 : 8;
            serviceFeeVisibility = serviceFeeVisible ? 0 : 8;
            savingsVisibility = savingsVisible ? 0 : 8;
        }

        // Text is set even on rows being hidden. Their content is therefore already current if a
        // later pass shows them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.serviceFeeTitle.setVisibility(serviceFeeVisibility);
            TextViewBindingAdapter.setText(this.serviceFeeAmount, serviceFeeText);
            this.serviceFeeAmount.setVisibility(serviceFeeVisibility);
            this.deliveryFeeTitle.setVisibility(deliveryFeeVisibility);
            TextViewBindingAdapter.setText(this.deliveryFeeAmount, deliveryFeeText);
            this.deliveryFeeAmount.setVisibility(deliveryFeeVisibility);
            this.discountTitle.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discountAmount, discountText);
            this.discountAmount.setVisibility(discountVisibility);
            // promoCodeAmount is updated here, while its title's visibility is set a few lines
            // below. Both use promoCodeVisibility, so the pair always matches.
            TextViewBindingAdapter.setText(this.promoCodeAmount, promoCodeText);
            this.promoCodeAmount.setVisibility(promoCodeVisibility);
            this.rewardsTitle.setVisibility(rewardsVisibility);
            TextViewBindingAdapter.setText(this.rewardsAmount, rewardsText);
            this.rewardsAmount.setVisibility(rewardsVisibility);
            this.promoCodeTitle.setVisibility(promoCodeVisibility);
            this.savingsTitle.setVisibility(savingsVisibility);
            TextViewBindingAdapter.setText(this.savingsAmount, savingsText);
            this.savingsAmount.setVisibility(savingsVisibility);
            // subtotalAmount and totalAmount get text but no visibility call. Their title views
            // are not touched at all by this method.
            TextViewBindingAdapter.setText(this.subtotalAmount, subtotalText);
            this.taxTitle.setVisibility(taxVisibility);
            TextViewBindingAdapter.setText(this.taxAmount, taxText);
            this.taxAmount.setVisibility(taxVisibility);
            this.tipTitle.setVisibility(tipVisibility);
            TextViewBindingAdapter.setText(this.tipAmount, tipText);
            this.tipAmount.setVisibility(tipVisibility);
            TextViewBindingAdapter.setText(this.totalAmount, totalText);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 routes to setData. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setData((OrderTotalData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers zero observable fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
