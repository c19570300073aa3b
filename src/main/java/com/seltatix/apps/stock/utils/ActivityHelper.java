/*
 * Static helpers shared by activities: they set the window to pan above the soft keyboard, route
 * to the dashboard or the OTP entry screen by login state, and show message or error dialogs.
 * Every dialog goes through showMessage, which drops the request when the activity is gone.
 */
package com.seltatix.apps.stock.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;

import app.ui.util.AlertDialogs;
import app.ui.util.DimensionUtils;
import app.ui.util.ErrorMessages;
import logging.Logger;
import app.attrs.ActivityNavigator;

public abstract class ActivityHelper {
    public static String creditCardType = "creditcard";

    public static void adjustInputMode(Activity activity) {
        // Any exception while adjusting the window is logged rather than thrown, so a layout
        // problem cannot stop the caller.
        try {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                DimensionUtils.resizeForKeyboard(activity);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    public static void hideKeyboard(Activity activity) {
        DimensionUtils.beforeFinish(activity);
    }

    public static boolean supportsOrderAhead(Store tempStore) {
        // A null store counts as not supporting order ahead.
        return (tempStore != null && tempStore.isSupportsOrderAhead());
    }

    public static void openLandingScreen(Context context) {
        if (DrabeLioApplication.isUserLoggedIn()) {
            ActivityNavigator.startSingleTopActivity(context, DashboardActivity.class);
        } else {
            ActivityNavigator.startSingleTopActivity(context, OTPEntryActivity.class);
        }
    }

    public static void showMessage(final Activity activity, final String message) {
        // A null or finishing activity cannot host a dialog, so the message is logged and dropped
        // instead.
        if (activity == null || activity.isFinishing()) {
            Logger.logError("Error, Invalid context");
            return;
        }
        AlertDialogs.showMessage(activity, message);
    }

    public static void showError(final Activity activity, Throwable ex) {
        // The throwable is turned into display text first, then shown through the same guard as
        // plain messages.
        String message = ErrorMessages.getErrorMessage(activity, ex);
        showMessage(activity, message);
    }
}
