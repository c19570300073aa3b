/*
 * Builds the device config via NetworkModule2.provideNetworkConfig from a Context, UserAgentInfo
 * and the app config; the user agent and device ID header providers, and SessionModule, all take
 * it.
 */
package app.di2;

import android.content.Context;
import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import app.device.PunchhConfig;
import app.device.UserAgentInfo;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PunchhConfigModule implements Factory {

    public static PunchhConfig providePunchhConfig(NetworkModule2 module, Context context, UserAgentInfo userAgentInfo, ObfuscatedConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkConfig(context, userAgentInfo, config));
    }
}
