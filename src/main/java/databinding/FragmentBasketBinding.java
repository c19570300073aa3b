/*
 * Collects the basket screen's seven required child views into typed fields of one immutable
 * binding. inflate inflates the layout, optionally attaches it to the parent and passes the root
 * to bind. bind looks the ids up in array order, stops at the first missing one, then casts each
 * found view by its array index into the constructor. There is no parameterless inflate here, so
 * callers always give a parent and an attach flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.loyalty.BasketLoyaltyRewardView;
import com.seltatix.apps.stock.views.order.recommendations.RecommendationsView;
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView;

/**
 * View binding of the basket screen (fragment_basket): the collapsed order details, the basket's
 * lines, "add more items", the rewards row with its disclaimer, the recommendations and the
 * checkout button.
 */
public final class FragmentBasketBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CollapsedOrderDetailsView collapsedDetailsView;
    public final RecyclerView itemsRecycler;
    public final Button addMoreItemsButton;
    public final BasketLoyaltyRewardView loyaltyRewardView;
    public final TextView rewardDisclaimerText;
    public final RecommendationsView recommendationsView;
    public final Button secondaryButton;

    private FragmentBasketBinding(LinearLayout rootView, CollapsedOrderDetailsView collapsedDetailsView,
            RecyclerView itemsRecycler, Button addMoreItemsButton, BasketLoyaltyRewardView loyaltyRewardView,
            TextView rewardDisclaimerText, RecommendationsView recommendationsView, Button secondaryButton) {
        this.rootView = rootView;
        this.collapsedDetailsView = collapsedDetailsView;
        this.itemsRecycler = itemsRecycler;
        this.addMoreItemsButton = addMoreItemsButton;
        this.loyaltyRewardView = loyaltyRewardView;
        this.rewardDisclaimerText = rewardDisclaimerText;
        this.recommendationsView = recommendationsView;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; attachment is the explicit addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBasketBinding bind(@NonNull View rootView) {
        // Array order is a contract with the casts below: views[i] must be the view of ids[i].
        // Inserting or reordering an id means shifting every later index in the constructor call.
        int[] ids = {R.id.basket_collapsed_details_view, R.id.basket_items_recycler, R.id.basket_add_more_items_button,
                R.id.basket_loyalty_reward_view, R.id.basket_reward_disclaimer_text, R.id.basket_recommendations_view,
                R.id.basket_secondary_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id in array order is reported. For example, with
            // basket_items_recycler and basket_secondary_button both absent, only
            // basket_items_recycler is named, and later ids are never looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws ClassCastException if the view found under that id is of another type,
        // for example a plain View at index 3 where a BasketLoyaltyRewardView is expected.
        return new FragmentBasketBinding((LinearLayout) rootView, (CollapsedOrderDetailsView) views[0],
                (RecyclerView) views[1], (Button) views[2], (BasketLoyaltyRewardView) views[3], (TextView) views[4],
                (RecommendationsView) views[5], (Button) views[6]);
    }
}
