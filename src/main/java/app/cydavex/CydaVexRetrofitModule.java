/*
 * Supplies an OkHttpClient for dependency injection, built by CydaVexFactory from the config and
 * an OkHttpClient.Builder passed in.
 */
package app.cydavex;

import app.di.CydaVexConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/** Factory providing the client built for Brite Verify. */
public abstract class CydaVexRetrofitModule implements Factory {

  public static OkHttpClient provideRetrofit(
      CydaVexFactory factory, CydaVexConfig config, OkHttpClient.Builder builder) {
    // If the factory returns a null client, a NullPointerException is thrown here.
    return (OkHttpClient) Preconditions.checkNotNullFromProvides(factory.createHttpClient(config, builder));
  }
}
