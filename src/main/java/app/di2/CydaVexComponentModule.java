/*
 * Creates an AppComponent from a base URL, a token string and an OkHttpClient.Builder via
 * CydaVexModule; EmailVerifierModule then wraps the result.
 */
package app.di2;

import app.di.AppComponent;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public abstract class CydaVexComponentModule implements Factory {

    public static AppComponent provideCydaVexComponent(CydaVexModule module, String baseUrl, String token, OkHttpClient.Builder builder) {
        return Preconditions.checkNotNullFromProvides(module.createCydaVexComponent(baseUrl, token, builder));
    }
}
