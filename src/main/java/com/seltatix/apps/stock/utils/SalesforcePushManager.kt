/*
 * Singleton that sends a contact identity and a push opt-in choice to the Marketing Cloud SDK.
 * Each public method hands its work to SFMCSdk.requestSdk, and the callback passes a lambda taking
 * a PushModuleInterface to sdk.mp. All SDK changes happen inside those callbacks.
 */
package com.seltatix.apps.stock.utils

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import logging.Logger

object SalesforcePushManager {

    private fun applyContactKey(contactKey: String, email: String, sdk: SFMCSdk) {
        sdk.mp { pushModuleInterface ->
            updateContactIfChanged(contactKey, sdk, email, pushModuleInterface)
        }
    }

    private fun updateContactIfChanged(
        contactKey: String,
        sdk: SFMCSdk,
        email: String,
        pushModuleInterface: PushModuleInterface,
    ) {
        pushModuleInterface.pushMessageManager.isPushEnabled
        val currentContact = pushModuleInterface.moduleIdentity.profileId
        // Profile id and the sf_id and email attributes are written only when the module's current
        // profile id differs from contactKey, so a repeated call with the same key changes
        // nothing.
        if (currentContact != contactKey) {
            sdk.identity.setProfileId(contactKey)
            sdk.identity.setProfileAttribute("sf_id", contactKey)
            sdk.identity.setProfileAttribute("email", email)
            Logger.instance.log("setContactKey($contactKey) successfully updated.")
        }
    }

    private fun applyPushOptIn(optIn: Boolean, sdk: SFMCSdk) {
        sdk.mp { pushModuleInterface ->
            applyPushEnablement(optIn, pushModuleInterface)
        }
    }

    private fun applyPushEnablement(enabled: Boolean, pushModuleInterface: PushModuleInterface) {
        // true calls enablePush and false calls disablePush on the module's push message manager.
        if (enabled) pushModuleInterface.pushMessageManager.enablePush()
        else pushModuleInterface.pushMessageManager.disablePush()
    }


    fun setContactKey(contactKey: String, email: String) {
        SFMCSdk.requestSdk { sdk ->
            applyContactKey(contactKey, email, sdk)
        }
    }

    fun setPushOptIn(optIn: Boolean) {
        SFMCSdk.requestSdk { sdk ->
            applyPushOptIn(optIn, sdk)
        }
        // This log runs right after requestSdk is called, outside the callback, so it does not
        // show that the opt-in change was applied.
        Logger.instance.log("updatePushNotificationStatus() = $optIn and profile attribute for push_opted_in_transactional")
    }
}
