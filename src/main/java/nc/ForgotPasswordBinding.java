package nc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.apps.stock.R;

/**
 * View binding of the forgot-password screen (forgot_password): the e-mail field in its input
 * layout and the submit button.
 */
public final class ForgotPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputLayout emailInputLayout;
    public final TextInputEditText emailInput;
    public final Button submitButton;

    private ForgotPasswordBinding(LinearLayout rootView, TextInputLayout emailInputLayout, TextInputEditText emailInput,
                                  Button submitButton) {
        this.rootView = rootView;
        this.emailInputLayout = emailInputLayout;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotPasswordBinding bind(@NonNull View rootView) {
        int id = R.id.emailInputLayout;
        TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (emailInputLayout != null) {
            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput != null) {
                id = R.id.submitButton;
                Button submitButton = ViewBindings.findChildViewById(rootView, id);
                if (submitButton != null) {
                    return new ForgotPasswordBinding((LinearLayout) rootView, emailInputLayout, emailInput, submitButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
