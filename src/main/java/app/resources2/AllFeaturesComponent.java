package app.resources2;

import app.payment3.InviteFriendsComponent;
import app.payment3.MyProfileComponent;

import app.ui.address.ManageAddressesListener;

import age.verification.AgeVerificationInjector;

import container.ContainerActivityInjector;

import app.dashboard.DashboardActivityListener;

import app.favoritestore.FavoriteStoreActivityListener;

import navigation.NavigationActivityInjector;

import onboarding.OnboardingActivityInjector;

import app.otp2.OtpChallengeCallback;
import app.otp2.OtpEntryCallback;

import payment.PaymentMethodsComponent;

import app.profile.UserProfileOpenListener;

import startup.StartupActivityInjector;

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
        StartupActivityInjector,
        PaymentMethodsComponent,
        InviteFriendsComponent,
        MyProfileComponent,
        ManageAddressesListener,
        ContainerActivityInjector,
        UserProfileOpenListener,
        NavigationActivityInjector,
        OnboardingActivityInjector,
        WebViewActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
