package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import o2.a_2;
import o2.b_2;

/**
 * Binds a view that is already inflated. This class has no inflate, so the caller supplies the
 * root.
 */
public final class DualRowBinding implements a_2 {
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

    @NonNull
    public static DualRowBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so after a break it still points at the missing view for the
        // error message.
        int id;
        missingId: {
            id = app.resources2.ResourceIds.headerRow;
            // The result is cast before the null check, so a view of another type under this id
            // throws ClassCastException rather than the missing-view exception.
            LinearLayout headerRow = (LinearLayout) b_2.a(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.headerRowText;
            TextView headerText = (TextView) b_2.a(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.footerRow;
            LinearLayout footerRow = (LinearLayout) b_2.a(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.footerRowText;
            TextView footerText = (TextView) b_2.a(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DualRowBinding((LinearLayout) rootView, headerRow, headerText, footerRow,
                    footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
