/*
 * Builds a birth-date field that opens a date picker instead of taking typed text. The field text
 * is formatted as `MM/dd/yyyy`, and `bindView` shows an error when the stored date fails
 * `FieldValidator.validateBirthDate`. Clicks go from `TextFieldItem`'s listener to
 * `onFieldClicked`, which picks a starting date and opens `DatePickerHelper`. A picked date is
 * reported as a `DateTimeUserProperty` and written back into the field as text.
 */
package app.profile.form

import android.text.InputType
import android.view.View
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputLayout
import com.seltatix.apps.stock.utils.DateUtils
import app.analytics.StringResourceIds
import androidx.core.content.ContextCompat
import app.datepicker.DatePickerHelper
import app.logging.Logger
import app.profile.FieldValidator
import app.resources2.DrawableIds
import app.resources2.ResourceIds2
import app.ui.binding2.ProfileItemViewValueBinding
import app.userproperties.DateTimeUserProperty
import app.userproperties.UserPropertyValue
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DatePickerField(
    private var date: LocalDate?,
    private var editable: Boolean,
    private val onPropertyChanged: (UserPropertyValue) -> Unit,
) : TextFieldItem(
    text = date?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")),
    hintRes = ResourceIds2.birthDateHint,
    hasEndIcon = !editable,
    focusable = editable
){
    /**
     * The base bind runs first and sets focusability from `editable`. The lines after it turn
     * focus off again so the keyboard never opens and clicks reach the picker.
     */
    override fun bindView(view: View) {
        super.bindView(view)

        val itemBinding = ProfileItemViewValueBinding.bind(view)
        val value = itemBinding.profileItemViewValue
        value.isFocusable = false
        value.isFocusableInTouchMode = false

        // With no date, the error text is left as it is. Otherwise a valid date clears it and an
        // invalid one sets the birth-date error.
        date?.let {
            val result = FieldValidator.validateBirthDate(it.toJodaDate())

            if(result.isValid) {
                itemBinding.profileItemViewValueLayout.error = null
            } else {
                itemBinding.profileItemViewValueLayout.error = view.context.getString(ResourceIds2.invalidBirthDateError)
            }
        }
    }

    /**
     * The input type is `TYPE_NULL`, so the soft keyboard stays closed and the text only changes
     * through the picker. The end icon is marked activated only when the field is not editable.
     */
    override fun configureInput(textInputLayout: TextInputLayout) {
        textInputLayout.endIconDrawable = ContextCompat.getDrawable(textInputLayout.context, DrawableIds.endIcon)
        textInputLayout.setEndIconActivated(!editable)
        textInputLayout.editText?.inputType = InputType.TYPE_NULL
    }

    override fun onFieldClicked(textInputLayout: TextInputLayout) {
        // A non-editable field ignores clicks, so the picker never opens.
        if(!editable) return

        val defaultDateStr = textInputLayout.editText?.text?.toString() ?: ""

        // Falls back to today when the field text can't be parsed
        val defaultDate = if(defaultDateStr.isNotEmpty()) {
            try {
                LocalDate.parse(defaultDateStr, DateTimeFormatter.ofPattern("MM/dd/yyyy"))
            } catch (t: Throwable) {
                Logger.e(t)
                LocalDate.now()
            }
        } else {
            date ?: LocalDate.now()
        }

        // The listener's `date` parameter is the picked Joda date and hides the class field of the
        // same name. It is sent unchanged in `DateTimeUserProperty` and formatted as `MM/dd/yyyy`
        // for the field text.
        DatePickerHelper.showDatePicker(
            textInputLayout.context,
            listener = { _: DatePicker, date: org.joda.time.LocalDate ->
                val newDate = date.toDate()
                val dateStr = DateUtils.formatDate(newDate, "MM/dd/yyyy")
                onPropertyChanged(DateTimeUserProperty(date))
                textInputLayout.editText?.setText(dateStr)
            },
            title = StringResourceIds.datePickerTitle,
            date = defaultDate.toJodaDate()
        )
    }

}
