/*
 * Starts activities and reads launch extras. Each helper builds a fresh Intent for cls, applies
 * its flags and copies args as extras only when args is non-null. The no-args variants simply pass
 * null.
 */
package app.attrs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class ActivityNavigator {
    /**
     * Never returns null: a missing intent or missing extras yields a new empty Bundle. activity
     * itself must be non-null.
     */
    public static Bundle getActivityArguments(Activity activity) {
        Intent intent = activity.getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        return extras != null ? extras : new Bundle();
    }

    public static void startActivityIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startSingleTopActivity(Context context, Class<?> cls) {
        startSingleTopActivityWithArgs(context, cls, null);
    }

    /**
     * Adds flags to the new Intent. Callers can pass null args to launch with no extras.
     */
    public static void startSingleTopActivityWithArgs(Context context, Class<?> cls, Bundle args) {
        Intent intent = new Intent(context, cls);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(603979776);
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    public static void startNewTaskActivity(Context context, Class<?> cls) {
        startNewTaskActivityWithArgs(context, cls, null);
    }

    /**
     * Uses setFlags rather than addFlags, which replaces any flags on the Intent. On a freshly
     * built Intent this gives the same result.
     */
    public static void startNewTaskActivityWithArgs(Context context, Class<?> cls, Bundle args) {
        Intent intent = new Intent(context, cls);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }
}
