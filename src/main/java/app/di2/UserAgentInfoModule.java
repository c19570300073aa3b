/*
 * Builds UserAgentInfo from a Context via NetworkModule2; ApiClientModule and NetworkModule2's
 * device config both take it.
 */
package app.di2;

import android.content.Context;
import app.device.UserAgentInfo;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class UserAgentInfoModule implements Factory {

    public static UserAgentInfo provideUserAgentInfo(NetworkModule2 module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideUserAgentInfo(context));
    }
}
