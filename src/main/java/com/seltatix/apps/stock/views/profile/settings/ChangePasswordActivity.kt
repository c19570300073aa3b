/*
 * Shows a change-password screen. It inflates the view binding, sets it as content, sets up the
 * toolbar and sets the title; any other behaviour is inherited from BaseConfirmationActivity.
 */
package com.seltatix.apps.stock.views.profile.settings

import android.os.Bundle
import com.dashin.ordering.R
import databinding.ActivityChangePasswordBinding
import base.BaseConfirmationActivity

class ChangePasswordActivity : BaseConfirmationActivity() {

    private lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        title = getString(R.string.change_password)
    }

}
