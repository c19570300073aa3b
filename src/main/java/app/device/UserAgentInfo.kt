/*
 * Builds a user agent string from app and device details. create reads the manufacturer, model, OS
 * release and formatted screen density and passes them to build, which formats them. The private
 * constructor leaves these factories as the only way to get an instance.
 */
package app.device

import android.content.Context
import android.os.Build

class UserAgentInfo private constructor(val userAgent: String) {

    companion object Factory {
        fun create(
            context: Context,
            appInfo: AppInfo
        ) = with (context) {
            build(
                DeviceInfo(
                    manufacturer = Build.MANUFACTURER,
                    model = Build.MODEL,
                    osVersion = Build.VERSION.RELEASE,
                    screenDensity = DensityFormatter(resources.displayMetrics.density)
                ), appInfo
            )
        }
        fun build(
            device: DeviceInfo,
            appInfo: AppInfo
        ) = UserAgentInfo(
            "${appInfo.appName}/${appInfo.appVersionName}/${appInfo.appBuildNumber}" +
                    "(${device.os};" +
                    "${device.manufacturer};" +
                    "${device.model};" +
                    "${device.osVersion};" +
                    device.screenDensity +
                    ")"
        )
    }
}
