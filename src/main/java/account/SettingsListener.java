package account;

import com.seltatix.apps.stock.views.profile.settings.SettingsActivity;

/**
 * Injector of the settings screen; the activity component implements it.
 */
public interface SettingsListener {
    void onSettingsShown(SettingsActivity settingsActivity);
}
