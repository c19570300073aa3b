/*
 * Gathers the fragment-level injector and listener interfaces of many features into one abstract,
 * empty type, alongside Hilt's fragment component and its default ViewModel factories entry point.
 * A concrete subclass must implement every abstract method these interfaces declare, so adding an
 * interface here adds methods it has to supply. It lists fragment-side interfaces where
 * AllFeaturesComponent lists activity-side ones, and both include GeneratedComponent.
 */
package app.resources2;

import base.BaseDialogFragmentInjector;
import base.BaseFragmentInjector;

import app.basket3.CheckoutFragmentInjectorTarget;

import app.checkout.CheckoutSuccessListener;

import app.dashboard.DashboardHomeFragmentListener;
import app.dashboard.DashboardOrderFragmentListener;

import app.delivery.DeliveryStoreSearchInjector;

import app.favorites.AddFavoriteOrderFragmentInjector;

import app.favoritestore.FavoriteStoreFragmentListener;

import app.fuel.DashboardFuelListener;
import app.fuel.DashboardGuestFuelListener;
import app.fuel.FuelConfirmationListener;
import app.fuel.FuelFragmentListener;
import app.fuel.FuelInstructionsListener;
import app.fuel.FuelProgramListener;
import app.fuel.FuelStoreListener;

import app.support.flags.AccountHistoryListener;

import app.inbox.InboxFragmentListener;

import app.location.stores.InjectorComponent;

import app.home.MenuDialogFragmentComponent;
import app.home.MenuFragmentComponent;

import modifier.NestedModifierComponent;

import app.order2.FragmentInjector;

import app.ui.pager.OrderFragmentCallback;

import orderstatus.OrderStatusFragmentInjector;

import app.stock.change.ChangeTimeFragmentInjector;

import pickup.PickupFragmentInjector;

import app.basket7.ProductDetailsListener;
import app.basket7.WashProductDetailsListener;

import app.rewards.DashboardRewardsListener;
import app.rewards.RewardDetailListener;
import app.rewards.RewardProgramListener;
import app.rewards.RewardRedeemListener;
import app.rewards.RewardsStoreListener;

import search.SearchFragmentInjector;

import signin.SignInFragmentInjector;

import app.nav.store.StoreDetailInjector;

import app.wash.ui.DashboardCarWashComponent;
import app.wash.ui.WashCodesComponent;
import app.wash.ui.WashComponent;
import app.wash.ui.WashFeaturesComponent;
import wash.WashFragmentInjector;

/**
 * If two listed interfaces declare the same method signature, one implementation serves both. If
 * they declare it with return types that do not fit together, the class stops compiling, so check
 * a new interface's methods against those already listed. Removing an interface drops its methods
 * from this type and breaks any caller that reaches them through it.
 */
public abstract class MainFeaturesComponent implements
        BaseFragmentInjector,
        BaseDialogFragmentInjector,
        FavoriteStoreFragmentListener,
        ChangeTimeFragmentInjector,
        PickupFragmentInjector,
        DashboardHomeFragmentListener,
        DashboardOrderFragmentListener,
        DashboardFuelListener,
        DashboardGuestFuelListener,
        FuelConfirmationListener,
        FuelFragmentListener,
        FuelInstructionsListener,
        FuelProgramListener,
        FuelStoreListener,
        AccountHistoryListener,
        InboxFragmentListener,
        SignInFragmentInjector,
        SearchFragmentInjector,
        OrderFragmentCallback,
        CheckoutFragmentInjectorTarget,
        CheckoutSuccessListener,
        DeliveryStoreSearchInjector,
        AddFavoriteOrderFragmentInjector,
        MenuDialogFragmentComponent,
        MenuFragmentComponent,
        ProductDetailsListener,
        WashProductDetailsListener,
        NestedModifierComponent,
        FragmentInjector,
        OrderStatusFragmentInjector,
        DashboardRewardsListener,
        RewardDetailListener,
        RewardProgramListener,
        RewardRedeemListener,
        RewardsStoreListener,
        StoreDetailInjector,
        DashboardCarWashComponent,
        WashCodesComponent,
        WashFeaturesComponent,
        WashComponent,
        WashFragmentInjector,
        InjectorComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
