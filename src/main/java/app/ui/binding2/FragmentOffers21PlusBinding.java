package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding of fragment_offers21_plus: the 21+ offers grid and the message shown in its place
 * when there are none.
 */
public final class FragmentOffers21PlusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout offers21PlusEmptyContainer;

    @NonNull
    public final RecyclerView offers21PlusRecyclerView;

    private FragmentOffers21PlusBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout offers21PlusEmptyContainer,
                                        @NonNull RecyclerView offers21PlusRecyclerView) {
        this.rootView = rootView;
        this.offers21PlusEmptyContainer = offers21PlusEmptyContainer;
        this.offers21PlusRecyclerView = offers21PlusRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOffers21PlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_offers21_plus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOffers21PlusBinding bind(@NonNull View rootView) {
        int id = R.id.offers21PlusEmptyContainer;
        LinearLayout offers21PlusEmptyContainer = ViewBindings.findChildViewById(rootView, id);
        if (offers21PlusEmptyContainer != null) {
            id = R.id.offers21PlusRecyclerView;
            RecyclerView offers21PlusRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (offers21PlusRecyclerView != null) {
                return new FragmentOffers21PlusBinding((FrameLayout) rootView, offers21PlusEmptyContainer, offers21PlusRecyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
