/*
 * Wraps the inflated forgot-password confirmation layout so callers can either inflate it fresh or
 * bind an existing view, and then get its LinearLayout root back.
 */
package nc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.stock.R;

/**
 * View binding of the forgot-password confirmation screen (forgot_password_confirmation): the
 * screen looks up no view of it, only its root.
 */
public final class ForgotPasswordConfirmationBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ForgotPasswordConfirmationBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgotPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without a container's layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.forgot_password_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotPasswordConfirmationBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a Java caller can still pass null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ForgotPasswordConfirmationBinding((LinearLayout) rootView);
    }
}
