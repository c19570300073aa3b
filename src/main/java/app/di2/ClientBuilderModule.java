/*
 * Produces the OkHttpClient.Builder from a Context and the app config through ConfigModule;
 * BasicOkHttpClientModule, OkHttpClientModule and CydaVexComponentModule each take a builder.
 */
package app.di2;

import android.content.Context;
import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public abstract class ClientBuilderModule implements Factory {

    public static OkHttpClient.Builder provideClientBuilder(ConfigModule module, Context context, ObfuscatedConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideHttpClientBuilder(context, config));
    }
}
