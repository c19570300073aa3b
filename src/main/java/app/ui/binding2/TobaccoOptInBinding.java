/*
 * Wraps the tobacco opt-in row, whose LinearLayout root holds one check box. Only bind is offered,
 * so the row must already be inflated, as part of a larger layout. bind finds the check box by
 * ResourceIds.tobaccoOptInCheckBoxId and throws naming that id when it is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;

/**
 * View binding of the tobacco opt-in include of the sign-up form: the row (its root) and its
 * check box.
 */
public final class TobaccoOptInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, exposed under the row's own name rather than looked up.
     */
    @NonNull
    public final LinearLayout tobaccoOptInLayout;

    @NonNull
    public final AppCompatCheckBox tobaccoOptInCheckBox;

    private TobaccoOptInBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox tobaccoOptInCheckBox) {
        this.rootView = rootView;
        // The root is reused because findChildViewById searches below the given view, not the view
        // itself.
        this.tobaccoOptInLayout = rootView;
        this.tobaccoOptInCheckBox = tobaccoOptInCheckBox;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TobaccoOptInBinding bind(@NonNull View rootView) {
        int id = ResourceIds.tobaccoOptInCheckBoxId;
        AppCompatCheckBox tobaccoOptInCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (tobaccoOptInCheckBox == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The bound view must be a LinearLayout, or this cast throws ClassCastException.
        return new TobaccoOptInBinding((LinearLayout) rootView, tobaccoOptInCheckBox);
    }
}
