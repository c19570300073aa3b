/*
 * Gives typed access to the seven child views of an order summary whose root is a LinearLayout.
 * inflate creates the tree from LayoutIds.orderSummary2 and then runs bind. bind checks name,
 * address, details layout, price, tax, total and status in that order and builds an instance only
 * when all seven are present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderSummaryBinding2 implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, unlike the public child fields.
     */
    private final LinearLayout rootLayout;
    public final TextView nameText;
    public final TextView addressText;
    public final ConstraintLayout detailsLayout;
    public final TextView priceText;
    public final TextView taxText;
    public final TextView totalText;
    public final TextView statusText;

    private OrderSummaryBinding2(LinearLayout rootLayout, TextView nameText, TextView addressText, ConstraintLayout detailsLayout, TextView priceText, TextView taxText, TextView totalText, TextView statusText){
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.addressText = addressText;
        this.detailsLayout = detailsLayout;
        this.priceText = priceText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.statusText = statusText;
    }

    /**
     * Each nested check reassigns id before its lookup, so when the chain stops the exception
     * reports the first absent view in the listed order. If price and status were both missing,
     * the message names price, since status is never reached.
     */
    public static OrderSummaryBinding2 bind(View view){
        int id = ResourceIds.orderSummaryNameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if(nameText != null){
            id = ResourceIds.orderSummaryAddressText;
            TextView addressText = (TextView) ViewBindings.findChildViewById(view, id);
            if(addressText != null){
                id = ResourceIds.orderSummaryDetailsLayout;
                ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if(detailsLayout != null){
                    id = ResourceIds.orderSummaryPriceText;
                    TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                    if(priceText != null){
                        id = ResourceIds.orderSummaryTaxText;
                        TextView taxText = (TextView) ViewBindings.findChildViewById(view, id);
                        if(taxText != null){
                            id = ResourceIds.orderSummaryTotalText;
                            TextView totalText = (TextView) ViewBindings.findChildViewById(view, id);
                            if(totalText != null){
                                id = ResourceIds.orderSummaryStatusText;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                if(statusText != null){
                                    // The cast requires the bound view to be a LinearLayout. Any
                                    // other root type throws ClassCastException even when every
                                    // child was found.
                                    return new OrderSummaryBinding2((LinearLayout) view, nameText, addressText, detailsLayout, priceText, taxText, totalText, statusText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly. With
     * false, parent may be null.
     */
    public static OrderSummaryBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent){
        View root = inflater.inflate(LayoutIds.orderSummary2, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot(){
        return rootLayout;
    }
}
