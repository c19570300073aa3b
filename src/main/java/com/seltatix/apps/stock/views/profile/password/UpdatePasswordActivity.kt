/*
 * Lets the user change their password. Edits clear the field errors. The update button checks that
 * the current password is filled in and runs the new password through PasswordValidator; only when
 * both pass are the two passwords sent to the view model. The view model's progress, success and
 * error LiveData then drive a progress indicator, a success dialog that closes the screen, or an
 * error on the current-password field. onCreate must inflate the binding before any other method
 * touches it.
 */
package com.seltatix.apps.stock.views.profile.password

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.dashin.ordering.R
import databinding.ActivityUpdatePasswordBinding
import app.profile.ProfileViewModel as AppProfileViewModel
import com.seltatix.apps.stock.views.profile.user.PropertyValidators
import api.AuthResult
import api.UserProperty
import properties.CurrentPasswordProperty
import properties.NewPasswordProperty
import properties.UserPropertyUpdate
import validators.PasswordValidator
import validation.ValidationResult
import dialogs.ErrorDialogs
import progress.ProgressHelper
import events.Event

class UpdatePasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityUpdatePasswordBinding
    /**
     * The viewModels() delegate scopes this view model to the activity, so it survives
     * configuration changes.
     */
    private val viewModel: AppProfileViewModel by viewModels()

    /**
     * Only the new password goes through PasswordValidator; the current password is only checked
     * for emptiness in attemptUpdate.
     */
    private fun validatePassword() = validateNewPassword()

    private fun validateNewPassword(): ValidationResult<UserProperty> {
        val rawValue = binding.newPasswordInput.text.toString()
        return PasswordValidator.validate(rawValue)
    }

    /**
     * Reads both fields at call time and bundles them into one UserPropertyUpdate, which
     * attemptUpdate passes straight to updateUser.
     */
    private fun buildUserProperties(): AuthResult {
        val oldPwd = binding.currentPasswordInput.text.toString()
        val newPwd = binding.newPasswordInput.text.toString()

        return UserPropertyUpdate(
             CurrentPasswordProperty(oldPwd),
             NewPasswordProperty(newPwd)
        )
    }

    private fun showProgress(isLoading: Boolean) {
        ProgressHelper.setVisible(this, isLoading)
    }

    /**
     * The event argument is never read, so every success emission shows the dialog;
     * setCancelable(false) leaves the OK button as the only way out.
     */
    private fun showSuccessDialog(value: Event<Boolean>) {
        AlertDialog.Builder(this)
            .setTitle(R.string.update_password_success_title)
            .setMessage(R.string.update_password_success_message)
            .setPositiveButton(R.string.confirmationOkay, ::onSuccessConfirmed)
            .setCancelable(false)
            .show()
    }

    private fun onSuccessConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Finishing after the dismiss returns the user to the previous screen.
        finish()
    }

    /**
     * If the text equals the incorrect-password string, a field message replaces it and no dialog
     * appears. Otherwise the raw text goes on the field and into a dialog, with the generic
     * message used when the text is null.
     */
    private fun handleUpdateError(message: Event<String>) {
        val text = message.getContent()
        if (text == getString(R.string.incorrect_password_error)) {
            binding.currentPasswordLayout.error = getString(R.string.update_password_incorrect_password)
        } else {
            binding.currentPasswordLayout.error = text
            ErrorDialogs.show(this, text ?: getString(R.string.changePasswordGenericErrorMessage))
        }
    }

    /**
     * Both checks run before the decision, so both fields can show errors at once. For example, an
     * empty current password with a valid new one sets the current-field error, clears the
     * new-field error and sends nothing.
     */
    private fun attemptUpdate() {
        val passwordValidation = validatePassword()
        val oldPwdEmpty = binding.currentPasswordInput.text.toString().isEmpty()
        if (oldPwdEmpty) binding.currentPasswordLayout.error = getString(R.string.empty_password)

        // A missing entry gives null, which clears any earlier error on the new-password field.
        val passwordRuleError = passwordValidation.errors[CurrentPasswordProperty::class]
        binding.newPasswordLayout.error = passwordRuleError?.let {
            PropertyValidators.errorMessage(this, it)
        }

        if (passwordValidation.isValid && !oldPwdEmpty) {
            val properties = buildUserProperties()
            viewModel.updateUser(properties)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        title = getString(R.string.change_password_title)

        // Clearing the error on each edit removes a stale message left by attemptUpdate or
        // handleUpdateError as soon as the user types.
        binding.currentPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.currentPasswordLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.newPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.newPasswordLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.updateButton.setOnClickListener {
            attemptUpdate()
        }

        // These observers are bound to this activity's lifecycle, so LiveData delivers only while
        // it is started and drops them on destroy.
        viewModel.progress.observe(this) {
            showProgress(it)
        }

        viewModel.success.observe(this) {
            showSuccessDialog(it)
        }

        viewModel.error.observe(this) {
            handleUpdateError(it)
        }
    }

    companion object
}
