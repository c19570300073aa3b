package sections;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a form's section header include; the code reaches only its root.
 */
public final class SectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SectionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionBinding bind(@NonNull View rootView) {
        return new SectionBinding((LinearLayout) rootView);
    }
}
