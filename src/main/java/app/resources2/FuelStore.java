/*
 * Builds and wires the app's dependency graph as a tree of Hilt components. Builder checks for the
 * application context module and creates SingletonCImpl, which memoizes most app-wide services in
 * DoubleCheck providers. ActivityRetainedCImpl, ActivityCImpl, FragmentCImpl and ViewModelCImpl
 * are each made by a builder that passes the parent components down, so every lower component
 * reaches the singletons through singletonCImpl. Screens are filled by inject methods that write
 * singletons into fields or hand them to static field setters. View models are built on demand
 * from ViewModelCImpl's provider map, for the classes that getViewModelKeys lists.
 */
package app.resources2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Generated-style Dagger implementation of the application's Hilt components: the singleton
 * component and, below it, the activity-retained, activity, fragment and view-model components.
 * SingletonCImpl, ActivityCImpl and FragmentCImpl implement the Hilt interfaces of
 * AppComponentMixin, AllFeaturesComponent and MainFeaturesComponent directly: those skeletons
 * also list injector interfaces of screens whose classes are not in the build yet.
 */
public final class FuelStore {
  /**
   * The constructor is private, so the graph is reached only through builder().
   */
  private FuelStore() {
  }

  /**
   * Each call gives a fresh Builder, and each build() on it gives a new SingletonCImpl with its
   * own memoized instances, so two built graphs share no objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull rejects a null module at once with a NullPointerException, instead of failing
      // later inside a provider.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public GeneratedComponent build() {
      // checkBuilderRequirement throws IllegalStateException when applicationContextModule(...)
      // was never called. The declared return type is the bare GeneratedComponent, so reaching
      // inject(DrabeLioApplication) needs a cast to ApplicationInjector.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Made by SingletonCImpl.retainedComponentBuilder(). It carries the singleton component down, so
   * the retained component and everything below it share one set of singletons.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public FeatureMixinComponent build() {
      // build() throws IllegalStateException unless savedStateHandleHolder(...) was called first,
      // so the order is setter, then build.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Made by ActivityRetainedCImpl.activityComponentBuilder(). Each build() yields a new
   * ActivityCImpl, while singletonCImpl and the retained component stay shared.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // activity(...) rejects null, and build() rejects an activity that was never set.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Made by ActivityCImpl.fragmentComponentBuilder(), which passes all three ancestors. A
   * FragmentCImpl can then reach the singletons and hand view-model lookups to its activity
   * component.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // The fragment must be set before build(); null is refused here, and an unset fragment is
      // refused in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Made anew by ActivityCImpl.getHiltInternalFactoryFactory() and used by Hilt's view-model
   * factory. Both savedStateHandle and viewModelLifecycle must be set before build(), or it throws
   * IllegalStateException.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CoreComponentMixin build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build gives a new ViewModelCImpl, so the providers of each view model close over that
      // view model's own SavedStateHandle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Hilt casts this fragment component to the injector interface a fragment needs. For example,
   * LocationPermissionBaseFragment.inject casts generatedComponent() to
   * LocationPermissionFragmentInjector. Dropping that interface from this list would make that
   * cast throw ClassCastException when the location page attaches.
   */
  private static final class FragmentCImpl implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      app.onboarding2.LocationPermissionFragmentInjector,
      app.review.MainAppReviewDialog_GeneratedInjector,
      app.review.NegativeFeedbackDialog_GeneratedInjector,
      app.wash.ui.WashCodesComponent,
      app.location.stores.InjectorComponent,
      app.favoritestore.FavoriteStoreFragmentListener,
      app.nav.store.StoreDetailInjector,
      app.delivery.DeliveryStoreSearchInjector,
      app.dashboard.DashboardOrderFragmentListener,
      app.basket7.ProductDetailsListener,
      app.basket7.WashProductDetailsListener,
      orderinjection.NestedModifierComponent,
      menuinjection.MenuFragment_GeneratedInjector,
      menuinjection.MenuDialogFragment_GeneratedInjector,
      app.support.flags.AccountHistoryListener,
      app.stock.change.ChangeTimeFragmentInjector,
      app.basket3.CheckoutFragmentInjectorTarget,
      app.checkout.CheckoutSuccessListener,
      app.ui.pager.OrderFragmentCallback,
      app.order2.FragmentInjector,
      app.favorites.AddFavoriteOrderFragmentInjector,
      app.fuel.DashboardGuestFuelListener,
      app.fuel.FuelInstructionsListener,
      app.fuel.FuelConfirmationListener,
      app.wash.ui.DashboardCarWashComponent,
      app.wash.ui.WashFeaturesComponent,
      app.wash.ui.WashComponent,
      app.inbox.InboxFragmentListener,
      checkin.FuelStore,
      app.rewards.RewardsStoreListener,
      app.rewards.RewardRedeemListener,
      app.rewards.RewardDetailListener,
      app.rewards.DashboardRewardsListener,
      app.rewards.RewardProgramListener,
      offers.OfferDetailFragmentListener,
      app.fuel.FuelProgramListener,
      app.dashboard.DashboardHomeFragmentListener,
      app.fuel.DashboardFuelListener,
      app.fuel.FuelStoreListener,
      app.fuel.FuelFragmentListener,
      GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    // The fragment handed over by the builder is not stored; each inject method receives its
    // target as an argument.
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use the activity's factory, so a fragment and its activity see the same
      // view-model keys and the same ViewModelCBuilder wiring.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The car-wash page has no injected fields; its WashViewModel comes from the view-model map.
     */
    @Override
    public void injectDashboardCarWashFragment(com.seltatix.apps.stock.views.wash.DashboardCarWashFragment fragment) {
    }

    // The body is empty: the wash-codes page receives no fields from this component.
    @Override
    public void injectWashCodesFragment(com.seltatix.apps.stock.views.wash.WashCodesFragment washCodesFragment) {
    }

    /**
     * The product page and its nested modifier pages have no injected fields; they share the
     * activity's ProductDetailsViewModel.
     */
    @Override
    public void onProductDetails(com.seltatix.apps.stock.views.order.product.ProductDetailsFragment fragment) {
    }

    /** The wash product page has no injected fields either; its wash view model comes from the map. */
    @Override
    public void onWashProductDetails(com.seltatix.apps.stock.views.order.product.WashProductDetailsFragment fragment) {
    }

    @Override
    public void injectWashFeaturesFragment(com.seltatix.apps.stock.views.wash.WashFeaturesFragment fragment) {
    }

    /** The wash instructions dialog has no injected fields. */
    @Override
    public void injectWashInstructionsDialogFragment(com.seltatix.apps.stock.views.wash.WashInstructionsDialogFragment fragment) {
    }

    // The body is empty: nested modifier pages receive no fields from this component.
    @Override
    public void injectNestedModifierFragment(
        com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedModifierFragment fragment) {
    }

    /** The menu has no injected fields; its view models come from the view-model map. */
    @Override
    public void injectFragment(com.seltatix.apps.stock.views.order.menu.MenuFragment menuFragment) {
    }

    @Override
    public void injectDialogFragment(com.seltatix.apps.stock.views.order.menu.MenuConfirmationDialog dialog) {
      // mapControllerProvider() is not memoized, so each injected confirmation dialog gets the
      // result of its own call to the module.
      dialog.mapViewFactory = singletonCImpl.mapControllerProvider();
    }

    @Override
    public void bindAccountHistory(com.seltatix.apps.stock.views.history.AccountHistoryFragment fragment) {
    }

    @Override
    public void inject(com.seltatix.apps.stock.views.change.ChangeTimeFragment fragment) {
    }

    @Override
    public void injectCheckoutFragment(com.seltatix.apps.stock.views.order.checkout.CheckoutFragment fragment) {
      // Checkout gets two values through static setters of CheckoutFragmentInjector. One is the
      // shared permissions repository. The other is the CheckoutCallbacks from
      // checkoutCallbacks(), which is rebuilt on each call over the memoized push repository.
      app.basket3.CheckoutFragmentInjector.injectPrimaryPresenter(fragment, singletonCImpl.permissionsRepository());
      app.basket3.CheckoutFragmentInjector.injectSecondaryPresenter(fragment, singletonCImpl.checkoutCallbacks());
    }

    /** The order confirmation has no injected fields; its RecentOrderViewModel is a plain view model. */
    @Override
    public void onCheckoutSuccess(com.seltatix.apps.stock.views.order.checkout.success.CheckoutSuccessFragment fragment) {
    }

    /**
     * The guest fuel page has no injected fields; its FuelViewModel2 comes from the view-model map.
     */
    @Override
    public void onDashboardGuestFuelReady(com.seltatix.apps.stock.views.fuel.DashboardGuestFuelFragment fragment) {
    }

    /**
     * The fuelling-status and receipt screens have no injected fields; their view models come from
     * the view-model map.
     */
    @Override
    public void onFuelInstructionsReady(com.seltatix.apps.stock.views.fuel.FuelInstructionsFragment fragment) {
    }

