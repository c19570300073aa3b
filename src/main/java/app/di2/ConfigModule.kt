package app.di2

import android.content.Context
import app.common.XorCipher
import app.resources2.ResourceIds2
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.ObfuscatedConfig
import okhttp3.OkHttpClient

class ConfigModule {
    fun provideApiConfiguration(obfuscator: XorCipher): ObfuscatedConfig {
        return ObfuscatedConfig(true, obfuscator)
    }

    fun provideAppSetting(context: Context): String {
        return context.getString(ResourceIds2.resIdLowerA)
    }

    /**
     * This returns the clientId of the config passed in.
     */
    fun provideApiKey(apiConfiguration: ObfuscatedConfig): String {
        return apiConfiguration.clientId
    }

    /**
     * The cipher key is the fully qualified name of DrabeLioApplication. Renaming or moving that
     * class changes the key, and values prepared under the old name no longer come out right.
     */
    fun provideObfuscator(): XorCipher = XorCipher(DrabeLioApplication::class.qualifiedName)

    fun provideHttpClientBuilder(
        context: Context, apiConfiguration: ObfuscatedConfig
    ): OkHttpClient.Builder {
        return DrabeLioApplication.createHttpClientBuilder(context, apiConfiguration)
    }
}
