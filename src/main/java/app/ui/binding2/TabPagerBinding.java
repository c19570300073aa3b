/*
 * Binds a ConstraintLayout containing a TabLayout, a divider view and a ViewPager, and can inflate
 * that layout first. bind checks the tabs, the divider and the pager in order and builds the
 * holder only if all three are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding implements ViewBinding {
    /**
     * Kept as a plain View; bind applies no cast to it, so any view type with this id satisfies
     * the check.
     */
    public final View divider;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final ConstraintLayout root;

    private TabPagerBinding(final ConstraintLayout root, final TabLayout tabLayout,
            final View divider, final ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    public static TabPagerBinding bind(final View rootView) {
        int id = ResourceIds.tabLayoutId;
        final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = ResourceIds.tabDividerId;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = ResourceIds.tabViewPagerId;
                final ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // The root cast comes last, so a root that is not a ConstraintLayout fails
                    // only after all three children were found.
                    return new TabPagerBinding((ConstraintLayout) rootView, tabLayout, divider,
                            viewPager);
                }
            }
        }
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Inflates without a parent, so no parent layout params apply. attachToParent false skips the
     * parent.addView call, which would fail on the null parent.
     */
    public static TabPagerBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabPagerBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false returns the pager layout itself, so bind receives
        // the expected root.
        final View root = inflater.inflate(LayoutIds.tabPagerLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