    @Override
    public void onFuelConfirmationReady(com.seltatix.apps.stock.views.fuel.FuelConfirmationFragment fragment) {
    }

    /** The inbox screen has no injected fields; its InboxViewModel comes from the view-model map. */
    @Override
    public void onInboxFragment(com.seltatix.apps.stock.views.inbox.InboxFragment inboxFragment) {
    }

    /** The scan-in-store screen has no injected fields; its LoyaltyViewModel comes from the view-model map. */
    @Override
    public void inject(com.seltatix.apps.stock.views.checkin.CheckInFragment fragment) {
    }

    /** The rewards screens have no injected fields; their view models come from the view-model map. */
    @Override
    public void onRewardsStoreShown(com.seltatix.apps.stock.views.rewards.RewardsStoreFragment fragment) {
    }

    @Override
    public void onRewardRedeemed(com.seltatix.apps.stock.views.rewards.RewardRedeemFragment fragment) {
    }

    @Override
    public void onRewardDetailShown(com.seltatix.apps.stock.views.rewards.RewardDetailFragment fragment) {
    }

    @Override
    public void onDashboardRewardsShown(com.seltatix.apps.stock.views.rewards.DashboardRewardsFragment fragment) {
    }

    @Override
    public void onProgramSelected(com.seltatix.apps.stock.views.rewards.RewardProgramFragment fragment) {
    }

    @Override
    public void bindOfferDetail(com.seltatix.apps.stock.views.offers.OfferDetailFragment fragment) {
    }

    /**
     * The fuel rewards programme has no injected fields.
     */
    @Override
    public void onFuelProgramReady(com.seltatix.apps.stock.views.fuel.FuelProgramFragment fragment) {
    }

    /** The dashboard home page: its view models come from the view-model map. */
    @Override
    public void inject(com.seltatix.apps.stock.views.dashboard.DashboardHomeFragment fragment) {
      // The home, order, fuel, store search, checkout and location pages are all handed
      // permissionsRepository(), which is memoized, so they share one PermissionsRepository
      // instance.
      app.dashboard.DashboardHomeFragmentBinder.setCallback(fragment, singletonCImpl.permissionsRepository());
    }

    @Override
    public void onDashboardFuelReady(com.seltatix.apps.stock.views.fuel.DashboardFuelFragment fragment) {
      // The dashboard fuel page takes only the shared permissions repository, through
      // DashboardFuelFragmentInjector.
      app.fuel.DashboardFuelFragmentInjector.injectCallbacks(fragment, singletonCImpl.permissionsRepository());
    }

    @Override
    public void onFuelStoreReady(com.seltatix.apps.stock.views.fuel.FuelStoreFragment fragment) {
      // Two setters run in order: first the map controller provider, which is fetched anew for
      // each injection, then the shared permissions repository.
      app.fuel.FuelStoreFragmentInjector.injectStoreViewModel(fragment, singletonCImpl.mapControllerProvider());
      app.fuel.FuelStoreFragmentInjector.injectStoreCallbacks(fragment, singletonCImpl.permissionsRepository());
    }

    @Override
    public void onFuelFragmentReady(com.seltatix.apps.stock.views.fuel.FuelFragment fragment) {
      // errorMessageProvider() is memoized, so the fuel page and AddCreditCardActivity hold the
      // same ErrorMessageProvider.
      app.fuel.FuelFragmentInjector.injectViewModel(fragment, singletonCImpl.errorMessageProvider());
      app.fuel.FuelFragmentInjector.injectCallbacks(fragment, singletonCImpl.permissionsRepository());
    }

    @Override
    public void injectLocationPermissionFragment(app.onboarding2.LocationPermissionFragment fragment) {
      // This is a direct field write, done when LocationPermissionBaseFragment.inject runs at
      // attach. The page's permissionsRepository is therefore set only after onAttach.
      fragment.permissionsRepository = singletonCImpl.permissionsRepository();
    }

    @Override
    public void injectFragment(app.location.stores.LocationSearchFragment fragment) {
      // Three setters run in order: map factory, autocomplete factory, then permissions.
      // basketServiceFactory() and mapControllerProvider() call their modules on each injection,
      // so two search pages may hold different instances.
      app.location.stores.FragmentInjectors.injectMapViewFactory(fragment, singletonCImpl.mapControllerProvider());
      app.location.stores.FragmentInjectors.injectAutoCompleteViewFactory(fragment, singletonCImpl.basketServiceFactory());
      app.location.stores.FragmentInjectors.injectPermissionsRepository(fragment, singletonCImpl.permissionsRepository());
    }

    @Override
    public void onFavoriteStoreSelected(com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreFragment fragment) {
      // Java picks, at compile time, the injectFragment overload whose parameter type
      // SelectFavoriteStoreFragment extends. The favourite-store picker therefore gets that
      // screen's injections.
      injectFragment(fragment);
    }

    @Override
    public void injectFragment(com.seltatix.apps.stock.views.store.detail.StoreDetailFragment fragment) {
      // The store detail page's locator is the map controller provider, fetched anew for each
      // injection.
      app.nav.store.StoreDetailFieldSetter.setFragmentLocator(fragment, singletonCImpl.mapControllerProvider());
    }

    @Override
    public void injectFragment(com.seltatix.apps.stock.views.order.delivery.DeliveryStoreSearchFragment fragment) {
      // The delivery store search gets a fresh map controller provider and the shared permissions
      // repository, in that order.
      app.delivery.DeliveryStoreSearchFieldSetter.setFragmentHelper(fragment, singletonCImpl.mapControllerProvider());
      app.delivery.DeliveryStoreSearchFieldSetter.setFragmentPresenter(fragment, singletonCImpl.permissionsRepository());
    }

    @Override
    public void inject(com.seltatix.apps.stock.views.dashboard.DashboardOrderFragment fragment) {
      // The dashboard order tab gets the same shared permissions repository as the home page.
      app.dashboard.DashboardOrderFragmentBinder.setCallback(fragment, singletonCImpl.permissionsRepository());
    }

    /** The orders page, its recent orders tab and the add-favourite screen have no injected fields. */
    @Override
    public void bindOrderFragment(com.seltatix.apps.stock.views.order.OrderFragment orderFragment) {
    }

    // The body is empty: the recent orders tab receives no fields from this component.
    @Override
    public void injectFragment(app.order2.OrderRecentsFragment orderRecentsFragment) {
    }

    @Override
    public void inject(com.seltatix.apps.stock.views.order.favorites.AddFavoriteOrderFragment fragment) {
    }

    @Override
    public void injectMainAppReviewDialog(app.review.MainAppReviewDialog dialog) {
      // The review dialog gets the user repository and the user action listener through setters.
      // Both are memoized, so repeated dialogs share them.
      dialog.setUserRepository(singletonCImpl.userRepository());
      dialog.setAnalytics(singletonCImpl.userActionListener());
    }

