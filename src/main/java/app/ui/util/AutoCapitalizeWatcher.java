/*
 * Keeps the first character of an EditText upper case without losing the cursor. onTextChanged
 * records the target cursor position, and afterTextChanged rewrites the text when needed and
 * restores that position.
 */
package app.ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class AutoCapitalizeWatcher implements TextWatcher {
    int selection = 0;
    int previousLength = 0;
    boolean selfChanging = false;
    int changeStart = 0;
    EditText editText;

    public AutoCapitalizeWatcher(EditText editText) {
        this.editText = editText;
    }

    private String capitalizeFirst(String input) {
        if (input == null || input.length() <= 0) {
            return input;
        }
        String firstCharacter = input.substring(0, 1).toUpperCase();
        if (input.length() <= 1) {
            return firstCharacter;
        }
        return firstCharacter + input.substring(1, input.length());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String originalText = editText.getText().toString();
        String capitalized = capitalizeFirst(originalText);

        if (!capitalized.equals(originalText)) {
            // setText re-enters this watcher. The flag makes onTextChanged skip once, so the
            // selection from the user's edit is kept. The second afterTextChanged then finds the
            // text already capitalized, so it does not loop.
            selfChanging = true;
            editText.setText(capitalized);
            editText.setSelection(selection);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        changeStart = start;
        previousLength = editText.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (selfChanging) {
            selfChanging = false;
            return;
        } else if (changeStart == 1 && start == 0) {
            selection = start;
        } else {
            // The cursor goes after the inserted text. Typing "a" into an empty field gives start
            // 0 and count 1, so selection is 1, just after "A".
            selection = start + count;
        }
    }
}
