package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import binding.ViewBindingContract;
import binding.ViewFinder;
import resources.ViewIds;

/**
 * Binding for a form whose root is a NestedScrollView. It offers only bind, so the layout must be
 * inflated elsewhere and its root passed in.
 */
public final class ScrollFormBinding implements ViewBindingContract {
    private final NestedScrollView root;

    /**
     * buttonRow and footerRow are nested bindings; their inner views are checked by
     * ImageTextRowBinding.bind and InfoCardBinding.bind.
     */
    public final ImageTextRowBinding buttonRow; // ViewIds.buttonRow
    public final InfoCardBinding footerRow;     // ViewIds.footerRow
    public final TextView messageText;          // ViewIds.messageText
    public final ImageView logoImage;           // ViewIds.logoImage
    public final AppCompatButton submitButton;  // ViewIds.submitButton
    public final TextView subtitleText;         // ViewIds.formSubtitleText
    public final TextView titleText;            // ViewIds.formTitleText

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

    /**
     * Looks up the plain views first, then the two nested rows, stopping at the first null; id
     * holds that view's id for the message below. A nested bind that fails throws its own
     * exception, and in that case footerRow is never looked up.
     */
    public static ScrollFormBinding bind(View view) {
        int id;

        id = ViewIds.formTitleText;
        TextView titleText = (TextView) ViewFinder.find(view, id);
        if (titleText != null) {
            id = ViewIds.formSubtitleText;
            TextView subtitleText = (TextView) ViewFinder.find(view, id);
            if (subtitleText != null) {
                id = ViewIds.logoImage;
                ImageView logoImage = (ImageView) ViewFinder.find(view, id);
                if (logoImage != null) {
                    id = ViewIds.messageText;
                    TextView messageText = (TextView) ViewFinder.find(view, id);
                    if (messageText != null) {
                        id = ViewIds.submitButton;
                        AppCompatButton submitButton = (AppCompatButton) ViewFinder.find(view, id);
                        if (submitButton != null) {
                            id = ViewIds.buttonRow;
                            View row1 = ViewFinder.find(view, id);
                            if (row1 != null) {
                                ImageTextRowBinding buttonRow = ImageTextRowBinding.bind(row1);
                                id = ViewIds.footerRow;
                                View row2 = ViewFinder.find(view, id);
                                if (row2 != null) {
                                    InfoCardBinding footerRow = InfoCardBinding.bind(row2);
                                    // The root is cast last, so a root that is not a
                                    // NestedScrollView throws ClassCastException only after all
                                    // children were found.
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

        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
