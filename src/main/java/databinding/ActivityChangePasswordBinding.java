/*
 * Wraps the inflated activity_change_password layout so a screen can reach its root LinearLayout.
 * Both inflate overloads funnel into bind, which rejects a null view and casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.stock.R;

/**
 * View binding of the change-password screen (activity_change_password): the
 * screen looks up no view of it, only its root.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityChangePasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards means bind always
        // receives this layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type fails here
        // with a ClassCastException.
        return new ActivityChangePasswordBinding((LinearLayout) rootView);
    }
}
