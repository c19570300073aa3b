/*
 * Gives typed access to a ConstraintLayout-rooted layout holding two ImageView and two
 * AppCompatTextView children. inflate builds the tree detached, adds it to parent on request, and
 * hands it to bind, which checks the four ids in field order and throws NullPointerException at
 * the first one missing. Only a tree with all four views yields an instance, and its fields never
 * change afterwards.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelledIconBinding implements ViewBinding {

    /**
     * Narrowed to ConstraintLayout; bind casts the root to this class only after all four lookups
     * succeed.
     */
    private final ConstraintLayout root;

    /**
     * startIcon and endIcon share the ImageView type, and titleText and subtitleText share
     * AppCompatTextView, so either pair can be swapped in the constructor call without a compile
     * error.
     */
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    private LabelledIconBinding(ConstraintLayout root,
                                ImageView startIcon,
                                ImageView endIcon,
                                AppCompatTextView titleText,
                                AppCompatTextView subtitleText) {
        this.root = root;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, parent must be non-null or addView throws NullPointerException
     * before bind runs.
     */
    public static LabelledIconBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // Always false here so the returned view is the layout root; attaching is done by the
        // explicit addView.
        View view = inflater.inflate(LayoutIds.labelledIcon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in field order, and id holds the one that failed. A missing subtitle puts the
     * resource name for ResourceIds.labelledSubtitleText in the message. A plain TextView under a
     * title or subtitle id, or a root of another class, throws ClassCastException instead.
     */
    public static LabelledIconBinding bind(View view) {
        int id = ResourceIds.labelledStartIcon;
        ImageView startIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (startIcon != null) {
            id = ResourceIds.labelledEndIcon;
            ImageView endIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (endIcon != null) {
                id = ResourceIds.labelledTitleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ResourceIds.labelledSubtitleText;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        // The root cast runs last, so a missing child is reported before a root of
                        // the wrong class is.
                        return new LabelledIconBinding((ConstraintLayout) view,
                                startIcon,
                                endIcon,
                                titleText,
                                subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
