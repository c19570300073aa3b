/*
 * Exposes an EmailVerifier, assembled by a Builder given a config and an OkHttp client builder.
 */
package app.di;

import okhttp3.OkHttpClient;

/**
 * Component that provides the email verifier.
 */
public interface AppComponent {

    EmailVerifier getVerifier();

    interface Builder {
        Builder setModule(CydaVexConfig config);
        Builder setHttpConfig(OkHttpClient.Builder config);
        AppComponent build();
    }
}
