/*
 * Wraps a layout whose root is a ConstraintLayout holding one required order details widget, and
 * gives typed access to both. Callers either call inflate, which creates the layout and hands the
 * new root to bind, or call bind on a view tree that already exists. Both paths fail with a
 * NullPointerException naming the resource when the widget cannot be found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView;

public final class BasketOrderDetailsBinding
    implements ViewBinding
{
    private final ConstraintLayout root;

    /**
     * Never null once the object exists, because bind refuses to build it without this widget.
     */
    public final BasketConnectedOrderDetailsView orderDetails;

    private BasketOrderDetailsBinding(final ConstraintLayout root, final BasketConnectedOrderDetailsView orderDetails)
    {
        this.root = root;
        this.orderDetails = orderDetails;
    }

    public static BasketOrderDetailsBinding bind(final View view)
    {
        final int id = ResourceIds.orderDetails;
        final BasketConnectedOrderDetailsView orderDetails = (BasketConnectedOrderDetailsView) ViewBindings.findChildViewById(view, id);
        if (orderDetails == null)
        {
            final String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast assumes the root of the bound tree is a ConstraintLayout; any other root type
        // throws ClassCastException here.
        return new BasketOrderDetailsBinding((ConstraintLayout) view, orderDetails);
    }

    public static BasketOrderDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent)
    {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view. When attachToParent is true, parent must be non-null because addView is then
        // called on it.
        final View root = inflater.inflate(LayoutIds.basketOrderDetails, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public ConstraintLayout getRoot()
    {
        return root;
    }
}
