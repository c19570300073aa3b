/*
 * Lets the user switch email and SMS marketing opt-ins and shows whether push notifications are
 * enabled. The user LiveData from UserSettingsViewModel sets the email (primaryToggle) and SMS
 * (tertiaryToggle) switches, and tapping either one sends a one-property update through
 * ProfileViewModel.updateUser2. On every resume, the push switch (secondaryToggle) is reset from
 * the system notification setting and reported back to UserSettingsViewModel. Tapping the push
 * switch opens the system settings.
 */
package com.seltatix.apps.stock.views.profile.settings

import android.os.Bundle
import androidx.activity.viewModels
import app.account.UserSettingsViewModel
import app.base.applyImmersiveMode
import user.UserState
import app.profile.ProfileViewModel
import app.resources2.ResourceIds2
import app.session.UserSession
import app.ui.binding2.SettingsFormBinding
import app.ui.util.NotificationUtils
import util.SystemSettings
import app.userproperties.MarketingOptInProperty
import app.userproperties.ImmutableUserProperties
import app.userproperties.SmsOptInProperty
import logging.Logger

class SettingsActivity : SettingsHiltBase() {
    private lateinit var binding: SettingsFormBinding
    /**
     * The field names are crossed with their types: profileViewModel is the UserSettingsViewModel
     * and settingsViewModel is the ProfileViewModel.
     */
    private val profileViewModel: UserSettingsViewModel by viewModels()
    private val settingsViewModel: ProfileViewModel by viewModels()

    private fun updateEmailOptIn(emailOptIn: Boolean) {
        // Each update wraps a single property, so email and SMS changes are sent separately.
        settingsViewModel.updateUser2(
            ImmutableUserProperties(
                MarketingOptInProperty(emailOptIn)
            )
        )
    }

    private fun updateSmsOptIn(smsOptIn: Boolean) {
        settingsViewModel.updateUser2(
            ImmutableUserProperties(
                SmsOptInProperty(smsOptIn)
            )
        )
    }

    private fun observeViewModels() {
        profileViewModel.getUserLiveData().observe(this) { option ->
            handleProfile(option)
        }

        settingsViewModel.loading.observe(this) { isLoading ->
            handlePushStatus(isLoading)
        }
    }

    private fun handleProfile(option: UserState) {
        val profile = option.user
        (profile as UserSession?)?.profileExtra?.let {
            Logger.instance.log("emailOptIn status: %s", it.emailOptIn)
            Logger.instance.log("smsOptIn status: %s", it.smsOptIn)
            setEmailOptInChecked(it.emailOptIn)
            setSmsOptInChecked(it.smsOptIn)
        }

    }

    private fun handlePushStatus(enabled: Boolean) {
        applyImmersiveMode(enabled)
    }

    private fun setupClickListeners() {
        // Whatever state this tap leaves on the push switch is overwritten in onResume from the
        // real system setting.
        binding.secondaryToggle.setOnClickListener { openSystemSettings() }
        binding.primaryToggle.setOnClickListener { onEmailToggled() }
        binding.tertiaryToggle.setOnClickListener { onSmsToggled() }
    }

    // --- Action handlers ---
    private fun openSystemSettings() = SystemSettings.open(this)
    /**
     * isChecked is read when the click is handled and is sent as the new opt-in value.
     */
    private fun onEmailToggled() = updateEmailOptIn(binding.primaryToggle.isChecked)
    private fun onSmsToggled() = updateSmsOptIn(binding.tertiaryToggle.isChecked)

    private fun setEmailOptInChecked(isEnabled: Boolean?) {
        // A null opt-in counts as off, and only an explicit true checks the switch.
        binding.primaryToggle.isChecked = isEnabled == true
    }

    private fun setSmsOptInChecked(isEnabled: Boolean?) {
        binding.tertiaryToggle.isChecked = isEnabled == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        title = getString(ResourceIds2.settingsTitle)
        setupClickListeners()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, including after openSystemSettings, so the
        // switch and the view model follow any change the user made in the system settings.
        binding.secondaryToggle.isChecked = NotificationUtils.areNotificationsEnabled(this)
        profileViewModel.updatePushNotifications(binding.secondaryToggle.isChecked)
    }
}
