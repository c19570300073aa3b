package com.seltatix.apps.stock.utils

import app.common.XorCipher

class ObfuscatedConfig(
    isProduction: Boolean,
    obfuscator: XorCipher,
) {
    /**
     * Every value is revealed once at construction and held for the object's lifetime. Build one
     * instance rather than revealing per use.
     */
    val clientId: String = obfuscator.reveal(ByteArrayConstants.clientId)
    val apiBaseUrl: String = obfuscator.reveal(ByteArrayConstants.apiBaseUrl)
    val apiKey: String = obfuscator.reveal(ByteArrayConstants.apiKey)
    /**
     * Only apiHost, storeHost, paymentUrl and analyticsKey depend on isProduction; all other
     * values are shared by both environments.
     */
    val apiHost: String = if (isProduction) obfuscator.reveal(ByteArrayConstants.productionApiHost) else obfuscator.reveal(ByteArrayConstants.nonProductionApiHost)
    val storeHost: String = if (isProduction) obfuscator.reveal(ByteArrayConstants.productionStoreHost) else obfuscator.reveal(ByteArrayConstants.nonProductionStoreHost)
    val authScheme: String = obfuscator.reveal(ByteArrayConstants.authScheme)
    val authRealm: String = obfuscator.reveal(ByteArrayConstants.authRealm)
    val pushSenderId: String = obfuscator.reveal(ByteArrayConstants.pushSenderId)
    val mapsKey: String = obfuscator.reveal(ByteArrayConstants.mapsKey)
    val paymentKey: String = obfuscator.reveal(ByteArrayConstants.paymentKey)
    val paymentUrl: String = if (isProduction) obfuscator.reveal(ByteArrayConstants.productionPaymentUrl) else obfuscator.reveal(ByteArrayConstants.nonProductionPaymentUrl)
    val analyticsKey: String = if (isProduction) obfuscator.reveal(ByteArrayConstants.productionAnalyticsKey) else obfuscator.reveal(ByteArrayConstants.nonProductionAnalyticsKey)
    val supportEmail: String = obfuscator.reveal(ByteArrayConstants.supportEmail)
    val supportPhone: String = obfuscator.reveal(ByteArrayConstants.supportPhone)
    val fallbackName: String = obfuscator.reveal(ByteArrayConstants.fallbackName)
    /**
     * Fixed literal, not read from build settings; keep it in step by hand.
     */
    val versionCode: Int = 100885
}
