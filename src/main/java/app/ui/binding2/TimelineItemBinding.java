/*
 * Binds a timeline item layout: a title, close and action image buttons, a button row, four text
 * views and two guidelines. The root ConstraintLayout is held both as the root and as
 * contentLayout. bind looks up ten children by id in a fixed order and constructs the holder only
 * once all are found; a gap throws a NullPointerException naming the first missing id. inflate
 * inflates the layout, optionally attaches it to parent and delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TimelineItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageButton closeButton;
    /**
     * Same object as rootLayout; bind fills both from the root view.
     */
    public final ConstraintLayout contentLayout;
    public final ImageButton actionButton;
    public final LinearLayout buttonRow;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    /**
     * Guideline is a ConstraintLayout positioning helper. It must still be present under its id,
     * or bind fails just as it would for any visible view.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;

    private TimelineItemBinding(ConstraintLayout rootLayout, TextView titleText, ImageButton closeButton, ConstraintLayout contentLayout, ImageButton actionButton, LinearLayout buttonRow, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, Guideline startGuideline, Guideline endGuideline) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    public static TimelineItemBinding bind(View view) {
        int id = ResourceIds.timelineTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.timelineCloseButton;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (closeButton != null) {
                // Taken from the root rather than looked up, so it cannot be missing. The cast
                // happens here, after the title and close button have been found.
                ConstraintLayout contentLayout = (ConstraintLayout) view;
                id = ResourceIds.timelineActionButton;
                // id moves on from timelineCloseButton to timelineActionButton; contentLayout has
                // no id to check, so none is assigned for it.
                ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    id = ResourceIds.timelineButtonRow;
                    LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (buttonRow != null) {
                        id = ResourceIds.timelineTextOne;
                        TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textOne != null) {
                            id = ResourceIds.timelineTextTwo;
                            TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textTwo != null) {
                                id = ResourceIds.timelineTextThree;
                                TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textThree != null) {
                                    id = ResourceIds.timelineTextFour;
                                    TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textFour != null) {
                                        id = ResourceIds.timelineStartGuideline;
                                        Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                        if (startGuideline != null) {
                                            id = ResourceIds.timelineEndGuideline;
                                            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                            if (endGuideline != null) {
                                                // The root is cast a second time here. Both casts
                                                // target the same object, so contentLayout and the
                                                // first argument refer to one view.
                                                return new TimelineItemBinding((ConstraintLayout) view, titleText, closeButton, contentLayout, actionButton, buttonRow, textOne, textTwo, textThree, textFour, startGuideline, endGuideline);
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
        // Example: if the title, close button, action button and button row are found but textOne
        // is missing, id is timelineTextOne and its resource name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TimelineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.timelineItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was added to parent, so the returned holder
        // does not depend on attachToParent.
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
