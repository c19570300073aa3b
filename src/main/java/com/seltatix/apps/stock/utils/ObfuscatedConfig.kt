/*
 * Builds the app's configuration strings when constructed, by passing each byte array from
 * ByteArrayConstants.instance through XorCipher.reveal. Every value is computed once, eagerly, in
 * the constructor. Some fields choose between two arrays based on isProduction, and the rest
 * ignore the flag. The typealias gives the class the ApiConfiguration name used for injection.
 */
package com.seltatix.apps.stock.utils

import app.common.XorCipher

class ObfuscatedConfig(
    isProduction: Boolean,
    obfuscator: XorCipher,
) {
    /**
     * Property initializers run inside the constructor, so an exception from any reveal stops the
     * whole object from being built.
     */
    val clientId: String = obfuscator.reveal(ByteArrayConstants.instance.bytes1)
    val apiBaseUrl: String = obfuscator.reveal(ByteArrayConstants.instance.bytes2)
    val apiKey: String = obfuscator.reveal(ByteArrayConstants.instance.bytes3)
    /**
     * Production takes the first array of the pair, any other build the second. storeHost,
     * paymentUrl and analyticsKey follow the same rule.
     */
    val apiHost: String = if (isProduction) obfuscator.reveal(ByteArrayConstants.instance.bytes4) else obfuscator.reveal(ByteArrayConstants.instance.bytes5)
    val storeHost: String = if (isProduction) obfuscator.reveal(ByteArrayConstants.instance.bytes6) else obfuscator.reveal(ByteArrayConstants.instance.bytes7)
    val authScheme: String = obfuscator.reveal(ByteArrayConstants.instance.bytes8)
    val authRealm: String = obfuscator.reveal(ByteArrayConstants.instance.bytes9)
    val pushSenderId: String = obfuscator.reveal(ByteArrayConstants.instance.bytes10)
    val mapsKey: String = obfuscator.reveal(ByteArrayConstants.instance.bytes11)
    val paymentKey: String = obfuscator.reveal(ByteArrayConstants.instance.bytes12)
    val paymentUrl: String = if (isProduction) obfuscator.reveal(ByteArrayConstants.instance.bytes13) else obfuscator.reveal(ByteArrayConstants.instance.bytes14)
    val analyticsKey: String = if (isProduction) obfuscator.reveal(ByteArrayConstants.instance.bytes15) else obfuscator.reveal(ByteArrayConstants.instance.bytes16)
    val supportEmail: String = obfuscator.reveal(ByteArrayConstants.instance.bytes17)
    val supportPhone: String = obfuscator.reveal(ByteArrayConstants.instance.bytes18)
    val fallbackName: String = obfuscator.reveal(ByteArrayConstants.instance.bytes19)
    val marketingCloudApplicationId: String = obfuscator.reveal(ByteArrayConstants.instance.bytes20)
    val marketingCloudAccessToken: String = obfuscator.reveal(ByteArrayConstants.instance.bytes21)
    val marketingCloudSenderId: String = obfuscator.reveal(ByteArrayConstants.instance.bytes22)
    val marketingCloudMid: String = obfuscator.reveal(ByteArrayConstants.instance.bytes23)
    val perimeterXAppId: String = obfuscator.reveal(ByteArrayConstants.instance.bytes24)
    val brandKey: String = obfuscator.reveal(ByteArrayConstants.instance.bytes25)
    val certificatePassword: String = obfuscator.reveal(ByteArrayConstants.instance.bytes26)
    /**
     * A plain literal that is not revealed and is the same in both modes.
     */
    val versionCode: Int = 100885
}

/** The app configuration under the name the Application injects (ConfigModule.provideApiConfiguration). */
typealias ApiConfiguration = ObfuscatedConfig
