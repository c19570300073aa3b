/*
 * Binds an already inflated fuel-instructions view to its title, action button and wash card.
 * Having no inflate method, the class only wraps a root created elsewhere. bind checks the three
 * children in order and throws on the first one missing, naming it by resource name.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding of fragment_fuel_instructions: the fuelling instructions, the wash card and the
 * button that ends fuelling.
 */
public final class FragmentFuelInstructionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    /**
     * Held as a plain View, so any view type under washInstructionsCard is accepted without a
     * cast.
     */
    @NonNull
    public final View washInstructionsCard;

    private FragmentFuelInstructionsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull Button actionButton, @NonNull View washInstructionsCard) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.washInstructionsCard = washInstructionsCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelInstructionsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so falling out of the nested checks leaves it at the
        // id that failed. A missing actionButton, for example, leaves id at R.id.actionButton.
        int id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.washInstructionsCard;
                View washInstructionsCard = ViewBindings.findChildViewById(rootView, id);
                if (washInstructionsCard != null) {
                    // The root must be a LinearLayout for this cast to succeed.
                    return new FragmentFuelInstructionsBinding((LinearLayout) rootView, titleText, actionButton,
                            washInstructionsCard);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
