/*
 * Holds an optional framework name; isUnityFramework is true only when that name starts with
 * "Unity.".
 */
package app.facebook.internal

object UnityPlatform {

    @Volatile
    private var frameworkName: String? = null

    @JvmStatic
    fun getFrameworkName(): String? = frameworkName

    @JvmStatic
    fun isUnityFramework(): Boolean =
        frameworkName?.startsWith("Unity.") == true
}
