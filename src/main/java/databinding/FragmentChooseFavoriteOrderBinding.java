/*
 * Holds the favourite-order layout's text field and button under a LinearLayout root. inflate
 * inflates the layout and calls bind, which finds both children by id and stops with a
 * NullPointerException naming the first one missing.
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

import com.seltatix.apps.stock.R;

/**
 * View binding of the add-favourite-order screen (fragment_choose_favorite_order): the name field and
 * the save button.
 */
public final class FragmentChooseFavoriteOrderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText inputField;
    public final Button actionButton;

    private FragmentChooseFavoriteOrderBinding(LinearLayout rootView, EditText inputField, Button actionButton) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseFavoriteOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent only for its layout params; attaching is done by addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_choose_favorite_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseFavoriteOrderBinding bind(@NonNull View rootView) {
        // Index 0 is cast to EditText and index 1 to Button in the constructor call, so the order
        // of this array must match those casts.
        int[] ids = {R.id.favorite_order_input_field, R.id.favorite_order_action_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // When the input field is missing, the loop throws at i == 0 and never looks up the
            // button.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FragmentChooseFavoriteOrderBinding((LinearLayout) rootView, (EditText) views[0], (Button) views[1]);
    }
}
