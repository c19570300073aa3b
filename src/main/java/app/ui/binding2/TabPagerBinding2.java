/*
 * Binds a layout that holds a TabLayout and a ViewPager2 under a ConstraintLayout root. bind looks
 * up the tab strip by tabLayout, then the pager by tabPager, throws a NullPointerException naming
 * the first absent id, and casts the root last. With no inflate method, callers inflate the layout
 * themselves and pass its root to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding2 implements ViewBinding {

    private final ConstraintLayout rootLayout;
    /**
     * Only the reference is held; nothing here links the tabs to the pager's pages.
     */
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    private TabPagerBinding2(
            ConstraintLayout rootLayout__,
            TabLayout tabLayout__,
            ViewPager2 pager__
    ) {
        this.rootLayout = rootLayout__;
        this.tabLayout = tabLayout__;
        this.pager = pager__;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * A root that is not a ConstraintLayout, or a view of the wrong class under either id, fails
     * its cast with a ClassCastException.
     */
    public static TabPagerBinding2 bind(View rootView) {
        int id;
        id = ResourceIds.tabLayout;
        TabLayout tabLayout__ = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.tabPager;
        ViewPager2 pager__ = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (pager__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        return new TabPagerBinding2(
                (ConstraintLayout) rootView,
                tabLayout__,
                pager__
        );
    }

}
