/*
 * Binds the fuel confirmation layout to typed fields: a subtitle, a footer row that is itself
 * bound through FrameIconTextBinding, and a submit button. There is no inflate method here. bind
 * stops at the first view it cannot find with a NullPointerException.
 */
package com.seltatix.apps.stock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.FrameIconTextBinding;

import com.seltatix.apps.stock.R;

/**
 * View binding of fragment_fuel_confirmation: the fuel receipt's greeting, the wash-code row and
 * the start-order button.
 */
public final class FragmentFuelConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView subtitleText;

    /**
     * Holds a nested binding rather than a view. bind builds it from the view with id footerRow.
     */
    @NonNull
    public final FrameIconTextBinding footerRow;

    @NonNull
    public final Button submitButton;

    private FragmentFuelConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText,
            @NonNull FrameIconTextBinding footerRow, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.footerRow = footerRow;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelConfirmationBinding bind(@NonNull View rootView) {
        int id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText != null) {
            id = R.id.footerRow;
            View footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow != null) {
                // The row's own binding is created before the submit button is looked up, so it
                // runs even when that button then turns out to be missing.
                FrameIconTextBinding binding_footerRow = FrameIconTextBinding.bind(footerRow);
                id = R.id.submitButton;
                Button submitButton = ViewBindings.findChildViewById(rootView, id);
                if (submitButton != null) {
                    return new FragmentFuelConfirmationBinding((LinearLayout) rootView, subtitleText,
                            binding_footerRow, submitButton);
                }
            }
        }
        // id still holds the id whose lookup returned null, for example R.id.submitButton when
        // only the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
