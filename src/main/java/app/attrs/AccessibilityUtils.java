/*
 * Applies accessibility text to views: content descriptions from string resources or plain text,
 * heading marking, and a TextInputLayout delegate that overwrites the node's error field. Every
 * entry point returns with no effect when its context or view is null. ToolbarActivity uses the
 * heading and text setters for its title and navigation button. Headings use the platform flag
 * from API 28; on older platforms the StringIds.labelHeading string is appended to the
 * description.
 */
package app.attrs;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class AccessibilityUtils {
    public static void setContentDescriptionRes(Context context, View view, int stringRes) {
        // Wraps a single null in an array, so formatArgs is non-null and the getString overload
        // with format arguments is the one called.
        setContentDescriptionFormatted(context, view, stringRes, new Object[]{null});
    }

    public static void setContentDescriptionFormatted(Context context, View view, int stringRes, Object... formatArgs) {
        if (context == null || view == null) {
            return;
        }
        if (formatArgs != null) {
            view.setContentDescription(context.getString(stringRes, formatArgs));
        } else {
            view.setContentDescription(context.getString(stringRes));
        }
    }

    public static void setContentDescriptionText(View view, String description) {
        // A null or empty description leaves any existing content description on the view
        // unchanged, and this also holds for both heading paths.
        if (view == null || TextUtils.isEmpty(description)) {
            return;
        }
        view.setContentDescription(description);
    }

    public static void setAccessibilityHeading(Context context, View view, String description) {
        if (context == null || view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            view.setAccessibilityHeading(true);
            setContentDescriptionText(view, description);
        } else {
            // Older platforms lack heading support, so the heading label is appended to the description
            String string = context.getString(StringIds.labelHeading);
            setContentDescriptionText(view, String.format("%s %s", description, string));
        }
    }

    public static void suppressErrorAnnouncement(TextInputLayout textInputLayout) {
        if (textInputLayout == null) {
            return;
        }
        // The delegate calls super first, so the default setup fills in the node before its error
        // field is overwritten; reversing the two calls would let super replace the value.
        textInputLayout.setTextInputAccessibilityDelegate(new TextInputLayout.AccessibilityDelegate(textInputLayout) {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.setError("");
            }
        });
    }
}
