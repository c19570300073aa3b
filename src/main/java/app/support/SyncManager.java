/*
 * Tracks background refreshes of the signed-in user's data, one async task per DataType, using
 * three shared static lists. syncAll resets the lists when forced, then calls each sync method,
 * and each method asks shouldStart whether to launch its task; shouldStart marks the type as in
 * progress. Each task's error callback goes through onSyncError into onSyncFinished, which clears
 * the in-progress mark and records success or failure. On success it also stores a timestamp, and
 * it broadcasts DataDownloaded either way. A later unforced syncAll retries only the types left in
 * failedTypes.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTasks;
import com.seltatix.apps.stock.DrabeLioApplication;

import app.common.BroadcastHelper;
import app.location2.UserProfile;
import logging.Logger;
import app.ordering.AccountService;
import app.ordering.FavoritesManager;
import app.ordering.NotificationService;
import db.DataEvent;
import db.DataSource;

import java.util.ArrayList;
import java.util.List;

public abstract class SyncManager {
    /**
     * Each constant carries a string that onSyncFinished uses both as the log label and as the
     * SharedPreferences key passed to saveLastUpdateTime.
     */
    public enum DataType {
        UserData("UserData"),
        AccountStatus("AccountStatus"),
        AccountHistory("AccountHistory"),
        CheckInHistory("CheckInHistory"),
        Notifications("Notifications"),
        GiftCards("GiftCards"),
        RecentOrders("RecentOrders"),
        FavoriteOrders("FavoriteOrders"),
        RichMessages("RichMessages");

        public String type;

        DataType(String type) {
            this.type = type;
        }
    }

    /**
     * Types that finished without error. Entries are appended on every success with no duplicate
     * check, so a type can appear more than once until a forced syncAll clears the list.
     */
    static List<DataType> updatedTypes = new ArrayList<>();
    /**
     * Types whose last run failed; an unforced sync restarts only these.
     */
    static List<DataType> failedTypes = new ArrayList<>();
    /**
     * Types with a launched but unfinished task. shouldStart adds them and onSyncFinished removes
     * them, which keeps a second task for the same type from starting meanwhile.
     */
    static List<DataType> inProgressTypes = new ArrayList<>();

    /**
     * Passes the error straight through, so a null error would be recorded as a success.
     */
    static void onSyncError(DataType dataType, Throwable error) {
        onSyncFinished(dataType, error);
    }

    private static void syncAccountStatus(boolean forced, UserProfile profile) {
        if (shouldStart(forced, DataType.AccountStatus)) {
            BackgroundTasks.runAsync(() -> {
                AccountService.create();
                DataSource source = DataSource.CachedData;
                // Always ends in a NullPointerException.
                throw null;
            }, (error) -> onSyncError(DataType.AccountStatus, error));
        }
    }

    private static void syncCheckInHistory(boolean forced) {
        if (shouldStart(forced, DataType.CheckInHistory)) {
            BackgroundTasks.runAsync(() -> {
                AccountService.create();
                DataSource source = DataSource.CachedData;
                // Always ends in a NullPointerException.
                throw null;
            }, (error) -> onSyncError(DataType.CheckInHistory, error));
        }
    }

    private static void syncFavoriteOrders(boolean forced, UserProfile profile) {
        if (shouldStart(forced, DataType.FavoriteOrders)) {
            // Fetches favorites from DataSource.OriginalData on a background task; only a thrown
            // error reaches onSyncError.
            BackgroundTasks.runAsync(() -> FavoritesManager.getInstance().getFavorites(DataSource.OriginalData), (error) -> onSyncError(DataType.FavoriteOrders, error));
        }
    }

    private static void syncNotifications(boolean forced) {
        if (shouldStart(forced, DataType.Notifications)) {
            BackgroundTasks.runAsync(() -> {
                NotificationService.create();
                DataSource source = DataSource.CachedData;
                // Always ends in a NullPointerException.
                throw null;
            }, (error) -> onSyncError(DataType.Notifications, error));
        }
    }

    private static void syncRecentOrders(boolean forced, UserProfile profile) {
        if (shouldStart(forced, DataType.RecentOrders)) {
            BackgroundTasks.runAsync(() -> FavoritesManager.getInstance().getRecentOrders(DataSource.OriginalData), (error) -> onSyncError(DataType.RecentOrders, error));
        }
    }

    /**
     * Starts only if the call is forced or the type failed before, and the type is not already
     * running. Example: an unforced call with AccountStatus in failedTypes and not in
     * inProgressTypes returns true and marks it running; a second call before it finishes returns
     * false.
     */
    private static boolean shouldStart(boolean forced, DataType dataType) {
        boolean shouldStart = (forced || failedTypes.contains(dataType)) && !inProgressTypes.contains(dataType);
        if (shouldStart) {
            inProgressTypes.add(dataType);
        }
        return shouldStart;
    }

    private static void onSyncFinished(DataType dataType, Throwable error) {
        inProgressTypes.remove(dataType);
        // Removing the type here first means it is listed at most once in failedTypes after a
        // failure re-adds it.
        failedTypes.remove(dataType);
        if (error == null) {
            saveLastUpdateTime(dataType.type);
            updatedTypes.add(dataType);
            Logger.log("%s: Success", dataType.type);
        } else {
            failedTypes.add(dataType);
            Logger.log("%s: Failed", dataType.type);
        }
        // Sent after failures too, so receivers get it whether or not the download succeeded.
        BroadcastHelper.sendAction(DrabeLioApplication.getInstance(), DataEvent.DataDownloaded);
    }

    /**
     * Stores the current epoch milliseconds under key in the private lastTimeUpdates preferences;
     * commit writes synchronously on the calling thread.
     */
    public static void saveLastUpdateTime(String key) {
        Context context = DrabeLioApplication.getInstance();
        SharedPreferences sharedPref = context.getSharedPreferences("lastTimeUpdates", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(key, System.currentTimeMillis());
        editor.commit();
    }

    public static void syncAll(boolean forced) {

        // Nothing is synced or reset when no user is logged in.
        if (!DrabeLioApplication.isUserLoggedIn()) {
            return;
        }
        // A forced run also clears inProgressTypes, so every type starts again even if an earlier
        // task is still running.
        if (forced) {
            updatedTypes.clear();
            failedTypes.clear();
            inProgressTypes.clear();
        }
        // The profile is read once and shared by the sync calls below.
        UserProfile profile = DrabeLioApplication.getComponent().getUserRepository().getProfile();
        // Each call only launches an async task, so these calls return without waiting and the
        // tasks may finish in any order.
        syncAccountStatus(forced, profile);
        syncNotifications(forced);
        syncCheckInHistory(forced);
        syncRecentOrders(forced, profile);
        syncFavoriteOrders(forced, profile);
    }
}
