// Stand-in for the Salesforce Marketing Cloud SDK (not served): the push module, held in memory.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import android.graphics.Typeface
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.Identity

class PushModuleInterface(identity: Identity, serverUrl: String? = null) {
    val pushMessageManager = PushMessageManager()
    val moduleIdentity = ModuleIdentity(identity)
    val inAppMessageManager = InAppMessageManager()
    val inboxMessageManager = InboxMessageManager(identity, serverUrl)
}

class PushMessageManager {
    var isPushEnabled: Boolean = false
        private set

    /**
     * Only a local flag is set in this stub, whereas in the SDK, enabling push also updates the
     * device's registration with Marketing Cloud.
     */
    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }
}

/** The push module's view of the SDK identity. */
class ModuleIdentity(private val identity: Identity) {
    val profileId: String?
        get() = identity.profileId
}

class InAppMessageManager {
    var typeface: Typeface? = null
        private set
    var statusBarColor: Int = 0
        private set

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    fun setStatusBarColor(color: Int) {
        statusBarColor = color
    }
}
