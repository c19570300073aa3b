/*
 * Binds the e-mail sign-in layout's nine direct controls and its nested social sign-in row.
 * inflate inflates the layout and calls bind, which finds ten ids in order and fails on the first
 * one missing. bind hands the tenth view to SocialButtonsBinding.bind so the row gets its own
 * binding, and the constructor then casts the first nine by index into fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.apps.stock.R;

/**
 * View binding of the e-mail sign-in screen (login): e-mail and password fields with the password's
 * visibility toggle, sign-in, sign-up, help and guest buttons, and the social sign-in row.
 */
public final class LoginBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextInputLayout emailLayout;
    public final EditText emailInput;
    public final TextInputLayout passwordLayout;
    public final EditText passwordInput;
    public final ImageButton passwordToggle;
    public final Button signInButton;
    public final Button registerButton;
    public final Button helpButton;
    public final Button guestButton;
    public final SocialButtonsBinding socialButtons;

    /**
     * Takes the looked-up views by position: indexes 0 to 8 become the fields in ids order, so the
     * array built in bind and these casts must stay in step.
     */
    private LoginBinding(ScrollView rootView, View[] views, SocialButtonsBinding socialButtons) {
        this.rootView = rootView;
        this.emailLayout = (TextInputLayout) views[0];
        this.emailInput = (EditText) views[1];
        this.passwordLayout = (TextInputLayout) views[2];
        this.passwordInput = (EditText) views[3];
        this.passwordToggle = (ImageButton) views[4];
        this.signInButton = (Button) views[5];
        this.registerButton = (Button) views[6];
        this.helpButton = (Button) views[7];
        this.guestButton = (Button) views[8];
        this.socialButtons = socialButtons;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; addView below attaches when asked and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // login_social_buttons must stay last, because bind passes views[9] to
        // SocialButtonsBinding and the constructor reads only indexes 0 to 8.
        int[] ids = {R.id.login_email_layout, R.id.login_email_input, R.id.login_password_layout, R.id.login_password_input,
                R.id.login_password_toggle, R.id.login_sign_in_button, R.id.login_register_button, R.id.login_help_button,
                R.id.login_guest_button, R.id.login_social_buttons};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The social row's children are looked up inside views[9]. So a missing social label
        // throws from SocialButtonsBinding.bind with that label's name, even when every sign-in
        // control is present.
        return new LoginBinding((ScrollView) rootView, views, SocialButtonsBinding.bind(views[9]));
    }
}
