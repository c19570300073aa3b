/*
 * Opens a Facebook page or an Instagram profile, preferring the installed app. It falls back to
 * the web when the app is missing or no activity accepts the intent.
 */
package app.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.attrs.ActivityNavigator;

public abstract class SocialIntents
{
	/**
	 * Picks the URL according to the installed Facebook app. A version code at or above the fixed
	 * threshold gets the facewebmodal link wrapping the mobile web address, and an older version
	 * gets the page-id link. With no app installed, the mobile web address is used.
	 */
	private static String getFacebookUrl(Activity activity, String pageId, String pageAddress)
	{
		PackageManager packMan = activity.getPackageManager();
		String facebookUrl = "https://m.facebook.com/" + pageAddress;

		try
		{
			PackageInfo facebookInfo = packMan.getPackageInfo("com.facebook.katana", 0);
			int facebookAppVersion = facebookInfo.versionCode;
			if (facebookAppVersion >= 3002850)
				return "fb://facewebmodal/f?href=" + facebookUrl;
			else
				return "fb://page/" + pageId;
		}
		catch (PackageManager.NameNotFoundException ignored) { }

		return facebookUrl;
	}

	public static void openFacebookPage(Activity activity, String pageId, String pageAddress)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String facebookUrl = getFacebookUrl(activity, pageId, pageAddress);
		intent.setData(Uri.parse(facebookUrl));

		try
		{
			ActivityNavigator.startActivityIntent(activity, intent);
		}
		catch (ActivityNotFoundException e)
		{
			// The retry uses the plain mobile web address. If this second attempt also throws, the
			// exception reaches the caller.
			intent.setData(Uri.parse("https://m.facebook.com/" + pageAddress));
			ActivityNavigator.startActivityIntent(activity, intent);
		}
	}

	public static void openInstagramProfile(Activity activity, String instagramId)
	{
		String instagramUrl = "http://instagram.com/_u/" + instagramId;
		String instagramBrowserUrl = "http://instagram.com/" + instagramId;
		Uri uri = Uri.parse(instagramUrl);
		Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
		likeIng.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Setting the package means only the Instagram app can take the intent. If it throws
		// ActivityNotFoundException, the fallback sends the plain profile URL to any handler,
		// without the package or the new-task flag.
		likeIng.setPackage("com.instagram.android");

		try
		{
			ActivityNavigator.startActivityIntent(activity, likeIng);
		}
		catch (ActivityNotFoundException e)
		{
			ActivityNavigator.startActivityIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(instagramBrowserUrl)));
		}
	}
}
