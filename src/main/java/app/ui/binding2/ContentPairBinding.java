/*
 * Binds a ConstraintLayout that contains two included layouts. The header view is wrapped in a
 * DashboardPromoBinding and the footer view in a MenuScreenBinding2. There is no inflate method
 * here, so callers must already hold a view tree to pass to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentPairBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final DashboardPromoBinding sectionHeader;

    public final MenuScreenBinding2 sectionFooter;

    private ContentPairBinding(
            ConstraintLayout rootLayout,
            DashboardPromoBinding sectionHeader,
            MenuScreenBinding2 sectionFooter
    ) {
        this.rootLayout = rootLayout;
        this.sectionHeader = sectionHeader;
        this.sectionFooter = sectionFooter;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ContentPairBinding bind(View rootView) {
        int viewId = ResourceIds.sectionHeader;
        View headerView = ViewBindings.findChildViewById(rootView, viewId);
        if (headerView != null) {
            // The header is bound before the footer is looked up, so a failure inside
            // DashboardPromoBinding.bind surfaces before any footer check.
            DashboardPromoBinding headerBinding = DashboardPromoBinding.bind(headerView);

            viewId = ResourceIds.sectionFooter;
            View footerView = ViewBindings.findChildViewById(rootView, viewId);
            if (footerView != null) {
                MenuScreenBinding2 footerBinding = MenuScreenBinding2.bind(footerView);

                return new ContentPairBinding((ConstraintLayout) rootView, headerBinding, footerBinding);
            }
        }

        // viewId holds the header ID if the header lookup failed, or the footer ID if the footer
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
