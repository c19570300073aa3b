/*
 * Binds a location list screen rooted at a NestedScrollView. The screen holds two RecyclerViews
 * with a header text, a status text, map and filter FrameLayouts, an inner ConstraintLayout and a
 * ShowHideMapToggle. bind resolves all eight children in a fixed chain and returns a binding only
 * if every one is found. There is no inflate method, so the caller inflates the layout and passes
 * its root to bind. All fields are final and set once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.drabelio.feature.location.search.view.ShowHideMapToggle;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to NestedScrollView.
     */
    private final NestedScrollView rootScroll;

    public final FrameLayout mapContainer;

    public final TextView statusText;

    public final RecyclerView primaryList;

    public final TextView listHeader;

    public final RecyclerView secondaryList;

    public final FrameLayout filterContainer;

    public final ConstraintLayout contentLayout;

    /**
     * Custom toggle type. bind casts the found view to it, so a view of another class under this
     * ID throws ClassCastException.
     */
    public final ShowHideMapToggle mapToggle;

    private LocationListBinding(
            NestedScrollView rootScroll,
            FrameLayout mapContainer,
            TextView statusText,
            RecyclerView primaryList,
            TextView listHeader,
            RecyclerView secondaryList,
            FrameLayout filterContainer,
            ConstraintLayout contentLayout,
            ShowHideMapToggle mapToggle
    ) {
        this.rootScroll = rootScroll;
        this.mapContainer = mapContainer;
        this.statusText = statusText;
        this.primaryList = primaryList;
        this.listHeader = listHeader;
        this.secondaryList = secondaryList;
        this.filterContainer = filterContainer;
        this.contentLayout = contentLayout;
        this.mapToggle = mapToggle;
    }

    public NestedScrollView getRoot() {
        return rootScroll;
    }

    /**
     * Lookups run in this order: map container, status text, primary list, list header, secondary
     * list, filter container, content layout, map toggle. viewId is set just before each lookup,
     * so the first null leaves it at that view's ID. For example, if only the secondary list is
     * absent, viewId is ResourceIds.secondaryList and the exception message names it.
     * findChildViewById searches the root's descendants, so these views may sit inside the content
     * layout rather than directly under the scroll view.
     */
    public static LocationListBinding bind(View rootView) {
        int viewId = ResourceIds.mapContainer;
        FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (mapContainer != null) {
            viewId = ResourceIds.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (statusText != null) {
                viewId = ResourceIds.primaryList;
                RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                if (primaryList != null) {
                    viewId = ResourceIds.listHeader;
                    TextView listHeader = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (listHeader != null) {
                        viewId = ResourceIds.secondaryList;
                        RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                        if (secondaryList != null) {
                            viewId = ResourceIds.filterContainer;
                            FrameLayout filterContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (filterContainer != null) {
                                viewId = ResourceIds.contentLayout;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                if (contentLayout != null) {
                                    viewId = ResourceIds.mapToggle;
                                    ShowHideMapToggle mapToggle =
                                            (ShowHideMapToggle) ViewBindings.findChildViewById(rootView, viewId);
                                    if (mapToggle != null) {
                                        // The root cast happens last, only after every child
                                        // lookup has succeeded.
                                        return new LocationListBinding((NestedScrollView) rootView,
                                                mapContainer, statusText, primaryList, listHeader,
                                                secondaryList, filterContainer, contentLayout,
                                                mapToggle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
