package app.cydavex

import app.di.CydaVexConfig
import app.di.EmailVerifier
import cm.a_2
import com.seltatix.libs.cydavex.network.CydaVexApi
import retrofit2.Retrofit
import xk.z_2

class CydaVexFactory {
    fun createHttpClient(cydaVexConfig: CydaVexConfig, okHttpClientBuilder: z_2.a_2): z_2 {
        return okHttpClientBuilder
            .a(
                HeaderInterceptor(
                    "Authorization",
                    "ApiKey: " + cydaVexConfig.apiKey
                )
            )
            .c()
    }

    fun createCydaVexApi(cydaVexConfig: CydaVexConfig, httpClient: z_2): CydaVexApi {
        return Retrofit
            .Builder()
            .f(httpClient)
            .baseUrl(cydaVexConfig.baseUrl)
            .a(a_2.f())
            .build()
            .create(CydaVexApi::class.java)
    }

    fun createValidator(api: CydaVexApi): EmailVerifier {
        return CydaVexEmailValidator(api)
    }
}
