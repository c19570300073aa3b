/*
 * Wraps an existing scroll-form view, whose root must be a NestedScrollView, in a binding with
 * five direct views and two nested row bindings. Only bind is offered, so the caller must inflate
 * the layout first. bind finds the views one at a time, binds each included row as soon as its
 * root is found, and throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

public final class ScrollFormBinding implements ViewBinding {
    private final NestedScrollView root;

    public final ImageTextRowBinding buttonRow; // ResourceIds.buttonRow
    public final InfoCardBinding footerRow;     // ResourceIds.footerRow
    public final TextView messageText;          // ResourceIds.messageText
    public final ImageView logoImage;           // ResourceIds.logoImage
    public final AppCompatButton submitButton;  // ResourceIds.submitButton
    public final TextView subtitleText;         // ResourceIds.formSubtitleText
    public final TextView titleText;            // ResourceIds.formTitleText

    /**
     * Parameter order mirrors bind's lookup order, not the order in which the fields are declared.
     */
    private ScrollFormBinding(NestedScrollView root,
                              TextView titleText,
                              TextView subtitleText,
                              ImageView logoImage,
                              TextView messageText,
                              AppCompatButton submitButton,
                              ImageTextRowBinding buttonRow,
                              InfoCardBinding footerRow) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.messageText = messageText;
        this.submitButton = submitButton;
        this.buttonRow = buttonRow;
        this.footerRow = footerRow;
    }

    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Returns a binding with all seven fields set or throws; it never returns null.
     */
    public static ScrollFormBinding bind(View view) {
        int id;

        id = ResourceIds.formTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.formSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ResourceIds.logoImage;
                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (logoImage != null) {
                    id = ResourceIds.messageText;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (messageText != null) {
                        id = ResourceIds.submitButton;
                        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                        if (submitButton != null) {
                            id = ResourceIds.buttonRow;
                            // Only the include's root is located here; ImageTextRowBinding.bind
                            // deals with what lies inside it. Any exception from that call leaves
                            // this method before footerRow is looked up.
                            View row1 = ViewBindings.findChildViewById(view, id);
                            if (row1 != null) {
                                ImageTextRowBinding buttonRow = ImageTextRowBinding.bind(row1);
                                // Reached only after buttonRow is already bound, so a missing
                                // footer row throws with id set to ResourceIds.footerRow and the
                                // row binding is discarded.
                                id = ResourceIds.footerRow;
                                View row2 = ViewBindings.findChildViewById(view, id);
                                if (row2 != null) {
                                    InfoCardBinding footerRow = InfoCardBinding.bind(row2);
                                    // Casting view itself to NestedScrollView is the last step; a
                                    // different root class throws ClassCastException here.
                                    return new ScrollFormBinding((NestedScrollView) view,
                                            titleText,
                                            subtitleText,
                                            logoImage,
                                            messageText,
                                            submitButton,
                                            buttonRow,
                                            footerRow);
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, with the title and subtitle present but logoImage missing, id equals
        // ResourceIds.logoImage and the message ends with that resource's name.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
