/*
 * Binds a ConstraintLayout containing an action button with title and subtitle AppCompatTextViews.
 * inflate creates LayoutIds.titleButton and passes it to bind. bind checks the button, the title
 * and the subtitle in that order and throws NullPointerException naming the first missing one. The
 * one-argument inflate builds a detached view with no parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleButtonBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppCompatButton actionButton;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    private TitleButtonBinding(
            ConstraintLayout rootLayout,
            AppCompatButton actionButton,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * buttonId is reused as the reported ID. If the title is missing, the else branch sets it to
     * titleId; if only the subtitle is missing, it becomes subtitleId; if the button itself is
     * missing, it keeps ResourceIds.titleActionButton.
     */
    public static TitleButtonBinding bind(View rootView) {
        int buttonId = ResourceIds.titleActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, buttonId);
        if (actionButton != null) {
            int titleId = ResourceIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, titleId);
            if (titleText != null) {
                int subtitleId = ResourceIds.subtitleText;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, subtitleId);
                if (subtitleText != null) {
                    // The root cast runs only after all three children are found; a
                    // non-ConstraintLayout root throws ClassCastException.
                    return new TitleButtonBinding((ConstraintLayout) rootView,
                            actionButton, titleText, subtitleText);
                }
                buttonId = subtitleId;
            } else {
                buttonId = titleId;
            }
        }

        String missingId = rootView.getResources().getResourceName(buttonId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TitleButtonBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false never reaches addView, so this overload cannot
        // fail on the parent.
        return inflate(inflater, null, false);
    }

    public static TitleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.titleButton, parent, false);
        // parent must be non-null here. The layout was inflated without attaching, so it is added
        // exactly once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
