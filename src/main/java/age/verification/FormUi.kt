/*
 * Extension functions that connect the checkout form binding to age verification: one turns the
 * inputs into AgeVerificationFormData, and another shows a FormValidationResult on the form's
 * layouts. The rest are small view helpers for visibility, text-change callbacks, IME actions,
 * hiding the keyboard and tinting drawables. showValidationErrors applies each field's error
 * through showError. It then calls updateDividerHeight, so the divider height always tracks the
 * latest result. The functions keep no state between calls.
 */
package age.verification

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.res.ColorIds
import app.ui.binding2.CheckoutFormBinding
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * A missing text becomes an empty string. With no date picked, both date fields are null;
 * otherwise the one Calendar is formatted twice, as a US date and as an ISO date. The arguments
 * are positional, so their order must match the AgeVerificationFormData constructor.
 */
internal fun CheckoutFormBinding.collectFormData(dateOfBirth: Calendar?): AgeVerificationFormData {
  return AgeVerificationFormData(
    phoneNumberInput.text?.toString().orEmpty(),
    firstNameInput.text?.toString().orEmpty(),
    lastNameInput.text?.toString().orEmpty(),
    dateOfBirth?.let(AgeDateFormatter::formatUsDate),
    dateOfBirth?.let(AgeDateFormatter::formatIsoDate),
    address1Input.text?.toString().orEmpty(),
    cityInput.text?.toString().orEmpty(),
    stateInput.text?.toString().orEmpty(),
    zipCodeInput.text?.toString().orEmpty()
  )
}

internal fun CheckoutFormBinding.showValidationErrors(result: FormValidationResult) {
  phoneNumberLayout.showError(result.phoneNumberError)
  firstNameLayout.showError(result.firstNameError)
  lastNameLayout.showError(result.lastNameError)
  // The date layout enters its error state if either date message exists. When only the age
  // message exists, its error text is a single space: the field shows error styling, and the
  // readable message goes to the separate dateOfBirthAgeError view.
  if (result.dateOfBirthError != null || result.dateOfBirthAgeError != null) {
    dateOfBirthLayout.error = result.dateOfBirthError ?: " "
    dateOfBirthLayout.isErrorEnabled = true
  } else {
    dateOfBirthLayout.isErrorEnabled = false
  }
  // The let block ends with show(), which returns Unit rather than null, so the elvis branch runs
  // only when there is no age error.
  result.dateOfBirthAgeError?.let {
    dateOfBirthAgeError.text = it
    dateOfBirthAgeError.show()
  } ?: dateOfBirthAgeError.hide()
  address1Layout.showError(result.address1Error)
  cityLayout.showError(result.cityError)
  stateLayout.showError(result.stateError)
  zipCodeLayout.showError(result.zipCodeError)
  updateDividerHeight(result)
}

internal fun View.show() {
  visibility = View.VISIBLE
}

internal fun View.hide() {
  visibility = View.GONE
}

/**
 * The callback fires after every edit and receives no text, so callers must read the field
 * themselves. If the layout has no EditText, no listener is registered.
 */
internal fun TextInputLayout.addTextChangedCallback(callback: () -> Unit) {
  editText?.addTextChangedListener(
    object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) = Unit

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) = Unit

      override fun afterTextChanged(s: Editable?) {
        callback()
      }
    }
  )
}

/**
 * The default handlers return false, so the action is not consumed and normal IME handling goes
 * on. Any other action ID also returns false.
 */
internal fun EditText.setImeActions(
  onNext: () -> Boolean = { false },
  onDone: () -> Boolean = { false }
) {
  setOnEditorActionListener { _, actionId, _ ->
    when (actionId) {
      EditorInfo.IME_ACTION_NEXT -> onNext()
      EditorInfo.IME_ACTION_DONE -> onDone()
      else -> false
    }
  }
}

internal fun View.hideKeyboard() {
  // If the service lookup yields null, nothing happens. The window token comes from this view, so
  // the view must be attached.
  val imm = context.getSystemService(InputMethodManager::class.java)
  imm?.hideSoftInputFromWindow(windowToken, 0)
}

internal fun Activity.tintDrawable(
  drawable: Drawable?
): Drawable? {
  // mutate() keeps the tint off other drawables that share the same state. A null drawable returns
  // null.
  return drawable?.let {
    val tint = ContextCompat.getColor(this, ColorIds.tintColor)
    DrawableCompat.wrap(it.mutate()).apply {
      DrawableCompat.setTint(this, tint)
    }
  }
}

/**
 * Disabling the error both clears the shown message and removes the layout's error styling.
 */
private fun TextInputLayout.showError(errorText: String?) {
  if (errorText != null) {
    error = errorText
    isErrorEnabled = true
  } else {
    isErrorEnabled = false
  }
}

private fun CheckoutFormBinding.updateDividerHeight(result: FormValidationResult) {
  // Only city, state and ZIP errors widen the divider. For example, at density 2.0 an error gives
  // 64dp × 2 = 128px, and no error gives 8dp × 2 = 16px.
  val hasAnyError = result.cityError != null || result.stateError != null || result.zipCodeError != null
  val heightDp = if (hasAnyError) 64f else 8f
  val density = root.context.resources.displayMetrics.density
  val heightPx = (heightDp * density).toInt()
  val params = dividerView.layoutParams
  params?.height = heightPx
  // The params are reassigned and a layout is requested so that the new height takes effect.
  dividerView.layoutParams = params
  dividerView.requestLayout()
}
