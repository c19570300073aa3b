/*
 * Wraps the inflated update-password layout so callers reach its five views as typed fields
 * instead of repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind finds each required child by id in a fixed order and builds the immutable binding,
 * and getRoot then gives the view to show. A layout that lacks any required child fails in bind
 * with a NullPointerException naming that child's resource.
 */
package databinding;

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
 * View binding of the update-password screen (activity_update_password): the current and the new
 * password, each in its input layout, and the update button.
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind means the layout's root must be a LinearLayout, or
     * bind throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextInputLayout currentPasswordLayout;
    public final TextInputEditText currentPasswordInput;
    public final TextInputLayout newPasswordLayout;
    public final TextInputEditText newPasswordInput;
    public final Button updateButton;

    private ActivityUpdatePasswordBinding(LinearLayout rootView, TextInputLayout currentPasswordLayout,
                                          TextInputEditText currentPasswordInput, TextInputLayout newPasswordLayout,
                                          TextInputEditText newPasswordInput, Button updateButton) {
        this.rootView = rootView;
        this.currentPasswordLayout = currentPasswordLayout;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordLayout = newPasswordLayout;
        this.newPasswordInput = newPasswordInput;
        this.updateButton = updateButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation; attaching, when asked, is the
        // separate addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_update_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails and control falls out of the
        // nested ifs, id still holds the failing view's id. For example, a missing
        // newPasswordLayout leaves id at R.id.newPasswordLayout, and the message names that view.
        int id = R.id.currentPasswordLayout;
        TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
        if (currentPasswordLayout != null) {
            id = R.id.currentPasswordInput;
            TextInputEditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordInput != null) {
                id = R.id.newPasswordLayout;
                TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
                if (newPasswordLayout != null) {
                    id = R.id.newPasswordInput;
                    TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
                    if (newPasswordInput != null) {
                        id = R.id.updateButton;
                        Button updateButton = ViewBindings.findChildViewById(rootView, id);
                        if (updateButton != null) {
                            return new ActivityUpdatePasswordBinding((LinearLayout) rootView, currentPasswordLayout,
                                    currentPasswordInput, newPasswordLayout, newPasswordInput, updateButton);
                        }
                    }
                }
            }
        }
        // Resolves the id to its full resource name in the package:type/entry form, so the message
        // ends in something like id/updateButton rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
