/*
 * Binds a LinearLayout root with a header row and a footer row, each a LinearLayout paired with a
 * TextView. The class offers bind only and no inflate, so the caller must supply an already
 * inflated root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final TextView footerText;

    private DualRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerRow,
            @NonNull TextView headerText, @NonNull LinearLayout footerRow,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.headerRow = headerRow;
        this.headerText = headerText;
        this.footerRow = footerRow;
        this.footerText = footerText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DualRowBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it on the view that was missing and the
        // code after the block reports exactly that view.
        missingId: {
            id = app.resources2.ResourceIds.headerRow;
            LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            // The text views are looked up under the headerRowText and footerRowText ids, not ids
            // that match the field names.
            id = app.resources2.ResourceIds.headerRowText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.footerRow;
            LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.footerRowText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DualRowBinding((LinearLayout) rootView, headerRow, headerText, footerRow,
                    footerText);
        }
        // getResourceName turns the failed numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
