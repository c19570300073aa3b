package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources2.ViewIds;

/**
 * Three sections share the GuidelineListBinding layout, and each is bound against its own section
 * view.
 */
public final class ThreeSectionBinding implements o2.a_2 {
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

    public static ThreeSectionBinding bind(final View rootView) {
        int id = ViewIds.firstSectionId;
        final View firstSectionView = o2.b_2.a(rootView, id);
        if (firstSectionView != null) {
            // The nested bind runs before the next section is looked up. A child missing inside
            // the first section therefore throws from GuidelineListBinding and names that child,
            // even if later sections are also absent.
            final GuidelineListBinding firstSection = GuidelineListBinding.bind(firstSectionView);
            id = ViewIds.secondSectionId;
            final View secondSectionView = o2.b_2.a(rootView, id);
            if (secondSectionView != null) {
                final GuidelineListBinding secondSection = GuidelineListBinding.bind(secondSectionView);
                id = ViewIds.thirdSectionId;
                final View thirdSectionView = o2.b_2.a(rootView, id);
                if (thirdSectionView != null) {
                    final GuidelineListBinding thirdSection = GuidelineListBinding.bind(thirdSectionView);
                    // Throws ClassCastException unless the root is a LinearLayoutCompat.
                    return new ThreeSectionBinding((LinearLayoutCompat) rootView, firstSection,
                            secondSection, thirdSection);
                }
            }
        }
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
