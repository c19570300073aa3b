/*
 * Static helpers that send intents through the app-local LocalBroadcaster and unregister receivers
 * kept in a shared static list. Receivers are held by weak reference. unregisterAll unregisters
 * each one still alive, then empties the list.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import broadcast.LocalBroadcaster;

import db.DataEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

abstract public class BroadcastHelper {
	private static ArrayList receivers = new ArrayList<WeakReference<BroadcastReceiver>>();

	public static void sendBroadcast(final Context context, final Intent intent) {
		LocalBroadcaster.getInstance(context).sendBroadcast(intent);
	}

	public static void sendAction(final Context context, final DataEvent event) {
		// The event's val string becomes the intent action that receivers filter on.
		final Intent intent = new Intent(event.val);
		LocalBroadcaster.getInstance(context).sendBroadcast(intent);
	}

	public static void unregisterAll(final Context context) {
		for (Object receiverRef : receivers) {
			WeakReference<BroadcastReceiver> reference = (WeakReference<BroadcastReceiver>) receiverRef;
			if (reference != null) {
				final BroadcastReceiver receiver = reference.get();
				if (receiver != null) {
					LocalBroadcaster.getInstance(context).unregisterReceiver(receiver);
				}
			}
		}
		// The list is cleared after the loop, so entries whose receivers were already collected
		// are dropped as well.
		receivers.clear();
	}
}
