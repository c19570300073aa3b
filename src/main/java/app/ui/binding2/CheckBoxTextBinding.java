/*
 * Binds the check box, label and divider of a LinearLayoutCompat row so callers reach them as
 * fields. bind looks the three views up in a fixed order and builds the object only when all are
 * present. inflate creates the layout and routes it through bind, so both entry points share the
 * same checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

public final class CheckBoxTextBinding
    implements ViewBinding
{
    private final LinearLayoutCompat root;

    public final AppCompatCheckBox checkBox;

    public final DrabeLioTextView textView;

    /**
     * Held as a plain View, so the divider needs no type beyond being a view.
     */
    public final View divider;

    private CheckBoxTextBinding(final LinearLayoutCompat root, final AppCompatCheckBox checkBox, final DrabeLioTextView textView, final View divider)
    {
        this.root = root;
        this.checkBox = checkBox;
        this.textView = textView;
        this.divider = divider;
    }

    public static CheckBoxTextBinding bind(final View view)
    {
        // id always holds the view id looked up last, so a missing view can be named
        int id = ResourceIds.checkBox;
        final AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
        final DrabeLioTextView textView;
        final View divider;
        // The && chain stops at the first null, so later ids are never assigned. For example, if
        // the check box is found but the label is not, id equals ResourceIds.checkBoxLabel and the
        // divider is never searched.
        if (checkBox != null && (textView = (DrabeLioTextView) ViewBindings.findChildViewById(view, id = ResourceIds.checkBoxLabel)) != null && (divider = ViewBindings.findChildViewById(view, id = ResourceIds.divider)) != null) return new CheckBoxTextBinding((LinearLayoutCompat) view, checkBox, textView, divider);
        // getResourceName turns the numeric id into its full resource name for the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static CheckBoxTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent)
    {
        // Inflated with attachToParent false so parent only supplies layout params. addView is
        // called separately, which needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(LayoutIds.checkBoxText, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public LinearLayoutCompat getRoot()
    {
        return root;
    }
}
