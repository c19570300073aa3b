/*
 * Binds a LinearLayout root that holds two nested sections, each wrapped in its own binding: a
 * DualLabelBinding and an OptionRowBinding. inflate builds the view tree and hands it to bind.
 * bind finds both sections and throws if either is absent, so every instance holds non-null
 * sections.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerPairBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final DualLabelBinding headerSection;
    public final OptionRowBinding optionsSection;

    private ContainerPairBinding(LinearLayout rootView,
            DualLabelBinding headerSection,
            OptionRowBinding optionsSection) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.optionsSection = optionsSection;
    }

    public static ContainerPairBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false but with a parent lets the inflater use the parent's layout
        // params. The view is added separately below, and a null parent with attachToParent true
        // fails at addView.
        View rootView = inflater.inflate(LayoutIds.containerPair, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContainerPairBinding bind(View rootView) {
        // id always holds the id of the current lookup, so the exception below names the first
        // section that was not found; a missing options section yields that section's resource
        // name.
        int id = ResourceIds.headerSection;
        View headerSectionView = ViewBindings.findChildViewById(rootView, id);
        if (headerSectionView != null) {
            DualLabelBinding headerSection = DualLabelBinding.bind(headerSectionView);
            id = ResourceIds.optionsSection;
            View optionsSectionView = ViewBindings.findChildViewById(rootView, id);
            if (optionsSectionView != null) {
                OptionRowBinding optionsSection = OptionRowBinding.bind(optionsSectionView);
                return new ContainerPairBinding(
                        (LinearLayout) rootView,
                        headerSection,
                        optionsSection);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
