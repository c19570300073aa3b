package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class DimensionUtils
{
	/**
	 * Hides the soft keyboard from the activity's focused view before the activity finishes.
	 */
	public static void beforeFinish(Activity activity) {
		View focused = activity.getCurrentFocus();
		if (focused != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
			}
		}
	}
}
