/*
 * Holds the views of an order list layout: a RecyclerView plus five labels under a LinearLayout
 * root. bind finds the recycler first and then the labels in order, first to fifth, and constructs
 * the holder only when all six are present. inflate creates the layout, adds it to parent when
 * asked, and binds the new root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;

    private OrderListBinding(LinearLayout root,
                             RecyclerView recyclerView,
                             TextView firstLabel,
                             TextView secondLabel,
                             TextView thirdLabel,
                             TextView fourthLabel,
                             TextView fifthLabel) {
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups are nested six deep, and each one updates id before it runs. If, say, the third
     * label is absent, the chain stops there and id holds orderListThirdLabel. The exception then
     * names that view and not the ones after it.
     */
    public static OrderListBinding bind(View rootView) {
        int id = ResourceIds.orderListRecycler;
        RecyclerView recyclerView =
                (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ResourceIds.orderListFirstLabel;
            TextView firstText =
                    (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = ResourceIds.orderListSecondLabel;
                TextView secondText =
                        (TextView) ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    id = ResourceIds.orderListThirdLabel;
                    TextView thirdText =
                            (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (thirdText != null) {
                        id = ResourceIds.orderListFourthLabel;
                        TextView fourthText =
                                (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (fourthText != null) {
                            id = ResourceIds.orderListFifthLabel;
                            TextView fifthText =
                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (fifthText != null) {
                                // The unchecked cast throws ClassCastException if the layout root
                                // is not a LinearLayout.
                                return new OrderListBinding((LinearLayout) rootView,
                                        recyclerView,
                                        firstText,
                                        secondText,
                                        thirdText,
                                        fourthText,
                                        fifthText);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the first view that was not found, resolved
        // from the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflation always uses attach false, so bind receives the list root itself. When attach
        // is true, the root is added to parent afterwards, so parent must not be null.
        View root = inflater.inflate(LayoutIds.orderList, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
