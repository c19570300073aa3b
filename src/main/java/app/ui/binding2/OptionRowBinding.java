/*
 * Binds an option row whose ConstraintLayout root holds two guidelines, two barriers, an icon,
 * label, hint, title and subtitle texts, a check box with its text and a radio button. bind looks
 * up twelve children in order, each inside the success of the previous one, and builds the binding
 * only when all of them exist; otherwise it throws an exception naming the first missing id. The
 * root is exposed twice, as rootView and as contentLayout. ContainerPairBinding calls bind on its
 * options section, so these rules hold for that section too.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionRowBinding implements ViewBinding {
    /**
     * Same object as contentLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Public final fields expose each child. All of them are non-null in any instance, because
     * bind is the only path to the private constructor.
     */
    public final Guideline startGuideline;
    public final Barrier titleBarrier;
    public final TextView labelText;
    public final Barrier endBarrier;
    /**
     * Set from the root itself in bind, not from a child lookup.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView hintText;
    public final AppCompatCheckBox checkBox;
    public final TextView checkBoxText;
    public final TextView titleText;
    public final AppCompatRadioButton radioButton;
    public final TextView subtitleText;
    public final Guideline endGuideline;

    private OptionRowBinding(ConstraintLayout rootView,
            Guideline startGuideline,
            Barrier titleBarrier,
            TextView labelText,
            Barrier endBarrier,
            ConstraintLayout contentLayout,
            ImageView iconView,
            TextView hintText,
            AppCompatCheckBox checkBox,
            TextView checkBoxText,
            TextView titleText,
            AppCompatRadioButton radioButton,
            TextView subtitleText,
            Guideline endGuideline) {
        this.rootView = rootView;
        this.startGuideline = startGuideline;
        this.titleBarrier = titleBarrier;
        this.labelText = labelText;
        this.endBarrier = endBarrier;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.hintText = hintText;
        this.checkBox = checkBox;
        this.checkBoxText = checkBoxText;
        this.titleText = titleText;
        this.radioButton = radioButton;
        this.subtitleText = subtitleText;
        this.endGuideline = endGuideline;
    }

    /**
     * Inflates detached and then attaches with addView when asked, so bind always gets the row
     * root rather than the parent; a null parent with attachToParent true throws at addView.
     */
    public static OptionRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.optionRow, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id tracks the current lookup, so the exception names the first view not found. For example,
     * a row missing its radio button fails after nine successful lookups, with id at
     * ResourceIds.radioButton.
     */
    public static OptionRowBinding bind(View rootView) {
        int id = ResourceIds.startGuideline;
        // Guideline and Barrier are ConstraintLayout helpers, yet bind finds and requires them
        // like any other child.
        Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (startGuideline != null) {
            id = ResourceIds.titleBarrier;
            Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (titleBarrier != null) {
                id = ResourceIds.labelText;
                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    id = ResourceIds.endBarrier;
                    Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                    if (endBarrier != null) {
                        // The root cast happens midway, after the first four lookups. A root that
                        // is not a ConstraintLayout throws ClassCastException here rather than a
                        // missing-view error.
                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                        // The icon, title and subtitle views use the ids optionIcon, optionTitle
                        // and optionSubtitle, which differ from their field names.
                        id = ResourceIds.optionIcon;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconView != null) {
                            id = ResourceIds.hintText;
                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (hintText != null) {
                                id = ResourceIds.checkBox;
                                // A view with this id that is not an AppCompatCheckBox fails the
                                // cast with ClassCastException; the same holds for every typed
                                // lookup in this method.
                                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                                if (checkBox != null) {
                                    id = ResourceIds.checkBoxText;
                                    TextView checkBoxText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (checkBoxText != null) {
                                        id = ResourceIds.optionTitle;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = ResourceIds.radioButton;
                                            AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                            if (radioButton != null) {
                                                id = ResourceIds.optionSubtitle;
                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = ResourceIds.endGuideline;
                                                    Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                    if (endGuideline != null) {
                                                        // contentLayout is passed for both the rootView and
                                                        // the contentLayout parameters.
                                                        return new OptionRowBinding(
                                                                contentLayout,
                                                                startGuideline,
                                                                titleBarrier,
                                                                labelText,
                                                                endBarrier,
                                                                contentLayout,
                                                                iconView,
                                                                hintText,
                                                                checkBox,
                                                                checkBoxText,
                                                                titleText,
                                                                radioButton,
                                                                subtitleText,
                                                                endGuideline);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only for the first null lookup. getResourceName needs id to be a real resource,
        // or it throws its own exception.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
