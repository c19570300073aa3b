/*
 * Binds a single-child layout whose root is a ToolkitToggleLayout holding one radio button;
 * inflate creates it detached, attaches it when z is true and calls bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import com.seltatix.toolkit.views.ToolkitToggleLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToggleOptionBinding implements ViewBinding {
    private final ToolkitToggleLayout rootView;
    public final AppCompatRadioButton optionButton;

    private ToggleOptionBinding(ToolkitToggleLayout toolkitToggleLayout, AppCompatRadioButton radioButton) {
        this.rootView = toolkitToggleLayout;
        this.optionButton = radioButton;
    }

    public ToolkitToggleLayout getRoot() {
        return this.rootView;
    }

    /**
     * A true z with a null viewGroup fails in addView.
     */
    public static ToggleOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.toggleOption, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * There is only one lookup, so i never changes and a missing radio button is the only ID this
     * can report; the root is cast to ToolkitToggleLayout only after the button is found.
     */
    public static ToggleOptionBinding bind(View view) {
        int i = ResourceIds.toggleOptionButton;
        AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, i);
        if (radioButton != null) {
            return new ToggleOptionBinding((ToolkitToggleLayout) view, radioButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
