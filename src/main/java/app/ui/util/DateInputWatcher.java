/*
 * Formats an EditText as the user types. A single leading digit above 1 gets a zero in front, and
 * a slash goes after the first two characters. While deleting, the slash-adding steps and the
 * cursor move are skipped, and text that starts with "/" is left alone. Each setText re-enters the
 * watcher, which then re-checks the new text.
 */
package app.ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DateInputWatcher implements TextWatcher
{
	private EditText editText;
	private int previousLength;

	public DateInputWatcher(EditText editText)
	{
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		previousLength = editText.getText().length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// reset the error on text change
		editText.setError(null);
	}

	private boolean isMonthDigit(char digit)
	{
		// A non-digit counts as 0 here, so only the digits 2 to 9 are treated as needing a leading
		// zero.
		int number = Character.isDigit(digit)
				? Integer.parseInt(String.valueOf(digit))
				: 0;
		return number <= 1;
	}

	private boolean containsDigit(String s)
	{
		return s.matches(".*\\d.*");
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		int length = editText.getText().length();
		boolean deleting = previousLength > length;

		if (!deleting || !editable.toString().startsWith("/"))
		{
			// A single character is expanded at once: a non-digit becomes "01/", and a digit from
			// 2 to 9 becomes, for example, "5" to "05/".
			if (editable.length() == 1 && !containsDigit(String.valueOf(editable.charAt(0))))
			{
				editText.setText("01/");
			}
			else if (editable.length() == 1 && !isMonthDigit(editable.charAt(0)))
			{
				editText.setText("0" + String.valueOf(editable.charAt(0)) + "/");
			}
			else if (editable.length() == 2 && String.valueOf(editable.charAt(editable.length() - 1)).equals("/"))
			{
				editText.setText("0" + editable);
			}
			else if (!deleting && editable.length() == 2 && !String.valueOf(editable.charAt(editable.length() - 1)).equals("/"))
			{
				editText.setText(editText.getText().toString() + "/");
			}
			else if (editable.length() == 3 && !String.valueOf(editable.charAt(editable.length() - 1)).equals("/") && !deleting)
			{
				editable.insert(2, "/");
				editText.setText(String.valueOf(editable));
			}
			else if (editable.length() > 3 && !isMonthDigit(editable.charAt(0)))
			{
				editText.setText("0" + editable);
			}

			if (!deleting)
				editText.setSelection(editText.getText().toString().length());
		}
	}
}
