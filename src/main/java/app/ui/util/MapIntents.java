/*
 * Opens a map app at a point with a labelled pin by sending a geo: URI in a view intent. If no app
 * can handle it, a toast is shown instead.
 */
package app.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public abstract class MapIntents
{
	public static void openMapDirections(Activity act, double latitude, double longitude, String targetName)
	{
		String uriBegin = "geo:" + latitude + "," + longitude;
		String query = latitude + "," + longitude + "(" + targetName + ")";
		String encodedQuery = Uri.encode(query);
		// Only the label query is percent-encoded, and the zoom is fixed at 16. For example, 1.5,
		// 2.5 and "Shop" give "geo:1.5,2.5?q=1.5%2C2.5(Shop)&z=16".
		String uriString = uriBegin + "?q=" + encodedQuery + "&z=" + 16;
		Uri uri = Uri.parse(uriString);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);

		try
		{
			act.startActivity(intent);
		}
		catch (ActivityNotFoundException ex)
		{
			Toast.makeText(act, "There is no application installed on your device to show direction.", Toast.LENGTH_SHORT).show();
		}
	}
}
