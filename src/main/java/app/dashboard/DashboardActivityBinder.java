/*
 * Three static setters. Each writes its argument straight into one field of the given
 * DashboardActivity and overwrites any earlier value. The field each one sets is the one named in
 * its body, whatever the method name suggests, so check that field before changing a caller. The
 * setters do not depend on one another, so they can be called in any order.
 */
package app.dashboard;

import com.seltatix.apps.stock.views.dashboard.DashboardActivity;

import app.push.CheckoutCallbacks;

import app.repository.AccountService;

import settings.StateResettable;

public abstract class DashboardActivityBinder {
   public static void setFirstCallback(DashboardActivity activity, StateResettable stateResettable) {
      activity.eaivPromptShownRepository = stateResettable;
   }

   public static void setSecondCallback(DashboardActivity activity, CheckoutCallbacks checkoutCallbacks) {
      activity.appStateHolder = checkoutCallbacks;
   }

   public static void setThirdCallback(DashboardActivity activity, AccountService accountService) {
      activity.userRepository = accountService;
   }
}
