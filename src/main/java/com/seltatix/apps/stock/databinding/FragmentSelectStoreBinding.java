/*
 * Binds fragment_select_store, whose FrameLayout root holds one FragmentContainerView, to a typed
 * field. Both inflate overloads end in bind, which throws when the container is absent.
 */
package com.seltatix.apps.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding of fragment_select_store: a frame holding the store search fragment.
 */
public final class FragmentSelectStoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView storeSearchContainer;

    private FragmentSelectStoreBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView storeSearchContainer) {
        this.rootView = rootView;
        this.storeSearchContainer = storeSearchContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflation: with no parent, the root gets no layout params from
        // one and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent only supplies layout params. Attaching is done below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_select_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectStoreBinding bind(@NonNull View rootView) {
        int id = R.id.storeSearchContainer;
        FragmentContainerView storeSearchContainer = ViewBindings.findChildViewById(rootView, id);
        // A missing container throws a NullPointerException with the full resource name of
        // storeSearchContainer.
        if (storeSearchContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout for this cast to succeed.
        return new FragmentSelectStoreBinding((FrameLayout) rootView, storeSearchContainer);
    }
}
