/*
 * Binds a list row whose LinearLayout root holds seven children: a title, an icon, a description,
 * a divider, a left LinearLayout, a right ConstraintLayout and a footer text. inflate builds the
 * row from the item row layout and passes it to bind. bind resolves the seven children by ID in
 * that order, then either builds the holder or throws NullPointerException naming the first
 * missing one. The fields are final, so a holder keeps the views it was built with.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final ImageView imageIcon;
    /**
     * This field is typed as plain TextView while textTitle is AppCompatTextView. Each lookup
     * casts to the declared type, so the layout's classes must match.
     */
    @NonNull
    public final TextView textDescription;
    /**
     * This field is declared as View, so any widget class under the divider ID is accepted.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final ConstraintLayout layoutRight;
    @NonNull
    public final TextView textFooter;

    private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textTitle,
            @NonNull ImageView imageIcon, @NonNull TextView textDescription,
            @NonNull View dividerView, @NonNull LinearLayout layoutLeft,
            @NonNull ConstraintLayout layoutRight, @NonNull TextView textFooter) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
        this.textDescription = textDescription;
        this.dividerView = dividerView;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.textFooter = textFooter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params to the inflated row, while false keeps the row
        // unattached. The row is added by addView below, so attachToParent true needs a non-null
        // parent or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.itemRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so leaving the block by break carries the missing
        // view's ID to the message below. For example, if both the divider and the footer are
        // absent, only the divider is reported.
        missingId: {
            id = ResourceIds.itemRowTextTitle;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = ResourceIds.itemRowImageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ResourceIds.itemRowTextDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = ResourceIds.itemRowDividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIds.itemRowLayoutLeft;
            // layoutLeft is a child found by ID, separate from the LinearLayout root returned by
            // getRoot.
            LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeft == null) {
                break missingId;
            }

            id = ResourceIds.itemRowLayoutRight;
            ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            id = ResourceIds.itemRowTextFooter;
            TextView textFooter = ViewBindings.findChildViewById(rootView, id);
            if (textFooter == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // seven lookups have passed.
            return new ItemRowBinding((LinearLayout) rootView, textTitle, imageIcon, textDescription,
                    dividerView, layoutLeft, layoutRight, textFooter);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
