/*
 * Static helpers that report device hardware, build, battery, accessibility and audio state. Each
 * one reads a Build field or queries an Android system service through the given Context on every
 * call, and nothing is cached.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public abstract class DeviceInfo {

    /**
     * The capacity property is the remaining charge as a percentage, from 0 to 100.
     */
    public static int getBatteryLevel(Context context){
        BatteryManager bm = (BatteryManager)context.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getBootloader() {
        return Build.BOOTLOADER;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am.isEnabled();
    }

    public static Boolean isCharging(Context context){
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // A value of -1 means the extra was absent, which counts as not charging.
        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only USB and AC count; any other plug value, such as wireless, gives false.
        boolean isCharging = chargePlug == BatteryManager.BATTERY_PLUGGED_USB || chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        return isCharging;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Build time in milliseconds since the epoch.
     */
    public static long getBuildTime() {
        return Build.TIME;
    }

    public static boolean isTouchExplorationEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am.isTouchExplorationEnabled();
    }

    /**
     * Current volume divided by the maximum for the music stream. Both are cast to float first to
     * avoid integer division; for example, 5 of 15 gives about 0.333.
     */
    public static float getMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return ((float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / (float)audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static String getDisplay() {
        return Build.DISPLAY;
    }

    /**
     * Same ratio as getMusicVolume, but for the ring stream.
     */
    public static float getRingVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return ((float)audioManager.getStreamVolume(AudioManager.STREAM_RING)) / (float)audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    /**
     * Maps the ringer mode to a display label. The initial value is always overwritten because the
     * switch has a default branch.
     */
    public static String getRingerModeName(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        String name = "not found";
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                name = "Silent";
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                name = "Vibrate";
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                name = "Volume Normal";
                break;
            default:
                // The mode is queried a second time here, so the number shown is a fresh read
                // rather than the value the switch tested.
                name = "Unknown ("+audioManager.getRingerMode()+")";
        }
        return name;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A fixed label, not read from the device.
     */
    public static String getOsName() {
        return "Android";
    }

    public static String getUser() {
        return Build.USER;
    }




}
