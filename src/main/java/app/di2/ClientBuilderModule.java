package app.di2;

import android.content.Context;
import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import ii.c_2;
import ii.d_2;
import xk.z_2;

public abstract class ClientBuilderModule implements d_2 {

    /**
     * Returns a builder, not a client; OkHttpClientModule and BasicOkHttpClientModule each take
     * one.
     */
    public static z_2.a_2 provideClientBuilder(ConfigModule module, Context context, ObfuscatedConfig config) {
        return c_2.d(module.provideHttpClientBuilder(context, config));
    }
}
