package app.di2

import app.di.AppComponent
import app.di.CydaVexConfig
import app.di.DaggerAppComponent
import app.di.EmailVerifier
import xk.v_2
import xk.z_2

class CydaVexModule {
    fun createCydaVexComponent(
        cydaVexHost: String,
        cydaVexKey: String,
        httpClientBuilder: z_2.a_2
    ): AppComponent {
        // Each call builds a new component. The host passes through v_2.k.d, but the key is used
        // as given.
        return DaggerAppComponent.builder().httpClientBuilder(httpClientBuilder)
            .cydaVexConfig(
                CydaVexConfig(
                    v_2.k.d(cydaVexHost),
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
