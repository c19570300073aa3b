package app.di2

import app.di.AppComponent
import app.di.CydaVexConfig
import app.di.DaggerAppComponent
import app.di.EmailVerifier
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

class CydaVexModule {
    fun createCydaVexComponent(
        cydaVexHost: String,
        cydaVexKey: String,
        httpClientBuilder: OkHttpClient.Builder
    ): AppComponent {
        // Each call builds a new component. The host passes through toHttpUrl, but the key is used
        // as given.
        return DaggerAppComponent.builder().setHttpConfig(httpClientBuilder)
            .setModule(
                CydaVexConfig(
                    cydaVexHost.toHttpUrl(),
                    cydaVexKey
                )
            ).build()
    }

    /**
     * The verifier comes from whichever component is passed in.
     */
    fun provideCydaVexClient(cydaVexComponent: AppComponent): EmailVerifier {
        return cydaVexComponent.getVerifier()
    }
}
