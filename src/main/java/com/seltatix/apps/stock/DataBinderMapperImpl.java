package com.seltatix.apps.stock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.resources2.LayoutIds;

import app.ui.binding2.EmptyStateListBinding;
import app.ui.binding2.InputFormBinding;
import app.ui.binding2.LottieAnimationBindingImpl;
import app.ui.binding2.CardItemBinding;
import app.ui.binding2.TabbedScreenDataBinding;
import app.ui.binding2.TextInputFormBinding;
import app.ui.binding2.EmptyStateBinding4;
import app.ui.binding2.EmptyStateBindingImpl;
import app.ui.binding2.OrderSubtotalBinding;
import app.ui.binding2.EmptyStateBinding2;
import app.ui.binding2.CardActionsBindingImpl;
import app.ui.binding2.FavoriteStoreBindingImpl;
import app.ui.binding2.OrderTotalBindingImpl;
import app.ui.binding2.EmptyStateBindingImpl2;
import app.ui.binding2.OrderAddressBinding;
import databinding.ActivityDashCashBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. Each layout needs its own
 * constant, an entry in the lookup and a case in the switch. Layout ids that are not in the lookup
 * give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for a missing key. A layout given 0
     * would never get past the > 0 check and would always give null.
     */
    private static final int LAYOUT_BASKETRECOMMENDATIONVIEW = 1;
    private static final int LAYOUT_CHECKOUTUSERLAYOUT = 2;
    private static final int LAYOUT_FAVORITESTORESELECTIONVIEW = 3;
    private static final int LAYOUT_FRAGMENTORDERDETAIL = 4;
    private static final int LAYOUT_FRAGMENTREWARDSPROGRAM = 5;
    private static final int LAYOUT_ITEMNOHISTORY = 6;
    private static final int LAYOUT_ORDERTOTALVIEW = 7;
    private static final int LAYOUT_REWARDPROGRAMHEADERITEM = 8;
    private static final int LAYOUT_ROWBASKETRECOMMENDATION = 9;
    private static final int LAYOUT_ROWCHECKOUTGUEST = 10;
    private static final int LAYOUT_ROWFAVORITEORDERVIEW = 11;
    private static final int LAYOUT_ROWNOFAVORITEORDERS = 12;
    private static final int LAYOUT_ROWNOORDER = 13;
    private static final int LAYOUT_ROWORDERPRODUCT = 14;
    private static final int LAYOUT_ROWREORDERORDERVIEW = 15;
    private static final int LAYOUT_ROWSTARTNEWORDER = 16;
    private static final int LAYOUT_ACTIVITYDASHCASH = 17;

    // Maps layout resource ids to the local binding indices above
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Each layout id must be put only once, since a second put for the same key overwrites the
        // first.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.basket_recommendation_view, LAYOUT_BASKETRECOMMENDATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.checkout_user_layout, LAYOUT_CHECKOUTUSERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.favorite_store_selection_view, LAYOUT_FAVORITESTORESELECTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_rewards_program, LAYOUT_FRAGMENTREWARDSPROGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_no_history, LAYOUT_ITEMNOHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.order_total_view, LAYOUT_ORDERTOTALVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.reward_program_header_item, LAYOUT_REWARDPROGRAMHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.row_basket_recommendation, LAYOUT_ROWBASKETRECOMMENDATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.row_checkout_guest, LAYOUT_ROWCHECKOUTGUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.row_favorite_order_view, LAYOUT_ROWFAVORITEORDERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.row_no_favorite_orders, LAYOUT_ROWNOFAVORITEORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.row_no_order, LAYOUT_ROWNOORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.row_order_product, LAYOUT_ROWORDERPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.row_reorder_order_view, LAYOUT_ROWREORDERORDERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.row_start_new_order, LAYOUT_ROWSTARTNEWORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltatix.apps.stock.R.layout.activity_dash_cash, LAYOUT_ACTIVITYDASHCASH);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.seltatix.drabelio.android.common.DataBinderMapperImpl());
        result.add(new com.seltatix.drabelio.android.location.DataBinderMapperImpl());
        result.add(new com.seltatix.drabelio.android.met.DataBinderMapperImpl());
        result.add(new com.seltatix.drabelio.android.viewpager.indicator.DataBinderMapperImpl());
        result.add(new com.seltatix.drabelio.feature.profiles.DataBinderMapperImpl());
        result.add(new com.seltatix.toolkit.DataBinderMapperImpl());
        return result;
    }

    /**
     * Single-root overload. A view without a tag throws RuntimeException. A tag that is not
     * exactly the expected string throws IllegalArgumentException. An unknown layout id returns
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Returns 0 for layout ids this module does not register.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The view must not be null, or getTag throws NullPointerException before any layout
            // check.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BASKETRECOMMENDATIONVIEW: {
                    // The tag is compared with equals, so a tag naming another layout or another
                    // suffix fails here rather than building the wrong binding.
                    if ("layout/basket_recommendation_view_0".equals(tag)) {
                        return new EmptyStateListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for basket_recommendation_view is invalid. Received: " + tag);
                }
                case  LAYOUT_CHECKOUTUSERLAYOUT: {
                    if ("layout/checkout_user_layout_0".equals(tag)) {
                        return new TextInputFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for checkout_user_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVORITESTORESELECTIONVIEW: {
                    if ("layout/favorite_store_selection_view_0".equals(tag)) {
                        return new FavoriteStoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorite_store_selection_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSPROGRAM: {
                    if ("layout/fragment_rewards_program_0".equals(tag)) {
                        return new TabbedScreenDataBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards_program is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOHISTORY: {
                    if ("layout/item_no_history_0".equals(tag)) {
                        return new EmptyStateBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_no_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ORDERTOTALVIEW: {
                    if ("layout/order_total_view_0".equals(tag)) {
                        // This binding's constructor takes an array, so the single view is wrapped
                        // in a one-element array. It is the same constructor the array overload
                        // uses.
                        return new OrderTotalBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for order_total_view is invalid. Received: " + tag);
                }
                case  LAYOUT_REWARDPROGRAMHEADERITEM: {
                    if ("layout/reward_program_header_item_0".equals(tag)) {
                        return new LottieAnimationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reward_program_header_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWBASKETRECOMMENDATION: {
                    if ("layout/row_basket_recommendation_0".equals(tag)) {
                        return new CardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_basket_recommendation is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWCHECKOUTGUEST: {
                    if ("layout/row_checkout_guest_0".equals(tag)) {
                        return new InputFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_checkout_guest is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWFAVORITEORDERVIEW: {
                    if ("layout/row_favorite_order_view_0".equals(tag)) {
                        return new CardActionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_favorite_order_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWNOFAVORITEORDERS: {
                    if ("layout/row_no_favorite_orders_0".equals(tag)) {
                        return new EmptyStateBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_no_favorite_orders is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWNOORDER: {
                    if ("layout/row_no_order_0".equals(tag)) {
                        return new EmptyStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_no_order is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWORDERPRODUCT: {
                    if ("layout/row_order_product_0".equals(tag)) {
                        return new OrderSubtotalBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_order_product is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWREORDERORDERVIEW: {
                    if ("layout/row_reorder_order_view_0".equals(tag)) {
                        return new OrderAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_reorder_order_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWSTARTNEWORDER: {
                    if ("layout/row_start_new_order_0".equals(tag)) {
                        return new EmptyStateBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_start_new_order is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDASHCASH: {
                    if ("layout/activity_dash_cash_0".equals(tag)) {
                        return new ActivityDashCashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dash_cash is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Multi-root overload. A null or empty array returns null, and only the first view's tag is
     * checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // order_total_view is the only layout handled here. Every other registered layout
            // falls through to null in this overload.
            switch(localizedLayoutId) {
                case  LAYOUT_ORDERTOTALVIEW: {
                    if ("layout/order_total_view_0".equals(tag)) {
                        return new OrderTotalBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for order_total_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(16);

        static {
            sKeys.put("layout/basket_recommendation_view_0", LayoutIds.basket_recommendation_view);
            sKeys.put("layout/checkout_user_layout_0", LayoutIds.checkout_user_layout);
            sKeys.put("layout/favorite_store_selection_view_0", LayoutIds.favorite_store_selection_view);
            sKeys.put("layout/fragment_rewards_program_0", LayoutIds.fragment_rewards_program);
            sKeys.put("layout/item_no_history_0", LayoutIds.item_no_history);
            sKeys.put("layout/order_total_view_0", LayoutIds.order_total_view);
            sKeys.put("layout/reward_program_header_item_0", LayoutIds.reward_program_header_item);
            sKeys.put("layout/row_basket_recommendation_0", LayoutIds.row_basket_recommendation);
            sKeys.put("layout/row_checkout_guest_0", LayoutIds.row_checkout_guest);
            sKeys.put("layout/row_favorite_order_view_0", LayoutIds.row_favorite_order_view);
            sKeys.put("layout/row_no_favorite_orders_0", LayoutIds.row_no_favorite_orders);
            sKeys.put("layout/row_no_order_0", LayoutIds.row_no_order);
            sKeys.put("layout/row_order_product_0", LayoutIds.row_order_product);
            sKeys.put("layout/row_reorder_order_view_0", LayoutIds.row_reorder_order_view);
            sKeys.put("layout/row_start_new_order_0", LayoutIds.row_start_new_order);
            sKeys.put("layout/activity_dash_cash_0", com.seltatix.apps.stock.R.layout.activity_dash_cash);
        }
    }
}
