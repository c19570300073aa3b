package com.seltatix.apps.stock.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.resources2.ResourceIds2
import timber.log.Timber

object AppLinks {
    /**
     * Open a URL in a web browser
     *
     * @param activity The activity used to start the intent
     * @param url The URL to open in the browser
     */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URL;
        // catching it makes the tap do nothing instead of crashing.
        try {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            activity.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Every target URL is read from a string resource, so changing where a link goes means editing
     * the resource, not this code.
     */
    @JvmStatic
    fun openHelpLink(activity: Activity) = openUrl(activity, activity.getString(ResourceIds2.resIdUpperH7))
    @JvmStatic
    fun openContactLink(activity: Activity) = openUrl(activity, activity.getString(ResourceIds2.resIdUpperI7))
    @JvmStatic
    fun openAboutLink(activity: Activity) = openUrl(activity, activity.getString(ResourceIds2.resIdUpperJ7))
    @JvmStatic
    fun openTermsLink(activity: Activity) = openUrl(activity, activity.getString(ResourceIds2.resIdUpperK7))
    @JvmStatic
    fun openPrivacyLink(activity: Activity) = openUrl(activity, activity.getString(ResourceIds2.resIdUpperL7))
    @JvmStatic
    fun openLicenseLink(activity: Activity) = openUrl(activity, activity.getString(ResourceIds2.resIdUpperM7))
    @JvmStatic
    fun openRateLink(callingActivity: Activity) = openUrl(callingActivity, callingActivity.getString(ResourceIds2.resIdUpperN7))
    @JvmStatic
    fun openShareLink(callingActivity: Activity) = openUrl(callingActivity, callingActivity.getString(ResourceIds2.resIdUpperO7))
    @JvmStatic
    fun openSocialLink(callingActivity: Activity) = openUrl(callingActivity, callingActivity.getString(ResourceIds2.resIdUpperP7))
}

/** The same link launcher under the name the profile and DI code use. */
typealias UrlLauncher = AppLinks
