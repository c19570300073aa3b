package app.resources2;

import app.payment3.InviteFriendsComponent;
import app.payment3.MyProfileComponent;

import app.ui.address.ManageAddressesListener;

import age.verification.AgeVerificationInjector;

import container.ContainerActivityInjector;

import app.dashboard.DashboardActivityListener;

import app.favoritestore.FavoriteStoreActivityListener;

import navigation.NavigationActivityInjector;

import onboarding.OnboardingComponent;

import app.otp2.OtpChallengeCallback;
import app.otp2.OtpEntryCallback;

import payment.PaymentMethodsComponent;

import app.profile.UserProfileOpenListener;

import resolution.ScreenResolverListener;

import webview.WebViewActivityInjector;

/**
 * Abstract and empty: a concrete subclass must implement every method of these interfaces, so each
 * one added here adds methods it must supply. Listing order has no effect; GeneratedComponent is also listed
 * by the other component classes here.
 */
public abstract class AllFeaturesComponent implements
        AgeVerificationInjector,
        FavoriteStoreActivityListener,
        OtpChallengeCallback,
        OtpEntryCallback,
        DashboardActivityListener,
        ScreenResolverListener,
        PaymentMethodsComponent,
        InviteFriendsComponent,
        MyProfileComponent,
        ManageAddressesListener,
        ContainerActivityInjector,
        UserProfileOpenListener,
        NavigationActivityInjector,
        OnboardingComponent,
        WebViewActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
