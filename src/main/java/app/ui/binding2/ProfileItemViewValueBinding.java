/*
 * Wraps a profile field row whose root is a TextInputLayout holding a single TextInputEditText.
 * inflate creates the row from LayoutIds.profileItemViewValue and passes it to bind. bind finds
 * the edit text and builds the binding, or throws naming the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * View binding of a profile field row (profile_item_view_value): the input layout, which is the
 * root, and its text field.
 */
public final class ProfileItemViewValueBinding implements ViewBinding {
    @NonNull
    private final TextInputLayout rootView;

    @NonNull
    public final TextInputEditText profileItemViewValue;

    /**
     * Holds the same object as rootView, so the layout can be reached under its layout name as
     * well as through getRoot.
     */
    @NonNull
    public final TextInputLayout profileItemViewValueLayout;

    private ProfileItemViewValueBinding(@NonNull TextInputLayout rootView, @NonNull TextInputEditText profileItemViewValue) {
        this.rootView = rootView;
        this.profileItemViewValue = profileItemViewValue;
        // The layout is the root itself, so it is reused rather than looked up. findChildViewById
        // skips the view it is called on, so a lookup would not find the root.
        this.profileItemViewValueLayout = rootView;
    }

    @NonNull
    @Override
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileItemViewValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.profileItemViewValue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileItemViewValueBinding bind(@NonNull View rootView) {
        // The edit text is the only view looked up, and if it is missing the id named in the
        // exception is always this one.
        int id = ResourceIds.profileItemViewValue;
        TextInputEditText profileItemViewValue = ViewBindings.findChildViewById(rootView, id);
        if (profileItemViewValue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The passed view must be a TextInputLayout, or this cast throws ClassCastException.
        return new ProfileItemViewValueBinding((TextInputLayout) rootView, profileItemViewValue);
    }
}
