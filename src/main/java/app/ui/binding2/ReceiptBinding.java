/*
 * Gives typed access to a receipt layout rooted in a LinearLayout. Its children are date, time and
 * store texts, an items LinearLayout, item and quantity texts, and a total text. inflate creates
 * the tree from LayoutIds.receipt and runs bind, which requires all seven children and throws on
 * the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiptBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView storeText;
    /**
     * A nested LinearLayout, separate from the root. Like every other child, it is found by
     * searching from the root view.
     */
    public final LinearLayout itemsLayout;
    public final TextView itemText;
    public final TextView quantityText;
    public final TextView totalText;

    private ReceiptBinding(LinearLayout rootLayout, TextView dateText, TextView timeText, TextView storeText, LinearLayout itemsLayout, TextView itemText, TextView quantityText, TextView totalText){
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.storeText = storeText;
        this.itemsLayout = itemsLayout;
        this.itemText = itemText;
        this.quantityText = quantityText;
        this.totalText = totalText;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Children are searched in the order date, time, store, items, item, quantity, total. id is
     * overwritten before each search, so the failure message names the first one not found; a
     * missing time text stops the chain before store is tried.
     */
    public static ReceiptBinding bind(View view){
        int id = ResourceIds.receiptDateText;
        TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
        if(dateText != null){
            id = ResourceIds.receiptTimeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
            if(timeText != null){
                id = ResourceIds.receiptStoreText;
                TextView storeText = (TextView) ViewBindings.findChildViewById(view, id);
                if(storeText != null){
                    id = ResourceIds.receiptItemsLayout;
                    LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if(itemsLayout != null){
                        id = ResourceIds.receiptItemText;
                        TextView itemText = (TextView) ViewBindings.findChildViewById(view, id);
                        if(itemText != null){
                            id = ResourceIds.receiptQuantityText;
                            TextView quantityText = (TextView) ViewBindings.findChildViewById(view, id);
                            if(quantityText != null){
                                id = ResourceIds.receiptTotalText;
                                TextView totalText = (TextView) ViewBindings.findChildViewById(view, id);
                                if(totalText != null){
                                    // The root must be a LinearLayout. Any other root type throws
                                    // ClassCastException after all lookups succeed.
                                    return new ReceiptBinding((LinearLayout) view, dateText, timeText, storeText, itemsLayout, itemText, quantityText, totalText);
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
     * The tree is inflated unattached and added to parent only on request. With attachToParent
     * false, parent may be null.
     */
    public static ReceiptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent){
        View root = inflater.inflate(LayoutIds.receipt, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
