/*
 * Confirmation screen opened after a reset request succeeds: it inflates its layout, sets up the
 * toolbar and sets its title. createIntent builds a launch intent that carries no extras.
 */
package com.seltatix.apps.stock.views.profile.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dashin.ordering.R
import fi.BaseConfirmationActivity
import nc.ForgotPasswordConfirmationBinding

class ForgotPasswordConfirmationActivity : BaseConfirmationActivity() {
  companion object {
    @JvmStatic
    fun createIntent(context: Context): Intent {
      return Intent(context, ForgotPasswordConfirmationActivity::class.java)
    }
  }

  private lateinit var binding: ForgotPasswordConfirmationBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ForgotPasswordConfirmationBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar()

    title = getString(R.string.forgot_password_title_text)
  }
}
