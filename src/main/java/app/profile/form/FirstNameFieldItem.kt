/*
 * Builds the first-name text field with a person-name keyboard. Each user edit is reported as an
 * `IdUserProperty` and then checked with `FieldValidator.validateFirstName`. Failures split into
 * two messages, depending on which error the validator records under `IdUserProperty`.
 */
package app.profile.form

import android.text.InputType
import com.google.android.material.textfield.TextInputLayout
import app.analytics.StringResourceIds
import app.model.InvalidValueError
import app.profile.FieldValidator
import app.resources2.ResourceIds2
import app.userproperties.IdUserProperty
import app.userproperties.UserPropertyValue

class FirstNameFieldItem(
    firstName: String?,
    private val onPropertyChanged: (UserPropertyValue) -> Unit,
) : TextFieldItem(
    text = firstName,
    hintRes = ResourceIds2.firstNameHint
) {
    override fun configureInput(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }

    /**
     * The text is reported before validation, so invalid text is still passed on.
     */
    override fun onTextChanged(textInputLayout: TextInputLayout) {
        val v = textInputLayout.editText?.text?.toString() ?: ""
        onPropertyChanged(IdUserProperty(v))
        val result = FieldValidator.validateFirstName(v)
        textInputLayout.error = if(result.isValid) {
            null
        } else {
            // Only an `InvalidValueError` stored under the `IdUserProperty` key gives the
            // invalid-name message. Any other failure, including a missing entry, shows the
            // first-name error.
            if(result.errors[IdUserProperty::class] == InvalidValueError) {
                textInputLayout.context.getString(StringResourceIds.invalidNameError)
            } else {
                textInputLayout.context.getString(StringResourceIds.firstNameError)
            }
        }
    }
}
