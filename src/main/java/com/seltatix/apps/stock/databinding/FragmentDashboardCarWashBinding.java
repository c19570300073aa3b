/*
 * Binds the car-wash dashboard layout's title, product list and two buttons to typed fields. Only
 * bind is offered here, so the caller must supply an already inflated root. Each view is looked up
 * inside nested checks, and the first one not found ends binding with a NullPointerException
 * naming it.
 */
package com.seltatix.apps.stock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding of fragment_dashboard_car_wash: the car-wash page's promo title, its wash products
 * the button that picks a wash store and the button to the user's wash codes.
 */
public final class FragmentDashboardCarWashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView washTitleText;

    @NonNull
    public final RecyclerView washProductList;

    @NonNull
    public final Button washCodesButton;

    @NonNull
    public final Button washStoreButton;

    private FragmentDashboardCarWashBinding(@NonNull LinearLayout rootView, @NonNull TextView washTitleText,
            @NonNull RecyclerView washProductList, @NonNull Button washCodesButton, @NonNull Button washStoreButton) {
        this.rootView = rootView;
        this.washTitleText = washTitleText;
        this.washProductList = washProductList;
        this.washCodesButton = washCodesButton;
        this.washStoreButton = washStoreButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardCarWashBinding bind(@NonNull View rootView) {
        // id always holds the id looked up most recently. When a check fails and control falls out
        // of the nested ifs, it therefore names the missing view.
        int id = R.id.washTitleText;
        TextView washTitleText = ViewBindings.findChildViewById(rootView, id);
        if (washTitleText != null) {
            id = R.id.washProductList;
            RecyclerView washProductList = ViewBindings.findChildViewById(rootView, id);
            if (washProductList != null) {
                id = R.id.washCodesButton;
                Button washCodesButton = ViewBindings.findChildViewById(rootView, id);
                if (washCodesButton != null) {
                    id = R.id.washStoreButton;
                    Button washStoreButton = ViewBindings.findChildViewById(rootView, id);
                    if (washStoreButton != null) {
                        // Reached only when all four lookups found a view. The root cast needs a
                        // LinearLayout.
                        return new FragmentDashboardCarWashBinding((LinearLayout) rootView, washTitleText,
                                washProductList, washCodesButton, washStoreButton);
                    }
                }
            }
        }
        // For example, a layout without washCodesButton leaves id at R.id.washCodesButton, so the
        // message names that entry and washStoreButton is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
