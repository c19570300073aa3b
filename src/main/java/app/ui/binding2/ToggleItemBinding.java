/*
 * Binds a toggle item whose root is a ToolkitToggleLayout holding a radio button and three text
 * views. inflate creates the view from LayoutIds.toggleItem, attaches it if asked and passes it to
 * bind. bind looks up the four children in order and throws at the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.seltatix.toolkit.views.ToolkitToggleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ToggleItemBinding implements ViewBinding {
    private final ToolkitToggleLayout root;

    public final AppCompatRadioButton optionButton; // ResourceIds.optionButton
    public final AppCompatTextView primaryText;     // ResourceIds.primaryText
    public final AppCompatTextView secondaryText;   // ResourceIds.secondaryText
    public final AppCompatTextView tertiaryText;    // ResourceIds.tertiaryText

    private ToggleItemBinding(ToolkitToggleLayout root,
                              AppCompatRadioButton optionButton,
                              AppCompatTextView primaryText,
                              AppCompatTextView secondaryText,
                              AppCompatTextView tertiaryText) {
        this.root = root;
        this.optionButton = optionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * Checks the radio button first, then the primary, secondary and tertiary texts. Each is cast
     * to its AppCompat class, so a view of another class with a matching ID throws
     * ClassCastException.
     */
    public static ToggleItemBinding bind(View view) {
        int id;

        id = ResourceIds.optionButton;
        AppCompatRadioButton optionButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
        if (optionButton != null) {
            id = ResourceIds.primaryText;
            AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (primaryText != null) {
                id = ResourceIds.secondaryText;
                AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (secondaryText != null) {
                    id = ResourceIds.tertiaryText;
                    AppCompatTextView tertiaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (tertiaryText != null) {
                        return new ToggleItemBinding(
                                (ToolkitToggleLayout) view,
                                optionButton,
                                primaryText,
                                secondaryText,
                                tertiaryText
                        );
                    }
                }
            }
        }

        // For example, if optionButton and primaryText exist but secondaryText does not, id is
        // ResourceIds.secondaryText. tertiaryText is never looked up, and the message names
        // secondaryText.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }

    public static ToggleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(LayoutIds.toggleItem, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root narrowed to ToolkitToggleLayout: the same object bind cast and stored.
     */
    public ToolkitToggleLayout getRoot() {
        return root;
    }
}
