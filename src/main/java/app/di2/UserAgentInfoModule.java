package app.di2;

import android.content.Context;
import app.device.UserAgentInfo;
import ii.c_2;
import ii.d_2;

public abstract class UserAgentInfoModule implements d_2 {

    /**
     * Depends only on Context, so it can be built before the other providers.
     */
    public static UserAgentInfo provideUserAgentInfo(DeviceModule module, Context context) {
        return c_2.d(module.provideUserAgentInfo(context));
    }
}
