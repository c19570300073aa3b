package app.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's location settings, where the user turns location on.
 */
public abstract class LocationSettings
{
	public static void openSettings(Activity act)
	{
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

		try
		{
			act.startActivity(intent);
		}
		catch (ActivityNotFoundException ex)
		{
			act.startActivity(new Intent(Settings.ACTION_SETTINGS));
		}
	}
}
