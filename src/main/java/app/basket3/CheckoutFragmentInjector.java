/*
 * Writes dependencies straight into a CheckoutFragment's public fields. One method sets
 * permissionsRepository, and the other stores a CheckoutCallbacks as analyticsRepository. Either
 * method can be called on its own, in any order.
 */
package app.basket3;

import com.seltatix.apps.stock.views.order.checkout.CheckoutFragment;

import app.push.CheckoutCallbacks;
import app.permissions.PermissionsRepository;

public abstract class CheckoutFragmentInjector {
    public static void injectPrimaryPresenter(CheckoutFragment checkoutFragment, PermissionsRepository permissionsRepository) {
        checkoutFragment.permissionsRepository = permissionsRepository;
    }

    public static void injectSecondaryPresenter(CheckoutFragment checkoutFragment, CheckoutCallbacks analyticsRepo) {
        checkoutFragment.analyticsRepository = analyticsRepo;
    }
}
