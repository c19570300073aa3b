/*
 * Typed holder for the views of a list row inflated from DimenIds.listItemLayout. bind looks up
 * seven required children under the root in a fixed order, turns the included toolbar layout into
 * its own ToolbarLayoutBinding, and throws as soon as one child is absent. inflate passes a
 * freshly inflated root to bind. ViewIds and DimenIds here are imported from app.paymentmethods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding2.ToolbarLayoutBinding;
import app.paymentmethods.DimenIds;
import app.paymentmethods.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootLayout;

    public final TextView titleText;

    public final RelativeLayout primaryRow;

    public final TextView subtitleText;

    public final RelativeLayout secondaryRow;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    /**
     * Binding for the included toolbar layout, built from the view found under
     * ViewIds.toolbarLayoutId.
     */
    public final ToolbarLayoutBinding includedBinding;

    private ListItemBinding(LinearLayout rootLayout, TextView titleText, RelativeLayout primaryRow,
            TextView subtitleText, RelativeLayout secondaryRow, ImageView leadingIcon,
            ImageView trailingIcon, ToolbarLayoutBinding includedBinding) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.primaryRow = primaryRow;
        this.subtitleText = subtitleText;
        this.secondaryRow = secondaryRow;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.includedBinding = includedBinding;
    }

    /**
     * Each step assigns id before it searches, so when a search returns null and the labeled block
     * is left, id still names the missing view. Example: if titleText and primaryRow exist but
     * subtitleText does not, the third break leaves id equal to ViewIds.subtitleTextId, and the
     * message carries that resource's name. rootView must be a LinearLayout or the final cast
     * fails.
     */
    public static ListItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.titleTextId;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.primaryRowId;
            RelativeLayout primaryRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (primaryRow == null) {
                break missingId;
            }

            id = ViewIds.subtitleTextId;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.secondaryRowId;
            RelativeLayout secondaryRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondaryRow == null) {
                break missingId;
            }

            id = ViewIds.leadingIconId;
            ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = ViewIds.trailingIconId;
            ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            // The include is found like any other view and then passed to
            // ToolbarLayoutBinding.bind.
            id = ViewIds.toolbarLayoutId;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            ToolbarLayoutBinding includedBinding = ToolbarLayoutBinding.bind(includedView);

            return new ListItemBinding((LinearLayout) rootView, titleText, primaryRow, subtitleText,
                    secondaryRow, leadingIcon, trailingIcon, includedBinding);
        }
        // Reached only through a break; getResourceName turns the stored id into a full resource
        // name of the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, because attached inflation returns the parent rather than the new
     * row and bind needs the row itself. parent still supplies layout params, and it must be
     * non-null when attachToParent is true, since the root is then added to it by hand.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(DimenIds.listItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
