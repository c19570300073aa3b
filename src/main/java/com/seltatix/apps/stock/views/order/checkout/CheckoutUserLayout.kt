/*
 * A FrameLayout that inflates a data-bound form showing a user's first name, last name, email and
 * phone, with only the phone field editable. bindUser fills the fields and makes the root layout
 * visible. Attaching to the window puts a formatter and a validation watcher on the phone input
 * and blocks typing in the other three fields. validatePhone checks the phone text's length
 * against the login validation rules and sets or clears the error on the phone layout;
 * findFirstInvalidView reuses it.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.location2.UserProfile
import app.basket3.CheckoutListener
import com.seltatix.apps.stock.R
import app.ui.binding2.FormBinding
import com.seltatix.apps.stock.utils.PhoneNumberUtils2
import login.LoginModule
import app.ui.util.Validators

import java.util.Locale

class CheckoutUserLayout(
    context: Context, attributeSet: AttributeSet?, defStyleAttr: Int,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    // Constructors

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    // Properties

    private val phoneFormatter = PhoneNumberFormattingTextWatcher("US")

    /**
     * Passing true attaches the inflated layout to this view as its child.
     */
    val binding = DataBindingUtil.inflate<FormBinding>(
        LayoutInflater.from(context),
        R.layout.checkout_user_layout,
        this,
        true
    )

    // Methods

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindListeners()
    }

    // Methods

    fun setListener(listener: CheckoutListener) {
        // The listener is handed to the binding as its view model variable.
        binding.setViewModel(listener)
    }

    fun bindUser(user: UserProfile) {
        binding.rootLayout.visibility = View.VISIBLE
        binding.firstInput.setText(user.firstName)
        binding.secondInput.setText(user.lastName)
        binding.thirdInput.setText(user.emailAddress)
        // The country code is stripped before formatting for the device's default country, while
        // typed input is formatted with US rules.
        binding.fourthInput.setText(
            PhoneNumberUtils.formatNumber(
                PhoneNumberUtils2.stripCountryCode(user.contactNumber),
                Locale.getDefault().country
            )
        )
    }

    fun getPhoneNumber(): String {
        // The !! throws if the input's text is null.
        return binding.fourthInput.text!!.toString()
    }

    fun getPhoneNumberEdit() : EditText{
        return binding.fourthInput
    }

    /**
     * Only the phone is checked. The method returns the surrounding layout rather than the input,
     * or null when the phone is valid, and it also sets or clears the error as a side effect.
     */
    fun findFirstInvalidView(): View? {
        return when {
            !validatePhone() -> binding.fourthLayout
            else -> null
        }
    }

    private fun bindListeners() {
        with(binding.fourthInput) {
            addTextChangedListener(phoneFormatter)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // The phone is checked again after every edit, so the error message follows
                    // what the user types.
                    validatePhone()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })
        }

        with(binding) {
            // A null key listener stops keyboard input, leaving these fields read-only.
            firstInput.keyListener = null
            secondInput.keyListener = null
            thirdInput.keyListener = null
        }
    }

    private fun validatePhone(): Boolean {
        val valid =
            Validators.isPhoneNumberOfLength(
                binding.fourthInput.text.toString(),
                LoginModule.dependencies.validationRules.phoneNumberLength
            )

        // An invalid non-empty entry shows the invalid message and an empty one shows the required
        // message. A valid entry clears the error.
        if (!valid) binding.fourthLayout.error =
            if (binding.fourthInput.text?.isNotEmpty() == true) context.getString(
                R.string.checkout_phone_invalid
            ) else context.getString(R.string.checkout_phone_required)
        else binding.fourthLayout.error = null

        return valid
    }
}