    @Override
    public void injectNegativeFeedbackDialog(app.review.NegativeFeedbackDialog dialog) {
      // appReviewActions() is memoized, so every negative-feedback dialog gets the same
      // AppReviewActions.
      dialog.setAppReviewActions(singletonCImpl.appReviewActions());
    }
  }

  /**
   * There is one ActivityCImpl per activity instance. It implements each activity injector, plus
   * the entry points Hilt uses to get view-model factories and fragment component builders from an
   * activity. Like FragmentCImpl, it keeps only its ancestors and not the activity.
   */
  private static final class ActivityCImpl implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      app.favoritestore.FavoriteStoreActivityListener,
      resolution.ScreenResolverListener,
      onboarding.OnboardingComponent,
      app.dashboard.DashboardActivityListener,
      com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity_GeneratedInjector,
      com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity_GeneratedInjector,
      payment.PaymentMethodsComponent,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      app.otp2.OtpEntryCallback,
      app.otp2.OtpChallengeCallback,
      age.verification.AgeVerificationInjector,
      app.payment3.MyProfileComponent,
      app.payment3.InviteFriendsComponent,
      account.SettingsListener,
      app.ui.address.ManageAddressesListener,
      app.profile.UserProfileOpenListener,
      GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      // activityParam is not stored; each injector method takes its activity as an argument.
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call makes a fresh factory from the view-model key set and a new ViewModelCBuilder.
      // That builder later gives each Hilt view model its own ViewModelCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * View models built by the view-model component (getHiltViewModelMap); the screens take the
     * others from the default factories.
     */
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // A fresh HashMap is built on each call, and every value is true, so only the keys count.
      // The classes here are the same as the keys of ViewModelCImpl.getHiltViewModelMap, and the
      // two lists must stay in step. A class keyed here but missing from the map has no provider
      // to build it.
      Map<Class<?>, Boolean> keys = new java.util.HashMap<>();
      // For example, a request for BasketViewModel finds its key here. The map's provider then
      // builds it from checkoutService(), paymentRepository() and userStorage().
      keys.put(app.basket2.BasketViewModel.class, true);
      keys.put(app.otp.OtpViewModel.class, true);
      keys.put(app.wash.ui.WashCodesViewModel.class, true);
      keys.put(com.seltatix.apps.stock.views.auth.ageVerification.AgeVerificationViewModel.class, true);
      keys.put(app.location.stores.StorePagesViewModel.class, true);
      keys.put(com.seltatix.apps.stock.views.store.detail.StoreDetailsViewModel.class, true);
      keys.put(com.seltatix.apps.stock.views.order.delivery.DeliveryAddressViewModel.class, true);
      keys.put(app.dashboard.RewardRedeemViewModel.class, true);
      keys.put(app.home.DeepLinkViewModel.class, true);
      keys.put(app.home.StoreSelectViewModel.class, true);
      keys.put(app.payment2.CardPaymentViewModel.class, true);
      keys.put(app.payment3.PaymentRepositoryDelegate.class, true);
      keys.put(app.profile.ProfileViewModel.class, true);
      keys.put(app.dashboard.SignOutViewModel.class, true);
      keys.put(app.account.UserSettingsViewModel.class, true);
      keys.put(app.payment3.UserViewModel.class, true);
      keys.put(app.ui.address.DeliveryAddressViewModel.class, true);
      // orderhistory.FuelStore is a view-model class keyed by its own class object; it shares only
      // its simple name with this enclosing class.
      keys.put(orderhistory.FuelStore.class, true);
      keys.put(checkout.timeslot.TimeSlotViewModel.class, true);
      keys.put(com.seltatix.apps.stock.views.fuel.FuelViewModel2.class, true);
      keys.put(app.fuel.FuelingStatusViewModel.class, true);
      keys.put(app.fuel.PaymentViewModel.class, true);
      // There are two distinct WashViewModel classes, under views.wash and app.wash.ui, each keyed
      // separately, and likewise two WashProductsViewModel classes. Each has its own provider in
      // the map.
      keys.put(com.seltatix.apps.stock.views.wash.WashViewModel.class, true);
      keys.put(app.wash.ui.WashViewModel.class, true);
      keys.put(app.basket7.WashProductsViewModel.class, true);
      keys.put(app.wash.ui.WashProductsViewModel.class, true);
      keys.put(app.inbox.InboxViewModel.class, true);
      keys.put(app.checkin.LoyaltyViewModel.class, true);
      keys.put(app.rewards.LoyaltyRewardsViewModel.class, true);
      keys.put(com.seltatix.apps.stock.views.rewards.RewardViewModel.class, true);
      keys.put(app.rewards.RewardDetailViewModel.class, true);
      keys.put(app.loyalty.ui.LoyaltyViewModel.class, true);
      keys.put(offers.OfferDetailViewModel.class, true);
      keys.put(offers.OffersViewModel.class, true);
      keys.put(com.seltatix.apps.stock.views.dashcash.DashCashViewModel.class, true);
      keys.put(app.dashboard.DashboardViewModel.class, true);
      keys.put(app.order2.RecentOrdersViewModel.class, true);
      keys.put(app.rewards.PunchCardOffersViewModel.class, true);
      return keys;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // This activity component is passed down, so fragment components route view-model lookups
      // back through it via FragmentCImpl.getHiltInternalFactoryFactory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The favourite-store screen has no injected fields.
     */
    @Override
    public void onFavoriteStoreSelected(
        com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity activity) {
    }

    @Override
    public void onScreenResolutionShown(
        com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity activity) {
      // These are direct field writes. onBoardingRepository() is the memoized instance built from
      // onboardingPrefs(), so this screen and OnBoardingActivity get the same object.
      activity.onBoardingRepository = singletonCImpl.onBoardingRepository();
      activity.userAccountRepository = singletonCImpl.userAccountRepository();
    }

    @Override
    public void inject(com.seltatix.apps.stock.views.onboarding.OnBoardingActivity activity) {
      activity.onBoardingRepository = singletonCImpl.onBoardingRepository();
    }

    @Override
    public void injectAddGiftCardActivity(
        com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity activity) {
      // giftCardRepository() returns the same AppPaymentMethodsRepository as paymentRepository().
      // This screen therefore writes to the one instance that the payment view models hold.
      activity.giftCardRepository = singletonCImpl.giftCardRepository();
      // The activity's userRepository field is filled with accountService(), the
      // app.repository.AccountService built from userRepository(), and not with the UserRepository
      // itself.
      activity.userRepository = singletonCImpl.accountService();
    }

    @Override
    public void injectAddCreditCardActivity(
        com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity activity) {
      // The add-card screen gets the same memoized ErrorMessageProvider as the fuel page.
      activity.errorMessageMapper = singletonCImpl.errorMessageProvider();
    }

    /**
     * The payment methods screen has no injected fields; its view model comes from the view-model map.
     */
    @Override
    public void injectPaymentMethodsActivity(
        com.seltatix.apps.stock.views.payments.PaymentMethodsActivity activity) {
    }

    @Override
    public void inject(com.seltatix.apps.stock.views.dashboard.DashboardActivity activity) {
      // Three setters are fed from stateResettable(), checkoutCallbacks() and accountService().
      // checkoutCallbacks() is not memoized, so the dashboard and the checkout page each get the
      // result of their own call.
      app.dashboard.DashboardActivityBinder.setFirstCallback(activity, singletonCImpl.stateResettable());
      app.dashboard.DashboardActivityBinder.setSecondCallback(activity, singletonCImpl.checkoutCallbacks());
      app.dashboard.DashboardActivityBinder.setThirdCallback(activity, singletonCImpl.accountService());
    }

    /**
     * The phone-number screen has no injected fields; its OtpViewModel comes from the view-model map.
     */
    @Override
    public void onOtpEntered(com.seltatix.apps.stock.views.auth.login.OTPEntryActivity entryActivity) {
    }

    /**
     * The code screen has no injected fields; its OtpViewModel comes from the view-model map.
     */
    @Override
    public void onOtpChallenge(com.seltatix.apps.stock.views.auth.login.OTPChallengeActivity uiChallenge) {
    }

    @Override
    public void injectAgeVerificationActivity(
        com.seltatix.apps.stock.views.auth.ageVerification.AgeVerificationActivity ageVerificationActivity) {
      // The age verification screen gets the memoized UserAccountRepository.
      // AgeVerificationViewModel, built in the view-model map, receives the same instance.
      age.verification.AgeVerificationActivityInjector.injectViewModel(ageVerificationActivity, singletonCImpl.drabeLioUserRepository());
    }

    /**
     * The profile screens have no injected fields; their view models come from the view-model map.
     */
    @Override
    public void injectMyProfileActivity(com.seltatix.apps.stock.views.profile.MyProfileActivity myProfileActivity) {
    }

    @Override
    public void injectInviteFriendsActivity(
        com.seltatix.apps.stock.views.profile.InviteFriendsActivity inviteFriendsActivity) {
    }

    @Override
    public void onSettingsShown(com.seltatix.apps.stock.views.profile.settings.SettingsActivity settingsActivity) {
    }

    @Override
    public void onUserProfileShown(com.seltatix.apps.stock.views.profile.user.UserProfileActivity profileActivity) {
    }

    @Override
    public void onManageAddresses(
        com.seltatix.apps.stock.views.profile.addresses.ManageAddressesActivity manageAddressesActivity) {
    }
  }

  /**
   * There is one ViewModelCImpl per view model request. ViewModelCBuilder makes it with that view
   * model's SavedStateHandle, and getHiltViewModelMap returns providers that close over this
   * component.
   */
  private static final class ViewModelCImpl extends CoreComponentMixin {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private final SavedStateHandle savedStateHandle;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Only the SavedStateHandle is kept. The providers that take one all get this same handle:
      // both delivery address view models' order-flow one, FuelViewModel2, fueling status, fuel
      // payment, wash products, reward detail and offer detail.
      this.savedStateHandle = savedStateHandleParam;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The providers are unscoped, so each get() constructs a new view model, and only the
      // view-model store keeps one alive. The singletons passed in are memoized in SingletonCImpl,
      // so many view models share one LoyaltyOffersManager, one user repository and so on.
      Map<Class<?>, javax.inject.Provider<ViewModel>> map = new java.util.HashMap<>();
      // BasketViewModel is the only consumer of checkoutService() in this graph.
      map.put(app.basket2.BasketViewModel.class, () -> new app.basket2.BasketViewModel(
          singletonCImpl.checkoutService(), singletonCImpl.paymentRepository(), singletonCImpl.userStorage()));
      map.put(app.otp.OtpViewModel.class, () -> new app.otp.OtpViewModel(singletonCImpl.drabeLioUserRepository()));
      map.put(app.wash.ui.WashCodesViewModel.class, () -> new app.wash.ui.WashCodesViewModel(singletonCImpl.washManager()));
      // An AgeVerificationMessageSource is made per view model from the application context,
      // rather than taken from the singleton graph.
      map.put(com.seltatix.apps.stock.views.auth.ageVerification.AgeVerificationViewModel.class,
          () -> new com.seltatix.apps.stock.views.auth.ageVerification.AgeVerificationViewModel(
              new age.verification.AgeVerificationMessageSource(singletonCImpl.context()), singletonCImpl.eaivService(),
              singletonCImpl.drabeLioUserRepository()));
      // The store pages get the store repository, the response callback, the user repository and
      // the fuel repository; all four are memoized singletons.
      map.put(app.location.stores.StorePagesViewModel.class, () -> new app.location.stores.StorePagesViewModel(
          singletonCImpl.storeRepository(), singletonCImpl.responseCallback(), singletonCImpl.userRepository(), singletonCImpl.fuelRepository()));
      map.put(com.seltatix.apps.stock.views.store.detail.StoreDetailsViewModel.class, () -> new com.seltatix.apps.stock.views.store.detail.StoreDetailsViewModel(
          singletonCImpl.accountService(), singletonCImpl.userRepository(), singletonCImpl.storeRepository(), singletonCImpl.responseCallback(),
          singletonCImpl.fuelRepository(), singletonCImpl.loyaltyOffersManager()));
      // The order-flow DeliveryAddressViewModel is the one taking deliveryAddresses() together
      // with this component's SavedStateHandle. The app.ui.address one below takes
      // deliveryAddresses() alone.
      map.put(com.seltatix.apps.stock.views.order.delivery.DeliveryAddressViewModel.class, () -> new com.seltatix.apps.stock.views.order.delivery.DeliveryAddressViewModel(
          singletonCImpl.accountService(), singletonCImpl.storeRepository(), singletonCImpl.deliveryAddresses(), singletonCImpl.fuelRepository(), savedStateHandle));
      map.put(app.home.StoreSelectViewModel.class, () -> new app.home.StoreSelectViewModel(
          singletonCImpl.storeRepository(), singletonCImpl.responseCallback(), singletonCImpl.accountService()));
      map.put(app.home.DeepLinkViewModel.class, () -> new app.home.DeepLinkViewModel(singletonCImpl.userRepository()));
      map.put(app.dashboard.RewardRedeemViewModel.class, () -> new app.dashboard.RewardRedeemViewModel(
          singletonCImpl.userRepository(), singletonCImpl.storeRepository(), singletonCImpl.storeScheduleRepository()));
      map.put(checkout.timeslot.TimeSlotViewModel.class, () -> new checkout.timeslot.TimeSlotViewModel(singletonCImpl.storeScheduleRepository()));
      // The orderhistory.FuelStore view model takes the memoized DashInOptionsCache, the same
      // cache that dashInUpdateChecker() is built over.
      map.put(orderhistory.FuelStore.class, () -> new orderhistory.FuelStore(singletonCImpl.loyaltyOffersManager(), singletonCImpl.dashInOptionsCache()));
      map.put(app.payment2.CardPaymentViewModel.class, () -> new app.payment2.CardPaymentViewModel(
          singletonCImpl.accountService(), singletonCImpl.paymentRepository()));
      // PaymentRepositoryDelegate's repository is the shared AppPaymentMethodsRepository. It
      // therefore acts on the same instance that BasketViewModel and CardPaymentViewModel hold.
      map.put(app.payment3.PaymentRepositoryDelegate.class, () -> new app.payment3.PaymentRepositoryDelegate(
          singletonCImpl.paymentRepository()));
      map.put(app.profile.ProfileViewModel.class, () -> new app.profile.ProfileViewModel(
          singletonCImpl.userRepository(), singletonCImpl.storeRepository(), singletonCImpl.loyaltyOffersManager()));
      map.put(app.dashboard.SignOutViewModel.class, () -> new app.dashboard.SignOutViewModel(singletonCImpl.userRepository()));
      map.put(app.account.UserSettingsViewModel.class, () -> new app.account.UserSettingsViewModel(singletonCImpl.userRepository()));
      map.put(app.payment3.UserViewModel.class, () -> new app.payment3.UserViewModel(singletonCImpl.userRepository()));
      map.put(app.ui.address.DeliveryAddressViewModel.class, () -> new app.ui.address.DeliveryAddressViewModel(
          singletonCImpl.deliveryAddresses()));
      // FuelViewModel2 takes the widest set of inputs, plus a ResourceProvider made per view model
      // and the context cast to Application. That cast throws ClassCastException unless context()
      // returns the Application object.
      map.put(com.seltatix.apps.stock.views.fuel.FuelViewModel2.class, () -> new com.seltatix.apps.stock.views.fuel.FuelViewModel2(
          singletonCImpl.userRepository(), singletonCImpl.loyaltyOffersManager(), singletonCImpl.paymentRepository(),
          singletonCImpl.fuelRepository(), singletonCImpl.storeRepository(), singletonCImpl.washManager(),
          new app.di2.ResourceProvider(singletonCImpl.context()), singletonCImpl.preferencesProvider(), savedStateHandle,
          (android.app.Application) singletonCImpl.context()));
      map.put(app.fuel.FuelingStatusViewModel.class, () -> new app.fuel.FuelingStatusViewModel(singletonCImpl.fuelRepository(), savedStateHandle));
      map.put(app.fuel.PaymentViewModel.class, () -> new app.fuel.PaymentViewModel(singletonCImpl.userRepository(),
          singletonCImpl.fuelRepository(), singletonCImpl.washManager(), savedStateHandle));
      map.put(com.seltatix.apps.stock.views.wash.WashViewModel.class, () -> new com.seltatix.apps.stock.views.wash.WashViewModel(
          singletonCImpl.userRepository(), singletonCImpl.washManager(), singletonCImpl.cmsRepository(), singletonCImpl.loyaltyOffersManager()));
      // app.wash.ui.WashViewModel takes only the user repository, unlike the views.wash
      // WashViewModel above; the two are separate classes under separate keys.
      map.put(app.wash.ui.WashViewModel.class, () -> new app.wash.ui.WashViewModel(singletonCImpl.userRepository()));
      map.put(app.basket7.WashProductsViewModel.class, () -> new app.basket7.WashProductsViewModel(singletonCImpl.washManager()));
      map.put(app.wash.ui.WashProductsViewModel.class, () -> new app.wash.ui.WashProductsViewModel(savedStateHandle));
      map.put(app.inbox.InboxViewModel.class, () -> new app.inbox.InboxViewModel(singletonCImpl.loyaltyOffersManager()));
      map.put(app.checkin.LoyaltyViewModel.class, () -> new app.checkin.LoyaltyViewModel(
          singletonCImpl.userRepository(), singletonCImpl.loyaltyOffersManager()));
      map.put(app.rewards.LoyaltyRewardsViewModel.class, () -> new app.rewards.LoyaltyRewardsViewModel(singletonCImpl.loyaltyOffersManager()));
      map.put(com.seltatix.apps.stock.views.rewards.RewardViewModel.class, () -> new com.seltatix.apps.stock.views.rewards.RewardViewModel(
          singletonCImpl.drabeLioApi(), singletonCImpl.loyaltyOffersManager(), singletonCImpl.drabeLioConfig()));
      map.put(app.rewards.RewardDetailViewModel.class, () -> new app.rewards.RewardDetailViewModel(
          singletonCImpl.loyaltyOffersManager(), savedStateHandle));
      map.put(app.loyalty.ui.LoyaltyViewModel.class, () -> new app.loyalty.ui.LoyaltyViewModel(
          singletonCImpl.loyaltyOffersManager(), singletonCImpl.userRepository()));
      // OfferDetailViewModel takes this component's SavedStateHandle and the memoized offers
      // repository, which is also the one LoyaltyOffersManager was built from.
      map.put(offers.OfferDetailViewModel.class, () -> new offers.OfferDetailViewModel(savedStateHandle, singletonCImpl.offersRepository()));
      map.put(offers.OffersViewModel.class, () -> new offers.OffersViewModel(singletonCImpl.userRepository(),
          singletonCImpl.drabeLioUserRepository(), singletonCImpl.loyaltyOffersManager(), singletonCImpl.offersRepository()));
      map.put(com.seltatix.apps.stock.views.dashcash.DashCashViewModel.class,
          () -> new com.seltatix.apps.stock.views.dashcash.DashCashViewModel(singletonCImpl.loyaltyOffersManager()));
      map.put(app.order2.RecentOrdersViewModel.class, () -> new app.order2.RecentOrdersViewModel(singletonCImpl.userRepository()));
      // DashboardViewModel is the only view model here that takes storeDataSource(), the
      // StoreDataSource built from userAccountRepository().
      map.put(app.dashboard.DashboardViewModel.class, () -> new app.dashboard.DashboardViewModel(singletonCImpl.cmsRepository(),
          singletonCImpl.userRepository(), singletonCImpl.drabeLioUserRepository(), singletonCImpl.storeDataSource(),
          singletonCImpl.storeScheduleRepository(), singletonCImpl.loyaltyOffersManager()));
      map.put(app.rewards.PunchCardOffersViewModel.class, () -> new app.rewards.PunchCardOffersViewModel(
          singletonCImpl.userRepository(), singletonCImpl.drabeLioApi()));
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // There are no assisted view models; every keyed class is built from getHiltViewModelMap.
      return Collections.<Class<?>, Object>emptyMap();
    }
  }

  /**
   * Owns a single ActivityRetainedLifecycle and builds ActivityCImpl instances. Every activity
   * component it creates shares that lifecycle and this component.
   */
  private static final class ActivityRetainedCImpl extends FeatureMixinComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle one memoized object, so getActivityRetainedLifecycle
      // returns the same instance on every call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, and each of its builds gives a new ActivityCImpl over
      // this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * The root of the graph. It holds the module instances and one DoubleCheck provider per memoized
   * binding; each provider builds its value on first get() and reuses it for the life of this
   * component. Accessor methods without a provider field call their module on every request. It
   * also serves Hilt's entry points for building retained components and injects the Application.
   */
  private static final class SingletonCImpl implements
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ApplicationInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder over this same component, so every retained component
      // shares these singletons.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Modules are plain instances created with the component. The provider lambdas read them only
     * on first get(), after construction has finished.
     */
    private final app.di2.NetworkProvidersModule networkProvidersModule = new app.di2.NetworkProvidersModule();

    private final app.di2.NetworkModule2 networkModule2 = new app.di2.NetworkModule2();

    private final app.di2.PushModule pushModule = new app.di2.PushModule();

    private final app.di2.ContextProvidersModule contextProvidersModule = new app.di2.ContextProvidersModule();

    private final app.di2.RecentOrdersModule recentOrdersModule = new app.di2.RecentOrdersModule();

    private final app.di2.FactoryModule factoryModule = new app.di2.FactoryModule();

    public app.map.MapControllerProvider mapControllerProvider() {
      // Not memoized: every injection that asks for the map controller provider makes a fresh call
      // to the module. basketServiceFactory() below works the same way.
      return app.di2.MapControllerProviderModule.provideMapControllerProvider(factoryModule);
    }

    public app.map.BasketServiceFactory basketServiceFactory() {
      return app.di2.BasketServiceFactoryModule.provideBasketServiceFactory(factoryModule);
    }

    public android.content.Context context() {
      // The application context held by applicationContextModule; each provider that needs a
      // Context goes through this call.
      return dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * DoubleCheck.provider memoizes with double-checked locking, so the mapper is built once even
     * when it is first requested from several threads. Its lambda calls context() only at that
     * point.
     */
    private final Provider<net.quavotia.NetworkErrorMapper> networkErrorMapperProvider = DoubleCheck.provider(
        () -> app.di2.NetworkErrorMapperModule.provideNetworkErrorMapper(networkProvidersModule, context()));

    public net.quavotia.NetworkErrorMapper networkErrorMapper() {
      // The offers repository, drabeLioUserRepository() and checkoutService() all take this one
      // mapper.
      return networkErrorMapperProvider.get();
    }

    private final Provider<app.permissions.PermissionsRepository> permissionsRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.PermissionsRepositoryModule.providePermissionsRepository(contextProvidersModule, context()));

    public app.permissions.PermissionsRepository permissionsRepository() {
      return permissionsRepositoryProvider.get();
    }

    private final Provider<app.di2.PushNotificationRepository> pushNotificationRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.PushNotificationRepositoryModule.providePushNotificationRepository(pushModule, context()));

    /**
     * Built once from pushModule and the context. checkoutCallbacks() wraps it anew on each call.
     */
    public app.di2.PushNotificationRepository pushNotificationRepository() {
      return pushNotificationRepositoryProvider.get();
    }

    /**
     * Not memoized: each caller, including the checkout page, the dashboard and the Application,
     * gets its own provideCheckoutCallbacks result over the one PushNotificationRepository.
     */
    public app.push.CheckoutCallbacks checkoutCallbacks() {
      return app.di2.CheckoutCallbacksModule.provideCheckoutCallbacks(pushModule, pushNotificationRepository());
    }

    private final Provider<app.onboarding.OnboardingPrefs> onboardingPrefsProvider = DoubleCheck.provider(
        () -> new app.onboarding.OnboardingPrefs(context()));

    public app.onboarding.OnboardingPrefs onboardingPrefs() {
      return onboardingPrefsProvider.get();
    }

    private final Provider<app.device.UserAgentInfo> userAgentInfoProvider = DoubleCheck.provider(
        () -> app.di2.UserAgentInfoModule.provideUserAgentInfo(networkModule2, context()));

    public app.device.UserAgentInfo userAgentInfo() {
      // userAgentInfo() is shared by punchhConfig() and httpClient().
      return userAgentInfoProvider.get();
    }

    private final Provider<com.seltatix.libs.feature.recent.orders.cache.RecentOrdersFetcher> recentOrdersFetcherProvider = DoubleCheck.provider(
        () -> app.di2.RecentOrderCacheModule.provideRecentOrderCache(recentOrdersModule, context()));

    public com.seltatix.libs.feature.recent.orders.cache.RecentOrdersFetcher recentOrdersFetcher() {
      // recentOrdersFetcher() is read only by guestSessionClearer() in this graph.
      return recentOrdersFetcherProvider.get();
    }

    private final app.di2.AppModule appModule = new app.di2.AppModule();

    private final app.di2.ConfigModule configModule = new app.di2.ConfigModule();

    private final app.di2.NetworkModule networkModule = new app.di2.NetworkModule();

    private final app.di2.CydaVexModule cydaVexModule = new app.di2.CydaVexModule();

    private final app.di2.LoyaltyModule loyaltyModule = new app.di2.LoyaltyModule();

    private final app.di2.AppRepositoryFactory appRepositoryFactory = new app.di2.AppRepositoryFactory();

    private final app.resources2.GuestSessionClearerFactory guestSessionClearerFactory = new app.resources2.GuestSessionClearerFactory();

    private final Provider<app.common.XorCipher> xorCipherProvider = DoubleCheck.provider(
        () -> app.di2.CatalogModule.provideCatalog(configModule));

    public app.common.XorCipher xorCipher() {
      return xorCipherProvider.get();
    }

    private final Provider<com.seltatix.apps.stock.utils.ObfuscatedConfig> obfuscatedConfigProvider = DoubleCheck.provider(
        () -> app.di2.StockUtilsModule.provideStockUtils(configModule, xorCipher()));

    public com.seltatix.apps.stock.utils.ObfuscatedConfig obfuscatedConfig() {
      return obfuscatedConfigProvider.get();
    }

    public okhttp3.OkHttpClient.Builder okHttpClientBuilder() {
      // Not memoized: basicOkHttpClient(), okHttpClient() and cydaVexComponent() each make their
      // own provideClientBuilder call.
      return app.di2.ClientBuilderModule.provideClientBuilder(configModule, context(), obfuscatedConfig());
    }

    private final Provider<app.auth3.DrabeLioConfig> drabeLioConfigProvider = DoubleCheck.provider(
        () -> app.di2.DrabeLioConfigModule.provideDrabeLioConfig(networkProvidersModule, context(), obfuscatedConfig()));

    public app.auth3.DrabeLioConfig drabeLioConfig() {
      // drabeLioConfig() is read by clientIdHeaderProvider(), both DrabeLioApi bindings,
      // offersRepository() and RewardViewModel.
      return drabeLioConfigProvider.get();
    }

    private final Provider<app.device.PunchhConfig> punchhConfigProvider = DoubleCheck.provider(
        () -> app.di2.PunchhConfigModule.providePunchhConfig(networkModule2, context(), userAgentInfo(), obfuscatedConfig()));

    public app.device.PunchhConfig punchhConfig() {
      // punchhConfig() feeds the user agent and device id header providers and
      // drabeLioUserRepository().
      return punchhConfigProvider.get();
    }

    private final Provider<com.google.crypto.tink.Aead> aeadProvider = DoubleCheck.provider(
        () -> app.di2.AeadModule.provideAead(appModule, context()));

    public com.google.crypto.tink.Aead aead() {
      // An Aead from the Tink library, built from appModule and the context; secureTokenStore() is
      // its only consumer here.
      return aeadProvider.get();
    }

    private final Provider<app.auth3.SecureTokenStore> secureTokenStoreProvider = DoubleCheck.provider(
        () -> app.di2.SecureTokenStoreModule.provideSecureTokenStore(appModule, context(), aead()));

    public app.auth3.SecureTokenStore secureTokenStore() {
      return secureTokenStoreProvider.get();
    }

    private final Provider<app.auth3.TokenEventManager> tokenEventManagerProvider = DoubleCheck.provider(
        () -> app.di2.TokenEventManagerModule.provideTokenEventManager(appModule));

    public app.auth3.TokenEventManager tokenEventManager() {
      return tokenEventManagerProvider.get();
    }

    /**
     * The token chain runs from aead() to secureTokenStore(), which together with
     * tokenEventManager() feeds tokenManager(). userStorage, the authorization header, the refresh
     * authenticator, session storage, the Ktor client, the wash manager and checkoutService take
     * this one TokenManager.
     */
    private final Provider<app.auth3.TokenManager> tokenManagerProvider = DoubleCheck.provider(
        () -> app.di2.TokenManagerModule.provideTokenManager(appModule, secureTokenStore(), tokenEventManager()));

    public app.auth3.TokenManager tokenManager() {
      return tokenManagerProvider.get();
    }

    private final Provider<storage.UserStorage> userStorageProvider = DoubleCheck.provider(
        () -> app.di2.UserStorageModule.provideUserStorage(appModule, context(), tokenManager(), tokenEventManager()));

    public storage.UserStorage userStorage() {
      // storage.UserStorage is built from the token manager and token events. The user account,
      // guest and checkout code and BasketViewModel all take this one instance.
      return userStorageProvider.get();
    }

    /**
     * The fuel partner config comes from provideHeaderSource. The partner headers, the session
     * service, the fuel component and checkoutService read this one instance.
     */
    private final Provider<app.p97.P97Config> p97ConfigProvider = DoubleCheck.provider(
        () -> app.di2.HeaderSourceModule.provideHeaderSource(networkModule, context(), obfuscatedConfig()));

    public app.p97.P97Config p97Config() {
      return p97ConfigProvider.get();
    }

    private final Provider<com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider> p97HeadersProviderProvider = DoubleCheck.provider(
        () -> app.di2.P97Module.provideP97HeadersProvider(networkProvidersModule, p97Config()));

    public com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider p97HeadersProvider() {
      return p97HeadersProviderProvider.get();
    }

    private final Provider<app.headers.UserAgentHeaderProvider> userAgentHeaderProviderProvider = DoubleCheck.provider(
        () -> app.di2.UserAgentHeaderProviderModule.provideUserAgentHeaderProvider(networkProvidersModule, punchhConfig()));

    public app.headers.UserAgentHeaderProvider userAgentHeaderProvider() {
      return userAgentHeaderProviderProvider.get();
    }

    private final Provider<app.headers.DeviceIdHeaderProvider> deviceIdHeaderProviderProvider = DoubleCheck.provider(
        () -> app.di2.DeviceIdHeaderProviderModule.provideDeviceIdHeaderProvider(networkProvidersModule, punchhConfig()));

    public app.headers.DeviceIdHeaderProvider deviceIdHeaderProvider() {
      return deviceIdHeaderProviderProvider.get();
    }

    private final Provider<app.auth3.AuthorizationHeaderProvider> authorizationHeaderProviderProvider = DoubleCheck.provider(
        () -> app.di2.AuthorizationHeaderProviderModule.provideAuthorizationHeaderProvider(networkProvidersModule, tokenManager()));

    public app.auth3.AuthorizationHeaderProvider authorizationHeaderProvider() {
      return authorizationHeaderProviderProvider.get();
    }

    private final Provider<app.auth3.ClientIdHeaderProvider> clientIdHeaderProviderProvider = DoubleCheck.provider(
        () -> app.di2.ClientIdHeaderProviderModule.provideClientIdHeaderProvider(networkProvidersModule, drabeLioConfig()));

    public app.auth3.ClientIdHeaderProvider clientIdHeaderProvider() {
      return clientIdHeaderProviderProvider.get();
    }

    /**
     * The interceptor combines five header providers: user agent, device id, authorization, client
     * id and the fuel partner headers. Each is memoized, so the interceptor holds the same
     * instances that other consumers get.
     */
    private final Provider<app.auth3.AuthInterceptor> authInterceptorProvider = DoubleCheck.provider(
        () -> app.di2.AuthInterceptorModule.provideAuthInterceptor(networkProvidersModule, userAgentHeaderProvider(), deviceIdHeaderProvider(), authorizationHeaderProvider(), clientIdHeaderProvider(), p97HeadersProvider()));

    public app.auth3.AuthInterceptor authInterceptor() {
      return authInterceptorProvider.get();
    }

    /**
     * Built from a builder alone, without the interceptor or the refresh authenticator;
     * refreshApi() runs over it.
     */
    private final Provider<okhttp3.OkHttpClient> basicOkHttpClientProvider = DoubleCheck.provider(
        () -> app.di2.BasicOkHttpClientModule.provideBasicOkHttpClient(networkProvidersModule, okHttpClientBuilder()));

    public okhttp3.OkHttpClient basicOkHttpClient() {
      return basicOkHttpClientProvider.get();
    }

    private final Provider<app.drabelio.service.DrabeLioApi> refreshApiProvider = DoubleCheck.provider(
        () -> app.di2.RefreshApiModule.provideRefreshApi(networkProvidersModule, basicOkHttpClient(), drabeLioConfig()));

    public app.drabelio.service.DrabeLioApi refreshApi() {
      return refreshApiProvider.get();
    }

    /**
     * The refresh authenticator calls through refreshApi(), not drabeLioApi(). Its own requests
     * therefore go over basicOkHttpClient rather than the client it is installed in.
     */
    private final Provider<app.auth3.TokenRefreshAuthenticator> tokenRefreshAuthenticatorProvider = DoubleCheck.provider(
        () -> app.di2.TokenRefreshAuthenticatorModule.provideTokenRefreshAuthenticator(networkProvidersModule, tokenManager(), refreshApi()));

    public app.auth3.TokenRefreshAuthenticator tokenRefreshAuthenticator() {
      return tokenRefreshAuthenticatorProvider.get();
    }

    /**
     * The main client: a separate builder call plus the interceptor and the refresh authenticator.
     * drabeLioApi() is built over it.
     */
    private final Provider<okhttp3.OkHttpClient> okHttpClientProvider = DoubleCheck.provider(
        () -> app.di2.OkHttpClientModule.provideOkHttpClient(networkProvidersModule, okHttpClientBuilder(), authInterceptor(), tokenRefreshAuthenticator()));

    public okhttp3.OkHttpClient okHttpClient() {
      return okHttpClientProvider.get();
    }

    /**
     * There are two DrabeLioApi bindings. This one, over okHttpClient(), is used by the gateways,
     * caches, repositories and view models; refreshApi() runs over basicOkHttpClient().
     */
    private final Provider<app.drabelio.service.DrabeLioApi> drabeLioApiProvider = DoubleCheck.provider(
        () -> app.di2.DrabeLioApiModule.provideDrabeLioApi(networkProvidersModule, okHttpClient(), drabeLioConfig()));

    public app.drabelio.service.DrabeLioApi drabeLioApi() {
      return drabeLioApiProvider.get();
    }

    private final Provider<com.google.gson.Gson> gsonProvider = DoubleCheck.provider(
        () -> app.di2.GsonModule.provideGson(appModule));

    public com.google.gson.Gson gson() {
      // gson() is used only by eaivService() in this graph.
      return gsonProvider.get();
    }

    /**
     * drabeLioUserRepository() combines the API, punchhConfig(), user storage, the error mapper
     * and the token manager. The OTP, age verification, offers and dashboard code, the store code
     * and the Ktor client all take this one instance.
     */
    private final Provider<app.dashin.UserAccountRepository> drabeLioUserRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.SessionModule.provideSession(appModule, drabeLioApi(), punchhConfig(), userStorage(), networkErrorMapper(), tokenManager()));

    public app.dashin.UserAccountRepository drabeLioUserRepository() {
      return drabeLioUserRepositoryProvider.get();
    }

    /**
     * The gateways and the options cache are built directly over drabeLioApi(). The store
     * repository takes the first gateway, and the wash manager takes the wash store gateway.
     */
    private final Provider<app.dashin.DrabeLioGateway> drabeLioGatewayProvider = DoubleCheck.provider(
        () -> new app.dashin.DrabeLioGateway(drabeLioApi()));

    public app.dashin.DrabeLioGateway drabeLioGateway() {
      return drabeLioGatewayProvider.get();
    }

    private final Provider<app.dashin.WashStoreGateway> washStoreGatewayProvider = DoubleCheck.provider(
        () -> new app.dashin.WashStoreGateway(drabeLioApi()));

    public app.dashin.WashStoreGateway washStoreGateway() {
      return washStoreGatewayProvider.get();
    }

    private final Provider<app.dashin.DashInOptionsCache> dashInOptionsCacheProvider = DoubleCheck.provider(
        () -> new app.dashin.DashInOptionsCache(drabeLioApi()));

    public app.dashin.DashInOptionsCache dashInOptionsCache() {
      return dashInOptionsCacheProvider.get();
    }

    /**
     * DashInUpdateChecker is built over the same memoized DashInOptionsCache that the
     * orderhistory.FuelStore view model receives.
     */
    private final Provider<app.support.DashInUpdateChecker> dashInUpdateCheckerProvider = DoubleCheck.provider(
        () -> new app.support.DashInUpdateChecker(dashInOptionsCache()));

    public app.support.DashInUpdateChecker dashInUpdateChecker() {
      return dashInUpdateCheckerProvider.get();
    }

    private final Provider<app.store2.FavoriteStoreNumberRepository> favoriteStoreNumberRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.FavoriteStoreNumberRepositoryModule.provideFavoriteStoreNumberRepository(appModule, drabeLioUserRepository()));

    public app.store2.FavoriteStoreNumberRepository favoriteStoreNumberRepository() {
      return favoriteStoreNumberRepositoryProvider.get();
    }

    /**
     * The store repository takes the gateway, the favourite store number repository and
     * drabeLioUserRepository(). The favourite store number repository was built from
     * drabeLioUserRepository() too, and both get the same memoized instance.
     */
    private final Provider<app.store2.StoreRepository> storeRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.StoreRepositoryModule.provideStoreRepository(appModule, drabeLioGateway(), favoriteStoreNumberRepository(), drabeLioUserRepository()));

    public app.store2.StoreRepository storeRepository() {
      return storeRepositoryProvider.get();
    }

    /**
     * app.resources2.UserAccountRepository sits between drabeLioUserRepository() and the layers
     * above it. userRepository(), storeDataSource(), responseCallback() and providersAccessor()
     * are all built from it.
     */
    private final Provider<app.resources2.UserAccountRepository> userAccountRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.AppRepositoryModule.provideAppRepository(appModule, drabeLioUserRepository(), storeRepository(), userStorage()));

    public app.resources2.UserAccountRepository userAccountRepository() {
      return userAccountRepositoryProvider.get();
    }

    private final Provider<app.option.UserRepository> userRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.UserRepositoryModule.provideUserRepository(appModule, userAccountRepository()));

    public app.option.UserRepository userRepository() {
      return userRepositoryProvider.get();
    }

    /**
     * accountService() is built from userRepository() through its own module call and memoized
     * separately.
     */
    private final Provider<app.repository.AccountService> accountServiceProvider = DoubleCheck.provider(
        () -> app.di2.AccountServiceModule.provideAccountService(appModule, userRepository()));

    public app.repository.AccountService accountService() {
      return accountServiceProvider.get();
    }

    private final Provider<app.option.StoreDataSource> storeDataSourceProvider = DoubleCheck.provider(
        () -> app.di2.OptionsRepositoryModule.provideOptionsRepository(appModule, userAccountRepository()));

    public app.option.StoreDataSource storeDataSource() {
      return storeDataSourceProvider.get();
    }

    private final Provider<app.repository.ResponseCallback> responseCallbackProvider = DoubleCheck.provider(
        () -> app.di2.ResponseCallbackModule.provideResponseCallback(appModule, userAccountRepository()));

    public app.repository.ResponseCallback responseCallback() {
      return responseCallbackProvider.get();
    }

    private final Provider<app.repository.CartStore> cartStoreProvider = DoubleCheck.provider(
        () -> app.di2.CartStoreModule.provideCartStore(appModule));

    /**
     * CartStore feeds deliveryAddresses() and providersAccessor(), and the Application injection
     * hands it over as well.
     */
    public app.repository.CartStore cartStore() {
      return cartStoreProvider.get();
    }

    private final Provider<app.resources2.DeliveryAddresses> deliveryAddressesProvider = DoubleCheck.provider(
        () -> app.di2.DeliveryAddressesModule.provideDeliveryAddresses(appModule, cartStore()));

    public app.resources2.DeliveryAddresses deliveryAddresses() {
      return deliveryAddressesProvider.get();
    }

    private final Provider<app.onboarding.OnBoardingRepository> onBoardingRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.OnBoardingRepositoryModule.provideOnBoardingRepository(appModule, onboardingPrefs()));

    public app.onboarding.OnBoardingRepository onBoardingRepository() {
      return onBoardingRepositoryProvider.get();
    }

    /**
     * BasketHandler, LocationRepository, TokenStorage and ProfileRepository are built from
     * appModule alone, and providersAccessor() is their only reader in this graph.
     */
    private final Provider<app.repository.BasketHandler> basketHandlerProvider = DoubleCheck.provider(
        () -> app.di2.DeviceRepositoryModule.provideDeviceRepository(appModule));

    public app.repository.BasketHandler basketHandler() {
      return basketHandlerProvider.get();
    }

    private final Provider<app.repository.LocationRepository> locationRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.LocationRepositoryModule.provideLocationRepository(appModule));

    public app.repository.LocationRepository locationRepository() {
      return locationRepositoryProvider.get();
    }

    private final Provider<app.repository.TokenStorage> tokenStorageProvider = DoubleCheck.provider(
        () -> app.di2.TokenStorageModule.provideTokenStorage(appModule));

    public app.repository.TokenStorage tokenStorage() {
      return tokenStorageProvider.get();
    }

    private final Provider<app.repository.ProfileRepository> profileRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.ProfileRepositoryModule.provideProfileRepository(appModule));

    public app.repository.ProfileRepository profileRepository() {
      return profileRepositoryProvider.get();
    }

    /**
     * providersAccessor() pulls in seven other singletons. The Application injection asks for it
     * first, so building the Application's fields creates each of them.
     */
    private final Provider<app.di2.ProvidersAccessor> providersAccessorProvider = DoubleCheck.provider(
        () -> app.di2.ProvidersGraphModule.provideProvidersAccessor(appRepositoryFactory, userAccountRepository(), cartStore(), onBoardingRepository(), basketHandler(), locationRepository(), tokenStorage(), profileRepository()));

    public app.di2.ProvidersAccessor providersAccessor() {
      return providersAccessorProvider.get();
    }

    /**
     * cydaVexComponent() takes two strings from config module calls, one from the context and one
     * from the shared config, together with its own client builder call.
     */
    private final Provider<app.di.AppComponent> cydaVexComponentProvider = DoubleCheck.provider(
        () -> app.di2.CydaVexComponentModule.provideCydaVexComponent(cydaVexModule, app.di2.StringContextModule.provideString(configModule, context()), app.di2.ResponseStringModule.provideResponseString(configModule, obfuscatedConfig()), okHttpClientBuilder()));

    public app.di.AppComponent cydaVexComponent() {
      return cydaVexComponentProvider.get();
    }

    /**
     * emailVerifier() is built from the CydaVex component, and only the Application injection
     * reads it.
     */
    private final Provider<app.di.EmailVerifier> emailVerifierProvider = DoubleCheck.provider(
        () -> app.di2.EmailVerifierModule.provideEmailVerifier(cydaVexModule, cydaVexComponent()));

    public app.di.EmailVerifier emailVerifier() {
      return emailVerifierProvider.get();
    }

    /**
     * offersRepository() is read by loyaltyOffersManager() and by the offer detail and offers view
     * models.
     */
    private final Provider<app.dashin.OffersRepository> offersRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.ServiceModule.provideOffersRepository(appModule, drabeLioApi(), drabeLioConfig(), networkErrorMapper()));

    public app.dashin.OffersRepository offersRepository() {
      return offersRepositoryProvider.get();
    }

    /**
     * There is one LoyaltyOffersManager for the app, built from the context, userRepository() and
     * offersRepository(). Many loyalty, rewards, fuel and dashboard view models in the map take
     * it.
     */
    private final Provider<app.loyalty.LoyaltyOffersManager> loyaltyOffersManagerProvider = DoubleCheck.provider(
        () -> app.di2.LoyaltyOffersManagerModule.provideLoyaltyOffersManager(loyaltyModule, context(), userRepository(), offersRepository()));

    public app.loyalty.LoyaltyOffersManager loyaltyOffersManager() {
      return loyaltyOffersManagerProvider.get();
    }

    /**
     * sessionStorage() is the app.auth.UserStorage built from the token manager. It is a different
     * type from the storage.UserStorage that userStorage() returns, and the partner session
     * service and the fuel component are both given this one.
     */
    private final Provider<app.auth.UserStorage> sessionStorageProvider = DoubleCheck.provider(
        () -> app.di2.SessionStorageModule.provideSessionStorage(networkModule, tokenManager()));

    public app.auth.UserStorage sessionStorage() {
      return sessionStorageProvider.get();
    }

    /**
     * The partner session service feeds appGuestRepository(), which in turn is one input of
     * httpClient().
     */
    private final Provider<app.p97.FuelStore> p97SessionServiceProvider = DoubleCheck.provider(
        () -> app.di2.P97ServiceModule.provideP97Service(networkModule, sessionStorage(), p97Config(), p97HeadersProvider()));

    public app.p97.FuelStore p97SessionService() {
      return p97SessionServiceProvider.get();
    }

    /**
     * appGuestRepository() is read only by httpClient() in this graph.
     */
    private final Provider<app.guest.AppGuestRepository> appGuestRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.ClientConfigModule.provideClientConfig(appModule, p97SessionService(), userStorage()));

    public app.guest.AppGuestRepository appGuestRepository() {
      return appGuestRepositoryProvider.get();
    }

    /**
     * The Ktor client takes drabeLioUserRepository(), appGuestRepository(), userStorage(),
     * tokenManager() and userAgentInfo(). p97Component() is built on it, so the fuel, store and
     * wallet clients are layered over this one client.
     */
    private final Provider<io.ktor.client.HttpClient> httpClientProvider = DoubleCheck.provider(
        () -> app.di2.ApiClientModule.provideApiClient(networkModule, drabeLioUserRepository(), appGuestRepository(), userStorage(), tokenManager(), userAgentInfo()));

    public io.ktor.client.HttpClient httpClient() {
      return httpClientProvider.get();
    }

    /**
     * There is one P97Component for the app; fuelRepository(), creditCardStore() and
     * guestSessionClearer() all take this same instance.
     */
    private final Provider<app.p97.P97Component> p97ComponentProvider = DoubleCheck.provider(
        () -> app.di2.HeaderInterceptorModule.provideHeaderInterceptor(networkModule, httpClient(), sessionStorage(), p97Config(), p97HeadersProvider()));

    public app.p97.P97Component p97Component() {
      return p97ComponentProvider.get();
    }

    /**
     * fuelRepository() feeds the store pages, store details, delivery address, FuelViewModel2,
     * fueling status and fuel payment view models.
     */
    private final Provider<app.carwash.FuelRepository> fuelRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.FuelRepositoryModule.provideFuelRepository(appModule, p97Component()));

    public app.carwash.FuelRepository fuelRepository() {
      return fuelRepositoryProvider.get();
    }

    /**
     * creditCardStore() is read only by appPaymentMethodsRepository().
     */
    private final Provider<app.payment.p97.CreditCardStore> creditCardStoreProvider = DoubleCheck.provider(
        () -> app.di2.CreditCardStoreModule.provideCreditCardStore(appModule, p97Component()));

    public app.payment.p97.CreditCardStore creditCardStore() {
      return creditCardStoreProvider.get();
    }

    // The wallet's cards and gift cards: one repository serves as both (app.payment3.PaymentModule).
    private final Provider<app.payment3.AppPaymentMethodsRepository> appPaymentMethodsRepositoryProvider = DoubleCheck.provider(
        () -> new app.payment3.AppPaymentMethodsRepository(creditCardStore()));

    public app.payment3.AppPaymentMethodsRepository appPaymentMethodsRepository() {
      return appPaymentMethodsRepositoryProvider.get();
    }

    /**
     * These accessors have no provider of their own: each call returns the same memoized object,
     * so a reference comparison of the two results is true.
     */
    public app.date.PaymentRepository paymentRepository() {
      return appPaymentMethodsRepository();
    }

    public app.date.GiftCardRepository giftCardRepository() {
      return appPaymentMethodsRepository();
    }

    /**
     * GuestSessionClearer comes from app.resources2.RecentOrdersModule, not from the di2 module of
     * that name. It takes the recent orders fetcher, user storage and the fuel partner component.
     */
    private final Provider<app.resources2.GuestSessionClearer> guestSessionClearerProvider = DoubleCheck.provider(
        () -> app.resources2.RecentOrdersModule.provideRecentOrders(guestSessionClearerFactory, recentOrdersFetcher(), userStorage(), p97Component()));

    public app.resources2.GuestSessionClearer guestSessionClearer() {
      return guestSessionClearerProvider.get();
    }

    /**
     * WashManager takes the wash store gateway, drabeLioUserRepository() and the token manager.
     * The wash codes, wash products, both fuel and wash view models, and fuel payment share it.
     */
    private final Provider<app.resources2.WashManager> washManagerProvider = DoubleCheck.provider(
        () -> app.di2.WashManagerModule.provideWashManager(appModule, washStoreGateway(), drabeLioUserRepository(), tokenManager()));

    public app.resources2.WashManager washManager() {
      return washManagerProvider.get();
    }

    private final Provider<app.dashin.CmsRepository> cmsRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.CmsRepositoryModule.provideCmsRepository(appModule, drabeLioApi()));

    public app.dashin.CmsRepository cmsRepository() {
      return cmsRepositoryProvider.get();
    }

    /**
     * eaivService() is read only by AgeVerificationViewModel.
     */
    private final Provider<age.verification.EaivService> eaivServiceProvider = DoubleCheck.provider(
        () -> app.di2.EaivServiceModule.provideEaivService(appModule, drabeLioApi(), gson()));

    public age.verification.EaivService eaivService() {
      return eaivServiceProvider.get();
    }

    /**
     * A new PreferencesRepository over the context is made inside the lambda. It therefore exists
     * once per component, as part of the memoized PreferencesProvider.
     */
    private final Provider<settings.PreferencesProvider> preferencesProviderProvider = DoubleCheck.provider(
        () -> app.di2.PreferencesProviderModule.providePreferencesProvider(appModule, new settings.PreferencesRepository(context())));

    public settings.PreferencesProvider preferencesProvider() {
      return preferencesProviderProvider.get();
    }

    /**
     * SettingsImpl is likewise made once inside the lambda. The dashboard activity receives the
     * resulting StateResettable.
     */
    private final Provider<settings.StateResettable> stateResettableProvider = DoubleCheck.provider(
        () -> app.di2.StateResettableModule.provideStateResettable(appModule, new settings.SettingsImpl(context())));

    public settings.StateResettable stateResettable() {
      return stateResettableProvider.get();
    }

    /**
     * storeScheduleRepository() is shared by the reward redeem, time slot and dashboard view
     * models.
     */
    private final Provider<app.util.StoreScheduleRepository> storeScheduleRepositoryProvider = DoubleCheck.provider(
        () -> app.di2.StoreScheduleRepositoryModule.provideStoreScheduleRepository(appModule));

    public app.util.StoreScheduleRepository storeScheduleRepository() {
      return storeScheduleRepositoryProvider.get();
    }

    /**
     * The ErrorMessageProvider comes from provideFuelViewModel; the fuel page and the add-card
     * screen share this instance.
     */
    private final Provider<app.ui.ErrorMessageProvider> errorMessageProviderProvider = DoubleCheck.provider(
        () -> app.di2.FuelViewModelModule.provideFuelViewModel(appModule));

    public app.ui.ErrorMessageProvider errorMessageProvider() {
      return errorMessageProviderProvider.get();
    }

    private final Provider<app.useraction.AppReviewActions> appReviewActionsProvider = DoubleCheck.provider(
        () -> app.di2.AppReviewActionsModule.provideAppReviewActions(appModule));

    public app.useraction.AppReviewActions appReviewActions() {
      return appReviewActionsProvider.get();
    }

    /**
     * userActionListener() is read only by the main review dialog here.
     */
    private final Provider<app.useraction.UserActionListener> userActionListenerProvider = DoubleCheck.provider(
        () -> app.di2.UserActionListenerModule.provideUserActionListener(appModule));

    public app.useraction.UserActionListener userActionListener() {
      return userActionListenerProvider.get();
    }

    @Override
    public void inject(com.seltatix.apps.stock.DrabeLioApplication application) {
      // This is the only ApplicationInjector method; it runs the field setters below on the given
      // Application.
      injectDrabeLioApplication(application);
    }

    /**
     * CheckoutService is constructed directly and memoized, taking the partner config, the API,
     * user storage, the token manager and the error mapper.
     */
    private final Provider<app.dashin.CheckoutService> checkoutServiceProvider = DoubleCheck.provider(
        () -> new app.dashin.CheckoutService(p97Config(), drabeLioApi(), userStorage(), tokenManager(), networkErrorMapper()));

    public app.dashin.CheckoutService checkoutService() {
      return checkoutServiceProvider.get();
    }

    private com.seltatix.apps.stock.DrabeLioApplication injectDrabeLioApplication(
        com.seltatix.apps.stock.DrabeLioApplication instance) {
      // Each setter hands the Application one memoized object, or a freshly provided one in the
      // case of checkoutCallbacks(). Every argument is evaluated here, so injecting the
      // Application builds each binding these calls reach, from the token chain to the fuel
      // partner component behind guestSessionClearer().
      ApplicationFieldSetters.setAnalytics(instance, providersAccessor());
      ApplicationFieldSetters.setNetworkClient(instance, userRepository());
      ApplicationFieldSetters.setMenuRepository(instance, userStorage());
      ApplicationFieldSetters.setImageLoader(instance, tokenManager());
      ApplicationFieldSetters.setCartRepository(instance, emailVerifier());
      ApplicationFieldSetters.setPaymentManager(instance, permissionsRepository());
      ApplicationFieldSetters.setLocationProvider(instance, cartStore());
      ApplicationFieldSetters.setLoyaltyManager(instance, storeRepository());
      ApplicationFieldSetters.setNotifier(instance, checkoutCallbacks());
      ApplicationFieldSetters.setOrderService(instance, loyaltyOffersManager());
      ApplicationFieldSetters.setPreferences(instance, guestSessionClearer());
      ApplicationFieldSetters.setStockUtils(instance, obfuscatedConfig());
      ApplicationFieldSetters.setSessionStore(instance, dashInUpdateChecker());
      return instance;
    }
  }
}
