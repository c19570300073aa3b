/*
 * Builds the email text field. It sets an email keyboard, and on each user edit it reports the
 * current text as a `LabelUserProperty` and then validates it. The base class's text watcher calls
 * `onTextChanged` only for edits after the first bind.
 */
package app.profile.form

import android.text.InputType
import com.google.android.material.textfield.TextInputLayout
import app.profile.FieldValidator
import app.resources2.ResourceIds2
import app.userproperties.LabelUserProperty
import app.userproperties.UserPropertyValue

class EmailFieldItem(
    email: String?,
    private val onPropertyChanged: (UserPropertyValue) -> Unit,
    clickable: Boolean = true,
    focusable: Boolean = true,
    hasEndIcon: Boolean = false
) : TextFieldItem(
    text = email,
    hintRes = ResourceIds2.emailHint,
    clickable = clickable,
    focusable = focusable,
    hasEndIcon = hasEndIcon
) {
    override fun configureInput(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    /**
     * The value is reported before validation, so invalid text still reaches `onPropertyChanged`.
     * Validation only sets or clears the error message under the field.
     */
    override fun onTextChanged(textInputLayout: TextInputLayout) {
        val v = textInputLayout.editText?.text?.toString() ?: ""
        onPropertyChanged(LabelUserProperty(v))

        val result = FieldValidator.validateEmail(v)

        textInputLayout.error = if(result.isValid) {
            null
        } else {
            textInputLayout.context.getString(ResourceIds2.invalidEmailError)
        }
    }
}
