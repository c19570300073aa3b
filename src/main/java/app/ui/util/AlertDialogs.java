/*
 * Builds and shows alert dialogs through a chain of overloads, each filling in a default and
 * passing the call on. showMessage adds no title, and showTitledMessage adds a null listener with
 * cancellable set to true. showConfirmMessage fixes the button label to "Okay", and
 * showCustomDialog builds and shows the dialog.
 */
package app.ui.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public abstract class AlertDialogs
{
	public static AlertDialog showMessage(Activity activity, String message)
	{
		return showTitledMessage(activity, message, null);
	}

	public static AlertDialog showTitledMessage(Activity activity, String message, String title)
	{
		return showConfirmMessage(activity, message, title, null, true);
	}

	public static AlertDialog showConfirmMessage(
			Activity activity,
			String message,
			String title,
			DialogInterface.OnClickListener close_listener,
			boolean cancellable)
	{
		return showCustomDialog(activity, message, title, "Okay", close_listener, cancellable);
	}

	public static AlertDialog showCustomDialog(
			Activity activity,
			String message,
			String title,
			String positive_button_title,
			DialogInterface.OnClickListener positive_button_listener,
			boolean cancellable)
	{
		// Returns null and shows nothing when there is no activity or it is finishing, so every
		// caller must handle a null result.
		if (activity == null || activity.isFinishing()) return null;

		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (title != null) builder.setTitle(title);
		builder.setMessage(message)
				.setPositiveButton(positive_button_title, positive_button_listener)
				.setCancelable(cancellable);

		final AlertDialog dialog = builder.show();

		return dialog;
	}
}
