package app.cydavex;

import app.di.CydaVexConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import xk.z_2;

/** Factory providing the client built for Brite Verify. */
public abstract class CydaVexRetrofitModule implements Factory {

  /**
   * The factory combines the config with the supplied builder to produce the client.
   */
  public static z_2 provideRetrofit(
      CydaVexFactory factory, CydaVexConfig config, z_2.a_2 builder) {
    return (z_2) Preconditions.d(factory.createHttpClient(config, builder));
  }
}
