/*
 * Binds a LinearLayoutCompat with three child sections, each bound as a GuidelineListBinding. The
 * sections are found and bound in order, so one section's children are checked before the next
 * section is searched.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeSectionBinding implements ViewBinding {
    public final GuidelineListBinding firstSection;
    public final GuidelineListBinding secondSection;
    public final GuidelineListBinding thirdSection;
    private final LinearLayoutCompat root;

    private ThreeSectionBinding(final LinearLayoutCompat root,
            final GuidelineListBinding firstSection, final GuidelineListBinding secondSection,
            final GuidelineListBinding thirdSection) {
        this.root = root;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Two kinds of failure occur. If a section view is missing under rootView, id is left at that
     * section's id and the exception below names it. If a section is present but lacks one of its
     * eight inner views, GuidelineListBinding.bind throws and names the inner id instead.
     */
    public static ThreeSectionBinding bind(final View rootView) {
        int id = ResourceIds.firstSectionId;
        final View firstSectionView = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionView != null) {
            // Bound immediately, so if this section lacks a required child the outer search stops
            // here with that section's error.
            final GuidelineListBinding firstSection = GuidelineListBinding.bind(firstSectionView);
            id = ResourceIds.secondSectionId;
            final View secondSectionView = ViewBindings.findChildViewById(rootView, id);
            if (secondSectionView != null) {
                final GuidelineListBinding secondSection = GuidelineListBinding.bind(secondSectionView);
                id = ResourceIds.thirdSectionId;
                final View thirdSectionView = ViewBindings.findChildViewById(rootView, id);
                if (thirdSectionView != null) {
                    final GuidelineListBinding thirdSection = GuidelineListBinding.bind(thirdSectionView);
                    // The root must be a LinearLayoutCompat; the cast follows all three section
                    // bindings.
                    return new ThreeSectionBinding((LinearLayoutCompat) rootView, firstSection,
                            secondSection, thirdSection);
                }
            }
        }
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
