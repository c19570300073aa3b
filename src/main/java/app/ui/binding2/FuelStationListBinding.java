/*
 * Binds the station list screen, whose root is a SwipeRefreshLayout holding two floating buttons,
 * a RecyclerView, a map container, an empty-state layout, labels, a member card and a map toggle.
 * inflate produces the tree and passes it to bind. bind looks up each child in a fixed order and
 * returns an instance only when all eleven are present. The root is stored twice, as rootView and
 * as refreshLayout, so getRoot and both fields refer to the same object. Instances come only from
 * bind, because the constructor is private.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatix.apps.stock.views.fuel.ViewFuelMemberDiscountCard;
import com.seltatix.drabelio.feature.location.search.view.ShowHideMapToggle;
import androidx.viewbinding.ViewBindings;

public final class FuelStationListBinding implements ViewBinding {
    /**
     * Same object as refreshLayout; getRoot returns it.
     */
    private final SwipeRefreshLayout rootView;

    public final FloatingActionButton addButton;
    public final RecyclerView stationList;
    public final FrameLayout mapContainer;
    public final ConstraintLayout emptyState;
    public final ViewFuelMemberDiscountCard memberCard;
    public final FloatingActionButton filterButton;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;
    public final TextView statusText;
    public final ShowHideMapToggle mapToggle;
    /**
     * Not a child lookup: bind assigns the root itself to this field.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView footerLabel;

    private FuelStationListBinding(SwipeRefreshLayout rootView,
            FloatingActionButton addButton,
            RecyclerView stationList,
            FrameLayout mapContainer,
            ConstraintLayout emptyState,
            ViewFuelMemberDiscountCard memberCard,
            FloatingActionButton filterButton,
            AppCompatTextView primaryLabel,
            AppCompatTextView secondaryLabel,
            TextView statusText,
            ShowHideMapToggle mapToggle,
            SwipeRefreshLayout refreshLayout,
            AppCompatTextView footerLabel) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.stationList = stationList;
        this.mapContainer = mapContainer;
        this.emptyState = emptyState;
        this.memberCard = memberCard;
        this.filterButton = filterButton;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.statusText = statusText;
        this.mapToggle = mapToggle;
        this.refreshLayout = refreshLayout;
        this.footerLabel = footerLabel;
    }

    /**
     * Passes a null parent and false, so nothing is attached and the inflater supplies no parent
     * layout params.
     */
    public static FuelStationListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FuelStationListBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached on purpose. When attachToParent is true, addView below adds the root,
        // and it throws if parent is null.
        View rootView = inflater.inflate(LayoutIds.fuelStationList, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested inside the success of the previous one, so the lookups stop at the
     * first missing view and id is left pointing at it for the exception message. A view found
     * with the wrong class fails its cast with ClassCastException instead.
     */
    public static FuelStationListBinding bind(View rootView) {
        int id = ResourceIds.addButton;
        // Casting null yields null, so the cast placed before the null check fails only when a
        // view with this id has another class.
        FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (addButton != null) {
            id = ResourceIds.stationList;
            RecyclerView stationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (stationList != null) {
                id = ResourceIds.mapContainer;
                FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (mapContainer != null) {
                    id = ResourceIds.emptyState;
                    ConstraintLayout emptyState = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (emptyState != null) {
                        id = ResourceIds.memberCard;
                        ViewFuelMemberDiscountCard memberCard = (ViewFuelMemberDiscountCard) ViewBindings.findChildViewById(rootView, id);
                        if (memberCard != null) {
                            id = ResourceIds.filterButton;
                            FloatingActionButton filterButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                            if (filterButton != null) {
                                id = ResourceIds.primaryLabel;
                                AppCompatTextView primaryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (primaryLabel != null) {
                                    id = ResourceIds.secondaryLabel;
                                    AppCompatTextView secondaryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (secondaryLabel != null) {
                                        id = ResourceIds.statusText;
                                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (statusText != null) {
                                            id = ResourceIds.mapToggle;
                                            ShowHideMapToggle mapToggle = (ShowHideMapToggle) ViewBindings.findChildViewById(rootView, id);
                                            if (mapToggle != null) {
                                                // The root needs no search. This cast throws
                                                // ClassCastException if the layout's root is not a
                                                // SwipeRefreshLayout, and it runs only after the ten
                                                // earlier children were found.
                                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
                                                // footerLabel is looked up after the root cast, so a
                                                // wrong root type is reported before a missing
                                                // footer label.
                                                id = ResourceIds.footerLabel;
                                                AppCompatTextView footerLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (footerLabel != null) {
                                                    // refreshLayout fills both the rootView and the
                                                    // refreshLayout parameters.
                                                    return new FuelStationListBinding(
                                                            refreshLayout,
                                                            addButton,
                                                            stationList,
                                                            mapContainer,
                                                            emptyState,
                                                            memberCard,
                                                            filterButton,
                                                            primaryLabel,
                                                            secondaryLabel,
                                                            statusText,
                                                            mapToggle,
                                                            refreshLayout,
                                                            footerLabel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. If id is still at ResourceIds.statusText, for
        // example, the message carries that id's full resource name. getResourceName throws its
        // own exception if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
