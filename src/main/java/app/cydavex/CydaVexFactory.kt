/*
 * Builds the email-checking stack in three steps: an OkHttp client that adds an API-key header, a
 * Retrofit API on top of that client, and a validator wrapping the API. Each method's output is
 * the next one's input.
 */
package app.cydavex

import app.di.CydaVexConfig
import app.di.EmailVerifier
import com.seltatix.libs.cydavex.network.CydaVexApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CydaVexFactory {
    fun createHttpClient(cydaVexConfig: CydaVexConfig, okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient {
        // The interceptor adds an Authorization header to every request this client sends. Its
        // value is "ApiKey: " followed by the configured key.
        return okHttpClientBuilder
            .addInterceptor(
                HeaderInterceptor(
                    "Authorization",
                    "ApiKey: " + cydaVexConfig.apiKey
                )
            )
            .build()
    }

    fun createCydaVexApi(cydaVexConfig: CydaVexConfig, httpClient: OkHttpClient): CydaVexApi {
        return Retrofit
            .Builder()
            .client(httpClient)
            .baseUrl(cydaVexConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CydaVexApi::class.java)
    }

    fun createValidator(api: CydaVexApi): EmailVerifier {
        return CydaVexEmailValidator(api)
    }
}
