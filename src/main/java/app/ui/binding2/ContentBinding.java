/*
 * Binds a content layout whose root ConstraintLayout doubles as the container field, and looks up
 * a label and a caption view inside it. inflate creates the layout from LayoutIds.content and then
 * delegates to bind, so both entry paths run the same required-view checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout container;
    public final DrabeLioTextView captionText;
    public final TextView labelText;

    private ContentBinding(@NonNull ConstraintLayout root,
                           @NonNull ConstraintLayout container,
                           @NonNull TextView labelText,
                           @NonNull DrabeLioTextView captionText) {
        this.root = root;
        this.container = container;
        this.labelText = labelText;
        this.captionText = captionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return root; }

    public static ContentBinding bind(@NonNull View view) {
        int id;
        // The cast comes first here, so a root of the wrong type fails with ClassCastException
        // before any child lookup.
        ConstraintLayout layout = (ConstraintLayout) view;
        id = ResourceIds.labelText; TextView labelText = ViewBindings.findChildViewById(view, id); if (labelText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.captionText; DrabeLioTextView captionText = ViewBindings.findChildViewById(view, id); if (captionText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // layout is passed twice, so container and root refer to the same view, and changing one's
        // properties changes the other.
        return new ContentBinding(layout, layout, labelText, captionText);
    }
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. The view is
        // added separately below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.content, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }
}
