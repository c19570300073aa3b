/*
 * Binds a social sign-in row already inflated within another layout. bind finds six children by id
 * in order, throws a NullPointerException naming the first one missing, and passes the array to
 * the constructor. There is no inflate; LoginBinding reaches this class through the included row's
 * view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding of the social sign-in row (social_buttons), included by the e-mail sign-in and sign-up
 * screens: a button and its label per provider.
 */
public final class SocialButtonsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View facebookButton;
    public final View googleButton;
    public final View appleButton;
    public final TextView facebookLabel;
    public final TextView googleLabel;
    public final TextView appleLabel;

    /**
     * The three buttons are kept as plain View with no cast, so any view type is accepted for
     * them; indexes 3 to 5 must be TextViews.
     */
    private SocialButtonsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.facebookButton = views[0];
        this.googleButton = views[1];
        this.appleButton = views[2];
        this.facebookLabel = (TextView) views[3];
        this.googleLabel = (TextView) views[4];
        this.appleLabel = (TextView) views[5];
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialButtonsBinding bind(@NonNull View rootView) {
        // Buttons occupy indexes 0 to 2 and labels 3 to 5, matching the constructor's reads.
        // Reordering here changes which field gets which view.
        int[] ids = {R.id.social_facebook_button, R.id.social_google_button, R.id.social_apple_button,
                R.id.social_facebook_label, R.id.social_google_label, R.id.social_apple_label};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new SocialButtonsBinding((LinearLayout) rootView, views);
    }
}
