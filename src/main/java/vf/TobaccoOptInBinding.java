/*
 * Binds the included tobacco opt-in row by finding only its checkbox. The row's root view fills
 * both rootView and tobaccoOptInLayout, so the two fields hold the same LinearLayout, and the view
 * passed in must be of that class.
 */
package vf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding of the sign-up form's tobacco opt-in (tobacco_opt_in, included): the row shown to
 * adults and its checkbox.
 */
public final class TobaccoOptInBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout tobaccoOptInLayout;
    public final CheckBox tobaccoOptInCheckbox;

    /**
     * Receives the root twice from bind, its only caller.
     */
    private TobaccoOptInBinding(LinearLayout rootView, LinearLayout tobaccoOptInLayout, CheckBox tobaccoOptInCheckbox) {
        this.rootView = rootView;
        this.tobaccoOptInLayout = tobaccoOptInLayout;
        this.tobaccoOptInCheckbox = tobaccoOptInCheckbox;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TobaccoOptInBinding bind(@NonNull View rootView) {
        int id = R.id.tobacco_opt_in_checkbox;
        CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        // A missing checkbox throws a NullPointerException naming the resource, the same failure
        // ActivitySignUpBinding uses for its own views.
        if (checkbox == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The included layout's root is the row itself.
        return new TobaccoOptInBinding((LinearLayout) rootView, (LinearLayout) rootView, checkbox);
    }
}
