/*
 * Binds the home screen layout: a CoordinatorLayout holding an app bar, a toolbar, a list, a
 * pager, map and list containers, tabs and a floating action button. inflate creates the views and
 * passes the root to bind, which resolves fourteen required children by ID in a fixed order and
 * throws on the first missing one. The private constructor stores these and then looks up three
 * more views itself without any check, so those three fields can be null. Every field is final and
 * set once, so the binding holds the views that were present when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.seltatix.drabelio.feature.location.search.view.ShowHideMapToggle;

import app.location.stores.IdIds;
import app.location.stores.LayoutIds;

public final class HomeScreenBinding implements ViewBinding {

    /**
     * This is the same object the caller passed to bind, kept so that getRoot can return it typed
     * as CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final ConstraintLayout toolbarLayout;

    public final ImageButton backButton;

    public final FloatingActionButton fab;

    public final FrameLayout contentFrame;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final FrameLayout mapContainer;

    public final FrameLayout listContainer;

    public final ViewPager viewPager;

    /**
     * Filled from the toolbarTitle ID, not from an ID named after this field.
     */
    public final TextView titleText;

    public final TextView resultCountText;

    public final ShowHideMapToggle mapToggle;

    public final TabLayout tabLayout;

    /**
     * This field and the next two come from the constructor's own lookup, not from bind. Each
     * stays null when the layout has no view with that ID, so callers must null-check them.
     */
    public final Button searchThisAreaButton;

    public final ImageButton filterButton;

    public final TextView filterBadgeText;

    /**
     * The parameter order differs from the field order. There are three TextView and three
     * FrameLayout parameters, so swapping two of them in bind still compiles but binds the wrong
     * view.
     */
    private HomeScreenBinding(
            @NonNull final CoordinatorLayout rootView,
            @NonNull final AppBarLayout appBar,
            @NonNull final TextView titleText,
            @NonNull final ImageButton backButton,
            @NonNull final RecyclerView recyclerView,
            @NonNull final TextView emptyText,
            @NonNull final ViewPager viewPager,
            @NonNull final FrameLayout contentFrame,
            @NonNull final ConstraintLayout toolbarLayout,
            @NonNull final FloatingActionButton fab,
            @NonNull final FrameLayout mapContainer,
            @NonNull final TextView resultCountText,
            @NonNull final ShowHideMapToggle mapToggle,
            @NonNull final FrameLayout listContainer,
            @NonNull final TabLayout tabLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.viewPager = viewPager;
        this.contentFrame = contentFrame;
        this.toolbarLayout = toolbarLayout;
        this.fab = fab;
        this.mapContainer = mapContainer;
        this.resultCountText = resultCountText;
        this.mapToggle = mapToggle;
        this.listContainer = listContainer;
        this.tabLayout = tabLayout;
        // The search starts from rootView, so these views are found anywhere below the root. A
        // missing one just yields null instead of throwing like the required lookups in bind.
        this.searchThisAreaButton = ViewBindings.findChildViewById(rootView, IdIds.searchThisAreaButton);
        this.filterButton = ViewBindings.findChildViewById(rootView, IdIds.filterButton);
        this.filterBadgeText = ViewBindings.findChildViewById(rootView, IdIds.filterBadgeText);
    }

    /**
     * Each lookup reuses rid, so the thrown message names the failing ID. Checking stops at the
     * first missing view: with both appBar and fab absent, only appBar is reported.
     */
    @NonNull public static HomeScreenBinding bind(@NonNull final View rootView) {
        int rid = IdIds.appBar;
        final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, rid);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.toolbarTitle;
        final TextView titleText = ViewBindings.findChildViewById(rootView, rid);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.backButton;
        final ImageButton backButton = ViewBindings.findChildViewById(rootView, rid);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.recyclerView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, rid);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.emptyText;
        final TextView emptyText = ViewBindings.findChildViewById(rootView, rid);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.viewPager;
        final ViewPager viewPager = ViewBindings.findChildViewById(rootView, rid);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.contentFrame;
        final FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, rid);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.toolbarLayout;
        final ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, rid);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.fab;
        final FloatingActionButton fab = ViewBindings.findChildViewById(rootView, rid);
        if (fab == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.mapContainer;
        final FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, rid);
        if (mapContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.resultCountText;
        final TextView resultCountText = ViewBindings.findChildViewById(rootView, rid);
        if (resultCountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.mapToggle;
        final ShowHideMapToggle mapToggle = ViewBindings.findChildViewById(rootView, rid);
        if (mapToggle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.listContainer;
        final FrameLayout listContainer = ViewBindings.findChildViewById(rootView, rid);
        if (listContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.tabLayout;
        final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, rid);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        // The argument order must match the constructor's parameter list, not the order of the
        // field declarations.
        return new HomeScreenBinding((CoordinatorLayout) rootView, appBar, titleText, backButton, recyclerView,
                emptyText, viewPager, contentFrame, toolbarLayout, fab, mapContainer, resultCountText, mapToggle,
                listContainer, tabLayout);
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout_ attributes have no
     * parent to build LayoutParams from.
     */
    @NonNull public static HomeScreenBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static HomeScreenBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     final boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the CoordinatorLayout that bind
        // expects. The manual addView then attaches it when asked, which requires a non-null
        // parent.
        final View root = inflater.inflate(LayoutIds.homeScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view that bind received; after inflate, that is the freshly inflated root.
     */
    @Override @NonNull public CoordinatorLayout getRoot() {
        return rootView;
    }
}
