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

	/**
	 * Keeps the content view as tall as the part of the window the soft keyboard leaves visible,
	 * so the bottom of the screen stays reachable while the keyboard is open.
	 */
	public static void resizeForKeyboard(Activity activity) {
		final View content = activity.findViewById(android.R.id.content);
		if (content == null) {
			return;
		}
		content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			android.graphics.Rect visible = new android.graphics.Rect();
			content.getWindowVisibleDisplayFrame(visible);
			android.view.ViewGroup.LayoutParams params = content.getLayoutParams();
			int height = visible.bottom - visible.top;
			if (params != null && height > 0 && params.height != height) {
				params.height = height;
				content.requestLayout();
			}
		});
	}

	/**
	 * Opens the store page of the given package: the store app when one is installed, else the
	 * store's web page.
	 */
	public static void openAppPage(Context context, String packageName) {
		try {
			context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
					android.net.Uri.parse("market://details?id=" + packageName)));
		} catch (android.content.ActivityNotFoundException e) {
			context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
					android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	/**
	 * Thanks the user for a review answer with a short toast; nothing when the activity is gone.
	 */
	public static void showThanks(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		android.widget.Toast.makeText(activity, com.seltatix.apps.stock.R.string.app_review_thanks, android.widget.Toast.LENGTH_SHORT).show();
	}

	/**
	 * Readies an activity for a blocking dialog: the soft keyboard is put away first.
	 */
	public static void prepare(Activity activity) {
		beforeFinish(activity);
	}

	/**
	 * Converts density-independent pixels to pixels with the system's display density.
	 */
	public static int DpToPx(int dp) {
		return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Density-independent pixels to pixels, at the screen density of the system resources.
	 */
	public static int dpToPx(int dp) {
		return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * The activity's window size in pixels; the system screen size when there is no activity.
	 */
	public static android.graphics.Point getScreenSize(Activity activity) {
		android.util.DisplayMetrics metrics = activity != null
				? activity.getResources().getDisplayMetrics()
				: android.content.res.Resources.getSystem().getDisplayMetrics();
		return new android.graphics.Point(metrics.widthPixels, metrics.heightPixels);
	}
}
