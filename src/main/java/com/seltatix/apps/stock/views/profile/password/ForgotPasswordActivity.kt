/*
 * Requests a password reset email, and is reused for updating the password when launched with
 * isUpdatePassword. It validates the typed address locally before asking the shared profile view
 * model to reset. Progress and error dialogs follow that view model's LiveData. On success it
 * opens the confirmation screen and closes itself. In update mode the email field is locked and
 * filled from the loaded profile.
 */
package com.seltatix.apps.stock.views.profile.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.dashin.ordering.R
import app.profile.ProfileViewModel as AppProfileViewModel
import ue.ErrorDialogs
import if_.UserProperty
import nc.ForgotPasswordBinding
import rf.EmailProperty
import uf.ValidationError
import uf.ValidationResult
import wc.ProgressHelper
import ye.ValidationUtils
import java.io.Serializable

class ForgotPasswordActivity : BaseActivity() {
  companion object {
    private const val ARGUMENTS_KEY = "ARGUMENTS_KEY"

    @JvmStatic
    fun createIntent(context: Context, arguments: Arguments = Arguments(false)): Intent {
      return Intent(context, ForgotPasswordActivity::class.java).putExtra(
        ARGUMENTS_KEY,
        arguments
      )
    }
  }

  data class Arguments(val isUpdatePassword: Boolean) : Serializable

  private lateinit var binding: ForgotPasswordBinding
  private val viewModel: AppProfileViewModel by viewModels()


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ForgotPasswordBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar()

    // Null when started without this extra, which falls back to the forgot-password title and an
    // editable field.
    val arguments: Arguments? = intent.getSerializableExtra(ARGUMENTS_KEY) as Arguments?

    title = getString(
      if (arguments?.isUpdatePassword == true) R.string.profile_password_title else R.string.forgot_password_title
    )

    binding.emailInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

      override fun afterTextChanged(p0: Editable?) {
        // Clears any shown validation error as soon as the user edits the field.
        binding.emailInput.error = null
      }
    })

    binding.submitButton.setOnClickListener {
      if (isEmailValid()) {
        // Invalid input never reaches the view model; isEmailValid marks the field instead.
        viewModel.resetPassword(binding.emailInput.text.toString())
      }
    }

    binding.submitButton.isEnabled = true

    viewModel.isLoading().observe(this, { isLoading ->
      ProgressHelper.showProgress(this, isLoading)
    })

    viewModel.resetSent().observe(this, {
      startActivity(
        ForgotPasswordConfirmationActivity.createIntent(this)
      )
      finish()
    })

    // The error content is cast to String, and a null message shows no dialog.
    viewModel.errors().observe(this, { error ->
      (error.getContent() as String?)?.let { message ->
        ErrorDialogs.show(this@ForgotPasswordActivity, message)
      }
    })

    // The field is disabled, so the reset uses the address loaded from the profile rather than a
    // typed one.
    if (arguments?.isUpdatePassword == true) {
      binding.emailInput.isEnabled = false
      viewModel.emailLoaded().observe(this, { result ->
        result.data?.emailAddress?.let { binding.emailInput.setText(it) }
      })
    }
  }

  private fun isEmailValid(): Boolean {
    val validationResult = validateEmailInput()
    // The field shows the generic need-email string, not the ValidationError message built in
    // validateEmailInput.
    if (validationResult.errors.containsKey(EmailProperty::class)) {
      binding.emailInput.error =
        getString(R.string.authentication_validate_need_email)
    }

    return validationResult.isValid
  }


  /**
   * Wraps ValidationUtils.isValidEmail in a ValidationResult keyed by EmailProperty, which is the
   * key isEmailValid looks up.
   */
  private fun validateEmailInput(): ValidationResult<UserProperty> {
    val emailText = binding.emailInput.text.toString()

    // Validation logic using ValidationUtils
    return if (ValidationUtils.isValidEmail(emailText)) {
      ValidationResult.valid()
    } else {
      ValidationResult.invalid(
        EmailProperty::class, ValidationError(
          getString(R.string.forgot_password_invalid_email)
        )
      )
    }

  }
}
