package app.di;

import app.cydavex.CydaVexApiModule;
import app.cydavex.CydaVexFactory;
import app.cydavex.CydaVexRepositoryModule;
import app.cydavex.CydaVexRetrofitModule;

import com.seltatix.libs.cydavex.network.CydaVexApi;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Generated-style implementation of {@link AppComponent}.
 */
public abstract class DaggerAppComponent {

  public static AppComponent.Builder builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements AppComponent.Builder {
    private CydaVexConfig module;

    private OkHttpClient.Builder httpConfig;

    @Override
    public AppComponent build() {
      // Both values are checked here, so build() catches a setter that was never called.
      Preconditions.checkBuilderRequirement(this.module, CydaVexConfig.class);
      Preconditions.checkBuilderRequirement(this.httpConfig, OkHttpClient.Builder.class);
      // Each component gets its own CydaVexFactory. The config and HTTP builder passed in are
      // shared by everything it creates.
      return new ComponentImpl(new CydaVexFactory(), this.module, this.httpConfig);
    }

    @Override
    public ComponentBuilder setModule(CydaVexConfig module) {
      // A null value is passed to Preconditions.checkNotNull when it is set, not left for build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ComponentBuilder setHttpConfig(OkHttpClient.Builder config) {
      this.httpConfig = Preconditions.checkNotNull(config);
      return this;
    }
  }

  private static final class ComponentImpl implements AppComponent {
    private final ComponentImpl self = this;

    private final CydaVexFactory networkModule;

    private final CydaVexConfig appModule;

    private final OkHttpClient.Builder config;

    ComponentImpl(CydaVexFactory networkModule,
        CydaVexConfig appModule,
        OkHttpClient.Builder config) {
      this.networkModule = networkModule;
      this.appModule = appModule;
      this.config = config;
    }

    @Override
    public EmailVerifier getVerifier() {
      // Nothing is cached in fields. Each call runs the whole chain again: HTTP client, then API,
      // then repository.
      return CydaVexRepositoryModule.provideRepository(networkModule, provideCydaVexApi());
    }

    CydaVexApi provideCydaVexApi() {
      return CydaVexApiModule.provideCydaVexApi(networkModule, appModule, provideVerifyApi());
    }

    /**
     * First link of the chain. The API and repository are both built on this client.
     */
    OkHttpClient provideVerifyApi() {
      return CydaVexRetrofitModule.provideRetrofit(networkModule, appModule, config);
    }
  }
}
