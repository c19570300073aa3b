/*
 * Binds the search results layout: a ConstraintLayout root holding a header image, a title and
 * subtitle, three buttons, a result list, an overlay layout, several status texts, and the
 * Guideline and Barrier helpers that position them. inflate builds the views and passes the root
 * to bind, which resolves fourteen children by ID in a fixed order and throws on the first one
 * missing. The root is cast rather than looked up, and that one object fills both rootView and
 * contentLayout. All fields are final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.location.stores.IdIds;
import app.location.stores.LayoutIds;

public final class SearchResultsBinding implements ViewBinding {

    /**
     * The same instance as contentLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * This and endBarrier are layout helpers rather than visible widgets, yet bind requires them
     * just like the other views.
     */
    public final Guideline guideline;

    public final AppCompatImageView headerImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatButton actionButton;

    public final Barrier endBarrier;

    public final RecyclerView recyclerView;

    /**
     * Never looked up by ID; bind fills it with the root itself.
     */
    public final ConstraintLayout contentLayout;

    public final ConstraintLayout overlayLayout;

    public final TextView counterText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView infoText;

    public final AppCompatTextView detailText;

    /**
     * The parameter order differs from the field order, and many parameters share a type: five
     * AppCompatTextView, three AppCompatButton and three ConstraintLayout. A positional mix-up in
     * bind still compiles but binds the wrong view.
     */
    private SearchResultsBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final RecyclerView recyclerView,
            @NonNull final AppCompatImageView headerImage,
            @NonNull final Guideline guideline,
            @NonNull final AppCompatButton primaryButton,
            @NonNull final AppCompatButton secondaryButton,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatTextView subtitleText,
            @NonNull final AppCompatButton actionButton,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final ConstraintLayout overlayLayout,
            @NonNull final TextView counterText,
            @NonNull final AppCompatTextView infoText,
            @NonNull final AppCompatTextView detailText,
            @NonNull final AppCompatTextView statusText,
            @NonNull final Barrier endBarrier) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.headerImage = headerImage;
        this.guideline = guideline;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.counterText = counterText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.endBarrier = endBarrier;
    }

    /**
     * Uses the list ID for the RecyclerView. rid is reassigned before each lookup so every error
     * names the ID that failed, and checking stops at the first missing view.
     */
    @NonNull public static SearchResultsBinding bind(@NonNull final View rootView) {
        int rid = IdIds.list;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, rid);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.headerImage;
        final AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, rid);
        if (headerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.guideline;
        final Guideline guideline = ViewBindings.findChildViewById(rootView, rid);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.primaryButton;
        final AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, rid);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.secondaryButton;
        final AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, rid);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.titleText;
        final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, rid);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.subtitleText;
        final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, rid);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.actionButton;
        final AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, rid);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        // The root view itself doubles as the content layout.
        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // The content layout could not be found by ID, because findChildViewById never returns the
        // root it starts from. Because the root cast sits between lookups, a root of the wrong
        // type fails with ClassCastException after the first eight checks but before this one.
        rid = IdIds.overlayLayout;
        final ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, rid);
        if (overlayLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.counterText;
        final TextView counterText = ViewBindings.findChildViewById(rootView, rid);
        if (counterText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.infoText;
        final AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, rid);
        if (infoText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.detailText;
        final AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, rid);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        rid = IdIds.statusText;
        final AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, rid);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        // endBarrier is the last required view; once it is found, every field has a value.
        rid = IdIds.endBarrier;
        final Barrier endBarrier = ViewBindings.findChildViewById(rootView, rid);
        if (endBarrier == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rid));
        }
        // contentLayout is passed twice, as the root and as the content layout, so getRoot() and
        // contentLayout are the same object in every binding.
        return new SearchResultsBinding(contentLayout, recyclerView, headerImage, guideline, primaryButton,
                secondaryButton, titleText, subtitleText, actionButton, contentLayout, overlayLayout, counterText,
                infoText, detailText, statusText, endBarrier);
    }

    @NonNull public static SearchResultsBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent,
                                                        final boolean attachToParent) {
        // With attachToRoot false the ConstraintLayout is the returned view that bind needs.
        // attachToParent then adds it by hand and needs a non-null parent.
        final View root = inflater.inflate(LayoutIds.searchResults, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root that was cast in bind, which is the same object as contentLayout.
     */
    @Override @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }
}
