/*
 * Wraps an already inflated fuel-programme view, giving typed access to its ViewPager2 and
 * TabLayout. bind looks up the pager, then the tabs, and throws a NullPointerException naming the
 * first one missing. There is no inflate, so the root comes from the caller.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.stock.R;

/**
 * View binding of fragment_fuel_program: the fuel rewards programme's pages and their tab dots.
 */
public final class FragmentFuelProgramBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    private FragmentFuelProgramBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelProgramBinding bind(@NonNull View rootView) {
        // The tab layout is looked up only after the pager is found, so when both are absent only
        // pager is reported.
        int id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                return new FragmentFuelProgramBinding((LinearLayout) rootView, pager, tabLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
