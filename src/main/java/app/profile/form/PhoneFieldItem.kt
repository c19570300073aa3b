/*
 * Builds the phone-number text field. `configureInput` limits the length, sets a phone keyboard
 * with a Done action, and adds US formatting as the user types. Each user edit is reported as a
 * `TextUserProperty` and checked with `FieldValidator.validatePhoneNumber`.
 */
package app.profile.form

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout
import app.profile.FieldValidator
import app.resources2.ResourceIds2
import app.userproperties.TextUserProperty
import app.userproperties.UserPropertyValue

class PhoneFieldItem(
    phoneNumber: String?,
    private val onPropertyChanged: (UserPropertyValue) -> Unit,
    focusable: Boolean,
    hasEndIcon: Boolean
) : TextFieldItem(
    text = phoneNumber,
    hintRes = ResourceIds2.phoneHint,
    focusable = focusable,
    hasEndIcon = hasEndIcon
) {
    override fun configureInput(textInputLayout: TextInputLayout) {
        // If the layout has no edit text, none of this setup is applied.
        textInputLayout.editText?.let { editText ->
            editText.filters = arrayOf(InputFilter.LengthFilter(14))
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            editText.inputType = InputType.TYPE_CLASS_PHONE
            // The formatting watcher inserts formatting characters into the text. Those characters
            // count toward the 14-character limit and also appear in the value sent to
            // `onTextChanged`.
            editText.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        }
    }

    override fun onTextChanged(textInputLayout: TextInputLayout) {
        val v = textInputLayout.editText?.text?.toString() ?: ""
        // The reported value is the formatted text as it appears in the field, not digits only.
        onPropertyChanged(TextUserProperty(v))

        val result = FieldValidator.validatePhoneNumber(v)

        textInputLayout.error = if(result.isValid) {
            null
        } else {
            textInputLayout.context.getString(ResourceIds2.invalidPhoneError)
        }
    }
}
