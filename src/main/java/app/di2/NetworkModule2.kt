package app.di2

import android.content.Context
import app.device.AppInfo
import app.device.DeviceIdProvider
import app.device.PunchhConfig
import app.device.UserAgentInfo
import app.resources2.ResourceIds2
import com.seltatix.apps.stock.utils.ObfuscatedConfig
import okhttp3.HttpUrl.Companion.toHttpUrl

class NetworkModule2 {
    fun provideNetworkConfig(
        context: Context, userAgentInfo: UserAgentInfo,
        apiConfiguration: ObfuscatedConfig,
    ): PunchhConfig {

        // Appends "/" before parsing so the base URL ends in a slash. toHttpUrl throws
        // IllegalArgumentException if the string is not a valid http or https URL.
        return PunchhConfig(
            (context.getString(ResourceIds2.resIdLowerC) + "/").toHttpUrl(),
            apiConfiguration.mapsKey,
            apiConfiguration.paymentKey,
            DeviceIdProvider.getDeviceId(context),
            userAgentInfo,
        )
    }

    /**
     * The app info is fixed in code, not read from the installed package.
     */
    fun provideUserAgentInfo(context: Context): UserAgentInfo {
        val appInfo = AppInfo(
            "com.example.ordering",
            "3.1.0",
            "1090"
        )

        return UserAgentInfo.Factory.create(context, appInfo)
    }
}
