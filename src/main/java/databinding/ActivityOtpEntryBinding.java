/*
 * Binds the phone number layout to its two views, the number field and the submit button. bind
 * looks them up in order and reuses one id variable, so when a lookup fails, the thrown message
 * names the id being looked up at that moment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * View binding of the phone number screen (activity_otp_entry): the number field and the button
 * that asks for a code.
 */
public final class ActivityOtpEntryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText phoneNumberEditText;
    public final Button submitButton;

    private ActivityOtpEntryBinding(LinearLayout rootView, EditText phoneNumberEditText, Button submitButton) {
        this.rootView = rootView;
        this.phoneNumberEditText = phoneNumberEditText;
        this.submitButton = submitButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtpEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind always receives this layout's root; addView attaches it
        // afterwards only when asked.
        View root = inflater.inflate(LayoutIds.activityOtpEntry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtpEntryBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and still holds the id just searched when the code
        // falls through to the throw. If the field is absent, the button is never looked up.
        int id = ResourceIds.phoneNumberEditText;
        EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
        if (phoneNumberEditText != null) {
            id = ResourceIds.otpSubmitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                // Reached only when both views were found; the root must be a LinearLayout for the
                // cast to hold.
                return new ActivityOtpEntryBinding((LinearLayout) rootView, phoneNumberEditText, submitButton);
            }
        }
        // Reached from either failed lookup. For example, with the field present and the button
        // absent, id holds otpSubmitButton and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
