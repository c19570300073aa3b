/*
 * Regroups an EditText's text into blocks of four separated by spaces on each edit, then places
 * the cursor based on its recorded position.
 */
package app.ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CardNumberWatcher implements TextWatcher
{

	int cursorPosition = 0;
	int previousLength = 0;
	boolean deleting = false;

	EditText editText;

	public CardNumberWatcher(EditText editText)
	{
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
	{
		cursorPosition = editText.getSelectionEnd();
		previousLength = editText.getText().length();
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
	{

	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		String originalText = editText.getText().toString();
		String modifiedText = StringGrouping.groupWithSeparator(
				Validators.removeWhitespace(originalText),
				" ",
				4
		);

		deleting = previousLength > modifiedText.length();

		if (!originalText.equals(modifiedText))
		{
			// setText re-enters this watcher, so cursorPosition then holds the cursor as it stood
			// after the user's edit, and the placement below uses that value.
			editText.setText(modifiedText);

			if (cursorPosition == modifiedText.length() -1)
			{
				editText.setSelection(editText.getText().length());
			}
			else if (cursorPosition < modifiedText.length())
			{
				// Example: typing "9" at cursor 4 in "1234 5678" gives "1234 9567 8" with
				// cursorPosition 5. That is a multiple of 5, just past a separator, so the cursor
				// moves to 6, after the 9.
				if (cursorPosition % 5 == 0 && !deleting)
				{
					editText.setSelection(cursorPosition + 1);
				}
				else
				{
					editText.setSelection(cursorPosition);
				}
			}
			else
			{
				editText.setSelection(cursorPosition - 1);
			}
		}
	}
}
