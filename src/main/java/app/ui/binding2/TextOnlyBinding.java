/*
 * Wraps a ConstraintLayout root with one required TextView, which bind finds under the labelText
 * id and exposes as messageText. inflate creates the layout and hands it to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    private TextOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root its layout parameters only. The root is attached through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutIds.textOnly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {
        int id = app.resources2.ResourceIds.labelText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new TextOnlyBinding((ConstraintLayout) rootView, messageText);
    }
}
