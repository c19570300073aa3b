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
 * one added here adds methods it must supply. Listing order has no effect; hi.a_2 is also listed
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
        ai.a_2,
        ei.a_2.a_3,
        fi.f_2.a_2,
        hi.a_2 {
}
