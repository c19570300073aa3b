/*
 * Builds the offer detail screen's argument object from either a Bundle or a SavedStateHandle.
 * Both factories reject a missing key and the constructor rejects a null value, so getOffer never
 * returns null.
 */
package com.seltatix.apps.stock.views.offers;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer;

/**
 * Arguments of the offer detail screen: the one required offer that OffersToOfferDetailDirections
 * puts under "offer".
 */
public class OfferDetailArgs implements NavArgs {

    private final AppLoyaltyOffer offer;

    private OfferDetailArgs(AppLoyaltyOffer offer) {
        if (offer == null) {
            throw new IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.");
        }
        this.offer = offer;
    }

    /**
     * A key that is present but holds null still fails, in the constructor, with the non-null
     * message rather than the missing-argument one.
     */
    public static OfferDetailArgs fromSavedStateHandle(SavedStateHandle __savedStateHandle) {
        if (!__savedStateHandle.contains("offer")) {
            throw new IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue");
        }
        return new OfferDetailArgs(__savedStateHandle.<AppLoyaltyOffer>get("offer"));
    }

    public static OfferDetailArgs fromBundle(Bundle bundle) {
        // Giving the bundle this class's loader lets getParcelable find the AppLoyaltyOffer class
        // when it unparcels the value.
        bundle.setClassLoader(OfferDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("offer")) {
            throw new IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue");
        }
        return new OfferDetailArgs((AppLoyaltyOffer) bundle.getParcelable("offer"));
    }

    public AppLoyaltyOffer getOffer() {
        return offer;
    }
}
