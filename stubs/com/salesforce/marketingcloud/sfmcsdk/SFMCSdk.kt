// Stand-in for the Salesforce Marketing Cloud SDK (not served): the members the app calls.
// There is no Marketing Cloud here: the SDK lives in memory. Identity and push settings are kept,
// events are logged through Timber and sent nowhere, and the inbox holds no messages.
package com.salesforce.marketingcloud.sfmcsdk

import android.app.Application
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import timber.log.Timber

class SFMCSdk private constructor(private val config: SFMCSdkModuleConfig?) {

    val identity = Identity()

    private val push = PushModuleInterface(identity, config?.pushModuleConfig?.marketingCloudServerUrl)

    fun mp(ready: (PushModuleInterface) -> Unit) = ready(push)

    companion object {
        private var instance: SFMCSdk? = null
        private val waiting = mutableListOf<(SFMCSdk) -> Unit>()

        /** Local set-up only; reports InitializationStatus.SUCCESS. */
        @JvmStatic
        fun configure(
            context: Application,
            config: SFMCSdkModuleConfig,
            listener: (InitializationStatus) -> Unit = {},
        ) {
            val sdk = synchronized(this) { SFMCSdk(config).also { instance = it } }
            listener(InitializationStatus(InitializationStatus.SUCCESS))
            val pending = synchronized(this) { waiting.toList().also { waiting.clear() } }
            pending.forEach { it(sdk) }
        }

        /** Hands the SDK over at once when configured, otherwise once configure has run. */
        @JvmStatic
        fun requestSdk(ready: (SFMCSdk) -> Unit) {
            val sdk = synchronized(this) { instance ?: null.also { waiting.add(ready) } }
            if (sdk != null) ready(sdk)
        }

        @JvmStatic
        fun track(vararg events: Event?) {
            events.filterNotNull().forEach { Timber.d("SFMC event %s %s", it.name, it.attributes) }
        }
    }
}

class InitializationStatus(val status: Int) {
    companion object {
        const val SUCCESS = 1
        const val FAILURE = -1
    }
}

class Identity {
    var profileId: String? = null
        private set
    private val attributes = mutableMapOf<String, String>()

    fun setProfileId(profileId: String) {
        this.profileId = profileId
    }

    fun setProfileAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun getProfileAttributes(): Map<String, String> = attributes.toMap()
}

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): SFMCSdkModuleConfig =
            Builder().apply(block).let { SFMCSdkModuleConfig(it.pushModuleConfig) }
    }
}
