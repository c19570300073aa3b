package settings;

import android.content.SharedPreferences;

/**
 * Lets callers obtain SharedPreferences without depending on the class that owns them.
 */
public interface PreferencesProvider {

    /**
     * Gets the Shared Preferences object
     */
    SharedPreferences getPreferences();
}
