/*
 * Collects and validates the guest checkout form inside a FrameLayout that inflates a
 * FormInputBinding into itself. Text watchers are attached once, on the first attach to a window:
 * one formats the phone field, two capitalize the name fields, and the rest clear each field's
 * error as its text changes. findFirstInvalidView runs every field check and sets errors on the
 * failing layouts. guestUser snapshots the current text of all four inputs. When the session is
 * authenticated, no validation happens.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import app.ordering.SessionManager
import app.basket3.CheckoutListener
import res.StringIds
import app.ui.binding2.FormInputBinding
import app.ui.util.AutoCapitalizeWatcher
import app.ui.util.ErrorClearingWatcher
import app.ui.util.Validators
import login.LoginModule

class CheckoutGuestLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {
    val binding = FormInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Formats digits as the user types, using US phone number conventions; it is attached to
     * nameInput, the field that validatePhone checks.
     */
    private val phoneFormatter = PhoneNumberFormattingTextWatcher("US")
    /**
     * onAttachedToWindow can run again after a detach, so this flag keeps the watchers from being
     * added twice and firing twice per edit.
     */
    private var textWatchersAdded = false

    /**
     * Exposes nameInput, the field that carries the phone formatter and is validated as a phone
     * number.
     */
    val phoneNumberEdit: EditText get() = binding.nameInput

    fun setListener(listener: CheckoutListener) {
        binding.setModel(listener)
    }

    /**
     * Built fresh on each read from passwordInput, phoneInput, emailInput and nameInput, passed in
     * that order.
     */
    val guestUser get() = CheckoutGuestUser(binding.passwordInput.text.toString(),
        binding.phoneInput.text.toString(),
        binding.emailInput.text.toString(),
        binding.nameInput.text.toString())

    fun findFirstInvalidView(): View? {
        // All four checks run even after one fails, so every invalid field shows its error; each
        // failure overwrites invalidView, so the result is the layout of the last failing check in
        // the order below, or null when all pass.
        var invalidView: View? = null

        // Signed-in users skip the form entirely, so no errors are set and null is returned.
        if (SessionManager.getInstance()?.isAuthenticated() == true)
            return null

        if (!validatePhone())
            invalidView = binding.nameLayout

        if (!validateEmail())
            invalidView = binding.emailLayout

        if (!validateLastName())
            invalidView = binding.phoneLayout

        if (!validateFirstName())
            invalidView = binding.passwordLayout

        return invalidView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!textWatchersAdded) {
            addTextWatchers()
            textWatchersAdded = true
        }
    }

    private fun addTextWatchers() {
        binding.nameInput.addTextChangedListener(phoneFormatter)

        // Auto-capitalize first character of first name and last name
        fun EditText.autoCapitalizeFirstCharacter() {
            addTextChangedListener(AutoCapitalizeWatcher(this))
        }

        binding.passwordInput.autoCapitalizeFirstCharacter()
        binding.phoneInput.autoCapitalizeFirstCharacter()

        binding.passwordInput.addTextChangedListener(
            ErrorClearingWatcher(binding.passwordLayout)
        )
        binding.phoneInput.addTextChangedListener(
            ErrorClearingWatcher(binding.phoneLayout)
        )
        binding.nameInput.addTextChangedListener(
            ErrorClearingWatcher(binding.nameLayout)
        )
        binding.emailInput.addTextChangedListener(
            ErrorClearingWatcher(binding.emailLayout)
        )
    }

    private fun validateEmail(): Boolean {
        val valid = Validators.isValidEmail(binding.emailInput.text.toString())

        if (!valid) {
            // An empty field gets the required message; non-empty text that fails the check gets
            // the invalid-format message.
            val error = if (binding.emailInput.text.isNullOrEmpty())
                context.getString(StringIds.MSG_EMAILREQUIRED) else
                context.getString(StringIds.MSG_INVALIDEMAIL)

            binding.emailLayout.error = error
        }

        return valid
    }

    private fun validateFirstName(): Boolean {
        val valid = Validators.containsWordCharacter(binding.passwordInput.text.toString())
        if (!valid) binding.passwordLayout.error = context.getString(StringIds.MSG_FIRSTNAME)


        return valid
    }

    private fun validateLastName(): Boolean {
        val valid = Validators.containsWordCharacter(binding.phoneInput.text.toString())
        if (!valid) binding.phoneLayout.error = context.getString(StringIds.MSG_LASTNAME)

        return valid
    }

    private fun validatePhone(): Boolean {
        // The expected length comes from the login module's validation rules instead of a value
        // written here.
        val valid = Validators.isPhoneNumberOfLength(binding.nameInput.text.toString(),
            LoginModule.dependencies.validationRules.phoneNumberLength)

        if (!valid) {
            val error = if (binding.nameInput.text.isNullOrEmpty())
                context.getString(StringIds.MSG_MOBILEPHONEREQUIRED) else
                context.getString(StringIds.MSG_INVALIDMOBILEPHONE)

            binding.nameLayout.error = error
        }

        return valid
    }
}
