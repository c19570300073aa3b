/*
 * Binds three text views under a ConstraintLayout root, checking them in the order name, phone,
 * address. bind throws NullPointerException with the missing view's resource name at the first
 * absent id. inflate builds LayoutIds.threeText detached, adds it to viewGroup when asked, then
 * binds it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ThreeTextBinding implements ViewBinding {

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All three text arguments share a type, so their order here (name, then phone, then address)
     * alone decides which field each view lands in.
     */
    private ThreeTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.nameText = textView;
        this.phoneText = textView2;
        this.addressText = textView3;
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View view) {
        int id = ResourceIds.threeTextNameText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ResourceIds.threeTextPhoneText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = ResourceIds.threeTextAddressText;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    return new ThreeTextBinding((ConstraintLayout) view, textView, textView2, textView3);
                }
            }
        }
        // Example: if nameText is found but phoneText is not, id still holds
        // ResourceIds.threeTextPhoneText when control falls through, and that name appears in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.threeText, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
