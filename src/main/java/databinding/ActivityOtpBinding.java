/*
 * Holds direct references to the nine views of the one-time code layout, so a screen reaches them
 * without repeated lookups. Both inflate overloads end in bind. bind looks each view up below the
 * root, stops with a NullPointerException naming the first absent id, and casts the results to
 * their widget types by their position in the id array. The fields are final and set once in the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * View binding of the one-time code screen (activity_otp): where the code went, the code field,
 * its error line, verify/cancel/secondary buttons and the resend countdown.
 */
public final class ActivityOtpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView phoneText;
    public final EditText optEditText;
    public final TextView otpErrorText;
    public final Button verifyButton;
    public final Button secondaryButton;
    public final Button cancelButton;
    public final Button resendButton;
    public final LinearLayout resendTimerLayout;
    public final TextView resendTimerText;

    private ActivityOtpBinding(LinearLayout rootView, TextView phoneText, EditText optEditText, TextView otpErrorText,
            Button verifyButton, Button secondaryButton, Button cancelButton, Button resendButton,
            LinearLayout resendTimerLayout, TextView resendTimerText) {
        this.rootView = rootView;
        this.phoneText = phoneText;
        this.optEditText = optEditText;
        this.otpErrorText = otpErrorText;
        this.verifyButton = verifyButton;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
        this.resendButton = resendButton;
        this.resendTimerLayout = resendTimerLayout;
        this.resendTimerText = resendTimerText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets bind always receive this layout's root; addView then attaches it
        // only when the caller asks.
        View root = inflater.inflate(LayoutIds.activityOtp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtpBinding bind(@NonNull View rootView) {
        // The position of each id must match the index used in the constructor call below:
        // views[1] is the code field, views[7] the timer layout, and so on. Inserting an id shifts
        // every later cast, so a TextView could end up cast to a Button.
        int[] ids = {
                ResourceIds.otpPhoneText, ResourceIds.otpEditText, ResourceIds.otpErrorText,
                ResourceIds.otpVerifyButton, ResourceIds.otpSecondaryButton, ResourceIds.otpCancelButton,
                ResourceIds.otpResendButton, ResourceIds.otpResendTimerLayout, ResourceIds.otpResendTimerText,
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the id's resource name, so the message shows which view is
                // absent instead of a bare number.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view that exists but has a different widget type fails here with a ClassCastException,
        // after every lookup has succeeded.
        return new ActivityOtpBinding((LinearLayout) rootView, (TextView) views[0], (EditText) views[1],
                (TextView) views[2], (Button) views[3], (Button) views[4], (Button) views[5], (Button) views[6],
                (LinearLayout) views[7], (TextView) views[8]);
    }
}
