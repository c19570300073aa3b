/*
 * Supplies the CydaVexApi for dependency injection by passing the config and an OkHttpClient to
 * CydaVexFactory.createCydaVexApi.
 */
package app.cydavex;

import com.seltatix.libs.cydavex.network.CydaVexApi;

import app.di.CydaVexConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/** Factory providing a Brite Verify API object. */
public abstract class CydaVexApiModule implements Factory {
  public static CydaVexApi provideCydaVexApi(
      CydaVexFactory factory, CydaVexConfig config, OkHttpClient retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the factory returns null, so
    // dependents never receive a null API.
    return (CydaVexApi) Preconditions.checkNotNullFromProvides(factory.createCydaVexApi(config, retrofit));
  }
}
