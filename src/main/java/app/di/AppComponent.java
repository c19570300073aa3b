package app.di;

import rest.RestClient;

/**
 * Component that provides the email verifier.
 */
public interface AppComponent {

    EmailVerifier getVerifier();

    /**
     * Both setters must be called before build(). DaggerAppComponent checks both when building.
     */
    interface Builder {
        Builder setModule(CydaVexConfig config);
        Builder setHttpConfig(RestClient.Builder config);
        AppComponent build();
    }
}
