package app.di2;

import android.content.Context;
import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import app.device.PunchhConfig;
import app.device.UserAgentInfo;
import ii.c_2;
import ii.d_2;

public abstract class PunchhConfigModule implements d_2 {

    /**
     * Needs UserAgentInfo first; the resulting config feeds the user agent and device ID header
     * providers.
     */
    public static PunchhConfig providePunchhConfig(DeviceModule module, Context context, UserAgentInfo userAgentInfo, ObfuscatedConfig config) {
        return c_2.d(module.provideNetworkConfig(context, userAgentInfo, config));
    }
}
