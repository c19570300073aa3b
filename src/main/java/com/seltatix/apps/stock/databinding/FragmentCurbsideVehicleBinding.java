/*
 * Binds the curbside vehicle layout's three text inputs and its button to typed fields, inflating
 * the layout first when inflate is used. bind looks up the four ids in order and passes the found
 * views to the constructor by position.
 */
package com.seltatix.apps.stock.databinding;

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

import com.seltatix.apps.stock.R;

/**
 * View binding of the curbside vehicle screen (fragment_curbside_vehicle): make, model and colour
 * fields and the save button.
 */
public final class FragmentCurbsideVehicleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText makeInput;
    public final EditText modelInput;
    public final EditText colorInput;
    public final Button submitButton;

    private FragmentCurbsideVehicleBinding(LinearLayout rootView, EditText makeInput, EditText modelInput,
            EditText colorInput, Button submitButton) {
        this.rootView = rootView;
        this.makeInput = makeInput;
        this.modelInput = modelInput;
        this.colorInput = colorInput;
        this.submitButton = submitButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCurbsideVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get its layout params. Attaching happens below, and only
        // on request.
        View root = inflater.inflate(R.layout.fragment_curbside_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCurbsideVehicleBinding bind(@NonNull View rootView) {
        // Order matters: views[0] to views[3] are cast below to the make, model and colour inputs
        // and the button, in that order.
        int[] ids = {R.id.curbside_make_input, R.id.curbside_model_input, R.id.curbside_color_input, R.id.curbside_submit_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first id with no child view and throws with that id's resource
            // name, so later ids are not searched.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a LinearLayout, or this cast fails.
        return new FragmentCurbsideVehicleBinding((LinearLayout) rootView, (EditText) views[0], (EditText) views[1],
                (EditText) views[2], (Button) views[3]);
    }
}
