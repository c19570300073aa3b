/*
 * Binds the drawer screen: a DrawerLayout root holding a bottom navigation bar, a drawer menu
 * view, a content view and an included toolbar layout wrapped as a ToolbarLayoutBinding. inflate
 * builds the layout and passes it to bind. bind requires all four children and throws
 * NullPointerException naming the first absent one. The root DrawerLayout is stored twice, as
 * rootDrawer and as the public drawer field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.apps.stock.widgets.drawer.AppDrawerMenuView;

import app.databinding2.ToolbarLayoutBinding;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerBinding implements ViewBinding {
    private final DrawerLayout rootDrawer;

    public final BottomNavigationView bottomNav;

    public final DrawerLayout drawer;

    public final AppDrawerMenuView menu;

    public final View contentView;

    public final ToolbarLayoutBinding headerBinding;

    private DrawerBinding(
            DrawerLayout rootDrawer,
            BottomNavigationView bottomNav,
            DrawerLayout drawer,
            AppDrawerMenuView menu,
            View contentView,
            ToolbarLayoutBinding headerBinding
    ) {
        this.rootDrawer = rootDrawer;
        this.bottomNav = bottomNav;
        this.drawer = drawer;
        this.menu = menu;
        this.contentView = contentView;
        this.headerBinding = headerBinding;
    }

    /**
     * Lookups run in the order bottom navigation, menu, content view, header. viewId is updated
     * before each one, so the error message names the view that failed.
     */
    public static DrawerBinding bind(View rootView) {
        int viewId = ResourceIds.bottomNav;
        BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, viewId);
        if (bottomNav != null) {
            // rootView is cast right after the first lookup. A root that is not a DrawerLayout
            // throws ClassCastException even if the later children exist.
            DrawerLayout drawer = (DrawerLayout) rootView;

            viewId = ResourceIds.menu;
            AppDrawerMenuView menu = (AppDrawerMenuView) ViewBindings.findChildViewById(rootView, viewId);
            if (menu != null) {
                viewId = ResourceIds.contentView;
                View contentView = ViewBindings.findChildViewById(rootView, viewId);
                if (contentView != null) {
                    viewId = ResourceIds.header;
                    View headerView = ViewBindings.findChildViewById(rootView, viewId);
                    if (headerView != null) {
                        // The header is an included layout, so its own binding resolves its
                        // children and may throw its own missing-view error.
                        ToolbarLayoutBinding headerBinding = ToolbarLayoutBinding.bind(headerView);

                        return new DrawerBinding(drawer, bottomNav, drawer, menu, contentView, headerBinding);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DrawerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout gets no parent-supplied layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static DrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.drawerScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public DrawerLayout getRoot() {
        return rootDrawer;
    }
}
