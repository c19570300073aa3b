/*
 * Reports whether the user currently allows notifications from this app, using
 * NotificationManagerCompat.
 */
package app.ui.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public abstract class NotificationUtils
{
	public static boolean areNotificationsEnabled(Context context) {
		return NotificationManagerCompat.from(context).areNotificationsEnabled();
	}
}
