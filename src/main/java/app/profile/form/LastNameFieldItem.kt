/*
 * Builds the last-name text field with a person-name keyboard. Each user edit is reported as a
 * `NameUserProperty` and checked with `FieldValidator.validateLastName`. The result picks one of
 * two error messages or none.
 */
package app.profile.form

import android.text.InputType
import com.google.android.material.textfield.TextInputLayout
import app.analytics.StringResourceIds
import app.model.InvalidValueError
import app.profile.FieldValidator
import app.resources2.ResourceIds2
import app.userproperties.NameUserProperty
import app.userproperties.UserPropertyValue

class LastNameFieldItem(
    lastName: String?,
    private val onPropertyChanged: (UserPropertyValue) -> Unit,
) : TextFieldItem(
    text = lastName,
    hintRes = ResourceIds2.lastNameHint
) {
    override fun configureInput(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }

    /**
     * The text is reported before validation, so invalid text still reaches `onPropertyChanged`.
     */
    override fun onTextChanged(textInputLayout: TextInputLayout) {
        val v = textInputLayout.editText?.text?.toString() ?: ""
        onPropertyChanged(NameUserProperty(v))
        val result = FieldValidator.validateLastName(v)
        textInputLayout.error = if(result.isValid) {
            null
        } else {
            // An `InvalidValueError` under the `NameUserProperty` key shows the invalid-name
            // message. Any other failure shows the last-name error.
            if(result.errors[NameUserProperty::class] == InvalidValueError) {
                textInputLayout.context.getString(StringResourceIds.invalidNameError)
            } else {
                textInputLayout.context.getString(StringResourceIds.lastNameError)
            }
        }
    }
}
