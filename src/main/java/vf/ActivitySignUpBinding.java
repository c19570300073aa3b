/*
 * Binds the sign-up layout's views to typed fields in three steps. inflate turns activity_sign_up
 * into a view tree. bind looks up 23 ids under its root in one fixed order and fails on the first
 * missing one. The private constructor then casts each array slot by position. The two included
 * sections, the tobacco opt-in and the social row, are wrapped in their own bindings rather than
 * stored as raw views.
 */
package vf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.apps.stock.R;

import databinding.SocialButtonsBinding;

/**
 * View binding of the e-mail sign-up screen (activity_sign_up): name, e-mail, password and its
 * confirmation, birthday and phone fields, the terms, newsletter and tobacco opt-in checks, the
 * continue button, the link to sign-in, the social sign-in row and the progress overlay.
 */
public final class ActivitySignUpBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ScrollView scrollView;
    public final TextInputLayout firstNameLayout;
    public final EditText firstName;
    public final TextInputLayout lastNameLayout;
    public final EditText lastName;
    public final TextInputLayout emailAddressLayout;
    public final EditText emailAddress;
    public final TextInputLayout passwordLayout;
    public final EditText password;
    public final TextInputLayout passwordConfirmPasswordLayout;
    public final EditText passwordConfirmEditText;
    public final TextInputLayout birthdayLayoutLine;
    public final EditText birthday;
    public final EditText phoneNumber;
    public final TobaccoOptInBinding tobaccoOptInRoot;
    public final CheckBox tobaccoAgreementCheckbox;
    public final TextView tobaccoErrorText;
    public final TextView checkoutTermsAndConditionsTextView;
    public final CheckBox newsletterCheckbox;
    public final Button continueButton;
    public final TextView loginLink;
    public final SocialButtonsBinding socialButtons;
    public final View progressOverlay;

    /**
     * v must hold the views in the order of bind's ids array; slot 14, found by
     * sign_up_tobacco_opt_in, becomes tobaccoOptInRoot. A view whose class differs from the
     * field's type raises a ClassCastException here.
     */
    private ActivitySignUpBinding(FrameLayout rootView, View[] v) {
        this.rootView = rootView;
        this.scrollView = (ScrollView) v[0];
        this.firstNameLayout = (TextInputLayout) v[1];
        this.firstName = (EditText) v[2];
        this.lastNameLayout = (TextInputLayout) v[3];
        this.lastName = (EditText) v[4];
        this.emailAddressLayout = (TextInputLayout) v[5];
        this.emailAddress = (EditText) v[6];
        this.passwordLayout = (TextInputLayout) v[7];
        this.password = (EditText) v[8];
        this.passwordConfirmPasswordLayout = (TextInputLayout) v[9];
        this.passwordConfirmEditText = (EditText) v[10];
        this.birthdayLayoutLine = (TextInputLayout) v[11];
        this.birthday = (EditText) v[12];
        this.phoneNumber = (EditText) v[13];
        this.tobaccoOptInRoot = TobaccoOptInBinding.bind(v[14]);
        // Slots 15 to 17 are the views with ids sign_up_terms_checkbox, sign_up_terms_error and
        // sign_up_terms_text.
        this.tobaccoAgreementCheckbox = (CheckBox) v[15];
        this.tobaccoErrorText = (TextView) v[16];
        this.checkoutTermsAndConditionsTextView = (TextView) v[17];
        this.newsletterCheckbox = (CheckBox) v[18];
        this.continueButton = (Button) v[19];
        this.loginLink = (TextView) v[20];
        this.socialButtons = SocialButtonsBinding.bind(v[21]);
        // The overlay is kept as a plain View, so any view class fits this id.
        this.progressOverlay = v[22];
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and nothing is attached; the caller adds getRoot() to a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the root by hand, so bind always receives the layout's
        // own root. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View rootView) {
        // Adding or removing a view means changing this array, the fields and the constructor's
        // indices together.
        int[] ids = {R.id.sign_up_scroll_view, R.id.sign_up_first_name_layout, R.id.sign_up_first_name,
                R.id.sign_up_last_name_layout, R.id.sign_up_last_name, R.id.sign_up_email_layout, R.id.sign_up_email,
                R.id.sign_up_password_layout, R.id.sign_up_password, R.id.sign_up_password_confirm_layout,
                R.id.sign_up_password_confirm, R.id.sign_up_birthday_layout, R.id.sign_up_birthday, R.id.sign_up_phone,
                R.id.sign_up_tobacco_opt_in, R.id.sign_up_terms_checkbox, R.id.sign_up_terms_error, R.id.sign_up_terms_text,
                R.id.sign_up_newsletter_checkbox, R.id.sign_up_continue_button, R.id.sign_up_login_link,
                R.id.sign_up_social_buttons, R.id.sign_up_progress_overlay};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first id not found ends the loop with a NullPointerException naming the
            // resource, so no binding is built for a layout missing any view.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The layout's root must be a FrameLayout.
        return new ActivitySignUpBinding((FrameLayout) rootView, views);
    }
}
