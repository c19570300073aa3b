/*
 * Binds a LinearLayoutCompat root to five required children: two AppCompatButtons, a TextView, an
 * AppCompatTextView and an OrderAddressesView, each held in a public final field. inflate builds
 * the view tree from a layout resource and hands it to bind. bind can also be called directly on a
 * view that already exists. bind looks the children up one at a time in a fixed order and stops at
 * the first one that is absent, so only one missing child is reported even when several are
 * missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seltatix.apps.stock.views.order.OrderAddressesView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class AddressesBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    public final TextView titleView;
    public final AppCompatTextView subtitleView;
    public final OrderAddressesView addresses;
    public final AppCompatButton saveButton;
    public final AppCompatButton clearButton;

    private AddressesBinding(
            LinearLayoutCompat root,
            AppCompatButton saveButton,
            TextView titleView,
            AppCompatTextView subtitleView,
            AppCompatButton clearButton,
            OrderAddressesView addresses) {
        this.root = root;
        this.saveButton = saveButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.clearButton = clearButton;
        this.addresses = addresses;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * requiredId always holds the ID of the lookup just tried, so when a check fails, control
     * leaves the nesting with that ID still set. For example, if the first three children are
     * found but the clear button is not, requiredId is viewIdU4 when the exception is built.
     */
    public static AddressesBinding bind(View view) {
        int requiredId = ResourceIds.viewIdI1;
        int childId = requiredId;
        AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(view, childId);
        if (saveButton != null) {
            requiredId = ResourceIds.viewIdE2;
            childId = requiredId;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, childId);
            if (titleView != null) {
                requiredId = ResourceIds.viewIdG2;
                childId = requiredId;
                AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(view, childId);
                if (subtitleView != null) {
                    requiredId = ResourceIds.viewIdU4;
                    childId = requiredId;
                    AppCompatButton clearButton = (AppCompatButton) ViewBindings.findChildViewById(view, childId);
                    if (clearButton != null) {
                        requiredId = ResourceIds.viewIdSa;
                        childId = requiredId;
                        OrderAddressesView addresses = (OrderAddressesView) ViewBindings.findChildViewById(view, childId);
                        if (addresses != null) {
                            // If the view passed in is not a LinearLayoutCompat, this root cast
                            // throws ClassCastException rather than the missing-ID error.
                            return new AddressesBinding((LinearLayoutCompat) view, saveButton, titleView, subtitleView, clearButton, addresses);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(requiredId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AddressesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, which is the view bind needs. When parent is given, it still supplies layout
        // params. With attachToParent true, a null parent fails at addView.
        View view = inflater.inflate(LayoutIds.layoutIdE2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
