/*
 * Holds the delivery store search layout's two containers, two headers and two lists as typed
 * fields. inflate builds the layout and calls bind, which fetches each view with findViewById and
 * passes them to the constructor in parameter order.
 */
package com.seltatix.apps.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.stock.R;

/**
 * View binding of the delivery store search (fragment_delivery_store_search): the address search
 * field's container, the saved addresses, the map's container and the stores that deliver.
 */
public final class FragmentDeliveryStoreSearchBinding implements ViewBinding {
    /**
     * The fields are not checked for null. bind passes whatever findViewById returns, which is
     * null for an id the layout lacks.
     */
    private final LinearLayout rootView;
    public final FrameLayout searchContainer;
    public final TextView deliveryAddressHeader;
    public final RecyclerView deliveryAddressesRecyclerView;
    public final FrameLayout mapContainer;
    public final TextView deliveryStoreHeader;
    public final RecyclerView storesRecyclerView;

    private FragmentDeliveryStoreSearchBinding(LinearLayout rootView, FrameLayout searchContainer,
            TextView deliveryAddressHeader, RecyclerView deliveryAddressesRecyclerView, FrameLayout mapContainer,
            TextView deliveryStoreHeader, RecyclerView storesRecyclerView) {
        this.rootView = rootView;
        this.searchContainer = searchContainer;
        this.deliveryAddressHeader = deliveryAddressHeader;
        this.deliveryAddressesRecyclerView = deliveryAddressesRecyclerView;
        this.mapContainer = mapContainer;
        this.deliveryStoreHeader = deliveryStoreHeader;
        this.storesRecyclerView = storesRecyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliveryStoreSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. It receives the view below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_delivery_store_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryStoreSearchBinding bind(@NonNull View rootView) {
        // Unlike ViewBindings.findChildViewById in the other bindings, findViewById can match the
        // root itself as well as its descendants. Its generic return type is inferred from each
        // constructor parameter, so a view of another class fails at this call with
        // ClassCastException.
        return new FragmentDeliveryStoreSearchBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.searchContainer),
                rootView.findViewById(R.id.deliveryAddressHeader),
                rootView.findViewById(R.id.deliveryAddressesRecyclerView),
                rootView.findViewById(R.id.mapContainer),
                rootView.findViewById(R.id.deliveryStoreHeader),
                rootView.findViewById(R.id.storesRecyclerView));
    }
}
