/*
 * Inflates or wraps the detail-screen layout and resolves 25 of its descendant views into public
 * final fields under a NestedScrollView root. inflate creates the root view and hands it to bind.
 * bind is the one place that looks the views up. It checks them one at a time in a fixed order and
 * either returns a complete binding or throws a NullPointerException that names the first view it
 * could not find. No state is shared between bindings: each successful bind call builds a new
 * object whose fields never change afterward.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * Gives typed access to the views of one inflated layout through the ViewBinding interface. Every
 * public field is non-null once construction succeeds, because bind never reaches the constructor
 * while any lookup is null.
 */
public final class DetailScreenBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView. It is the very view bind received, cast rather than looked up.
     */
    private final NestedScrollView root;

    public final ConstraintLayout bottomLayout;

    /**
     * Typed as a plain View, so callers get only the base View API. bind checks that it is present
     * but never checks its class.
     */
    public final View dividerView;

    public final Barrier endBarrier;

    public final AppCompatTextView endText;

    public final TextView emptyText;

    public final Guideline startGuideline;

    public final TextView statusText;

    /**
     * One of three RecyclerViews here. bind only finds it and sets no adapter or layout manager,
     * so callers must set both.
     */
    public final RecyclerView firstList;

    public final View separatorView;

    public final FrameLayout contentFrame;

    public final RecyclerView thirdList;

    public final AppCompatButton secondaryButton;

    public final AppCompatImageView closeImage;

    public final TextView sectionSubtitle;

    public final TextView sectionTitle;

    public final AppCompatButton primaryButton;

    public final RecyclerView secondList;

    public final TextView headerText;

    public final AppCompatTextView noteText;

    public final ConstraintLayout summaryLayout;

    public final TextView totalText;

    public final View overlayView;

    public final Guideline endGuideline;

    public final AppCompatTextView startText;

    public final TextView itemTitleText;

    /**
     * Private, so bind is the only way to build an instance. The parameter order follows bind's
     * lookup order, not the order in which the fields are declared. An added view must go into the
     * same position in both this signature and the call in bind. Swapping two parameters of the
     * same type would still compile but would put a view in the wrong field.
     */
    private DetailScreenBinding(NestedScrollView root,
                                View dividerView,
                                TextView headerText,
                                RecyclerView firstList,
                                ConstraintLayout summaryLayout,
                                TextView totalText,
                                Barrier endBarrier,
                                AppCompatImageView closeImage,
                                View separatorView,
                                TextView itemTitleText,
                                AppCompatTextView startText,
                                AppCompatTextView endText,
                                RecyclerView secondList,
                                View overlayView,
                                FrameLayout contentFrame,
                                ConstraintLayout bottomLayout,
                                Guideline startGuideline,
                                Guideline endGuideline,
                                TextView sectionTitle,
                                TextView sectionSubtitle,
                                AppCompatButton primaryButton,
                                AppCompatButton secondaryButton,
                                TextView emptyText,
                                RecyclerView thirdList,
                                AppCompatTextView noteText,
                                TextView statusText) {
        // Each argument is stored as given, so the binding holds references to the live views, and
        // anything done through a field acts on the view in the layout.
        this.root = root;
        this.dividerView = dividerView;
        this.headerText = headerText;
        this.firstList = firstList;
        this.summaryLayout = summaryLayout;
        this.totalText = totalText;
        this.endBarrier = endBarrier;
        this.closeImage = closeImage;
        this.separatorView = separatorView;
        this.itemTitleText = itemTitleText;
        this.startText = startText;
        this.endText = endText;
        this.secondList = secondList;
        this.overlayView = overlayView;
        this.contentFrame = contentFrame;
        this.bottomLayout = bottomLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emptyText = emptyText;
        this.thirdList = thirdList;
        this.noteText = noteText;
        this.statusText = statusText;
    }

    /**
     * Returns the same root object on every call; no lookup happens here.
     */
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Creates the layout from LayoutIds.detailScreen and leaves all view resolution to bind, so it
     * fails the same way bind does when the layout lacks a required view.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToRoot) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for
        // that parent while leaving the view detached. Attaching separately below keeps view
        // pointing at the new layout root, not at the parent LayoutInflater would return if it
        // attached the view itself.
        View view = inflater.inflate(LayoutIds.detailScreen, parent, false);
        // Adds the view as the parent's last child only when asked. With false, the caller gets a
        // detached view and must add it. A true value needs a non-null parent, because the parent
        // is dereferenced here.
        if (attachToRoot) {
            parent.addView(view);
        }
        // Binding runs after any attach, so if bind throws, the view stays in the parent's
        // hierarchy.
        return bind(view);
    }

    /**
     * Resolves each required descendant of rootView through a fixed chain of nested checks. Each
     * level looks up one ID, casts the result to the field's declared type and continues only if
     * it is non-null, and the innermost level builds the binding. Any null drops out of all
     * enclosing blocks to the throw at the end. The method therefore either returns with all 25
     * views set or throws, and never returns a partial binding or null.
     */
    public static DetailScreenBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. It is reassigned just before each lookup, so
        // when a lookup returns null it still names that missing view for the error message at the
        // end.
        int viewId;
        viewId = ResourceIds.dividerView;
        // ViewBindings.findChildViewById searches the root's children and their descendants, not
        // rootView itself, so an ID placed on the root would not be found. If an ID occurs more
        // than once, the match under the earliest child wins.
        View dividerView = ViewBindings.findChildViewById(rootView, viewId);
        // Kept as a plain View, so only its presence is checked and no cast can fail at this step.
        if (dividerView != null) {
            viewId = ResourceIds.headerText;
            // The cast comes before the null check, which is allowed because null casts without
            // error. A view with this ID but of another class throws ClassCastException instead of
            // reaching the missing-view message.
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (headerText != null) {
                viewId = ResourceIds.firstList;
                RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                if (firstList != null) {
                    viewId = ResourceIds.summaryLayout;
                    ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (summaryLayout != null) {
                        viewId = ResourceIds.totalText;
                        TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (totalText != null) {
                            viewId = ResourceIds.endBarrier;
                            // Barrier and the two Guidelines below are ConstraintLayout helper
                            // views. They are required just like the visible views, so removing
                            // one from the layout makes bind throw.
                            Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(rootView, viewId);
                            if (endBarrier != null) {
                                viewId = ResourceIds.closeImage;
                                AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (closeImage != null) {
                                    viewId = ResourceIds.separatorView;
                                    View separatorView = ViewBindings.findChildViewById(rootView, viewId);
                                    if (separatorView != null) {
                                        viewId = ResourceIds.itemTitleText;
                                        TextView itemTitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (itemTitleText != null) {
                                            viewId = ResourceIds.startText;
                                            AppCompatTextView startText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (startText != null) {
                                                viewId = ResourceIds.endText;
                                                AppCompatTextView endText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (endText != null) {
                                                    viewId = ResourceIds.secondList;
                                                    RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (secondList != null) {
                                                        viewId = ResourceIds.overlayView;
                                                        View overlayView = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (overlayView != null) {
                                                            viewId = ResourceIds.contentFrame;
                                                            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (contentFrame != null) {
                                                                viewId = ResourceIds.bottomLayout;
                                                                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (bottomLayout != null) {
                                                                    viewId = ResourceIds.startGuideline;
                                                                    Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (startGuideline != null) {
                                                                        viewId = ResourceIds.endGuideline;
                                                                        Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (endGuideline != null) {
                                                                            viewId = ResourceIds.sectionTitle;
                                                                            TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (sectionTitle != null) {
                                                                                viewId = ResourceIds.sectionSubtitle;
                                                                                TextView sectionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (sectionSubtitle != null) {
                                                                                    viewId = ResourceIds.primaryButton;
                                                                                    AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (primaryButton != null) {
                                                                                        viewId = ResourceIds.secondaryButton;
                                                                                        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (secondaryButton != null) {
                                                                                            viewId = ResourceIds.emptyText;
                                                                                            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (emptyText != null) {
                                                                                                viewId = ResourceIds.thirdList;
                                                                                                RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (thirdList != null) {
                                                                                                    viewId = ResourceIds.noteText;
                                                                                                    AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (noteText != null) {
                                                                                                        viewId = ResourceIds.statusText;
                                                                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (statusText != null) {
                                                                                                            // Casts rootView itself to NestedScrollView. A
                                                                                                            // layout with a different root class gets through
                                                                                                            // every child lookup and only fails here, with
                                                                                                            // ClassCastException.
                                                                                                            return new DetailScreenBinding((NestedScrollView) rootView,
                                                                                                                    dividerView,
                                                                                                                    headerText,
                                                                                                                    firstList,
                                                                                                                    summaryLayout,
                                                                                                                    totalText,
                                                                                                                    endBarrier,
                                                                                                                    closeImage,
                                                                                                                    separatorView,
                                                                                                                    itemTitleText,
                                                                                                                    startText,
                                                                                                                    endText,
                                                                                                                    secondList,
                                                                                                                    overlayView,
                                                                                                                    contentFrame,
                                                                                                                    bottomLayout,
                                                                                                                    startGuideline,
                                                                                                                    endGuideline,
                                                                                                                    sectionTitle,
                                                                                                                    sectionSubtitle,
                                                                                                                    primaryButton,
                                                                                                                    secondaryButton,
                                                                                                                    emptyText,
                                                                                                                    thirdList,
                                                                                                                    noteText,
                                                                                                                    statusText);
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
                }
            }
        }
        // Reached only after some lookup returned null. For example, if every view through
        // closeImage is found but separatorView is absent, viewId was last set to
        // ResourceIds.separatorView. The message then ends with that resource's full name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(viewId)));
    }
}
