/*
 * Concrete tabbed-screen binding that maps the layout's views into eighteen slots and passes them
 * to TabbedScreenBinding's constructor. sViewsWithIds assigns slot numbers 2 through 17 to views
 * found by resource ID. Slots 0 and 1, the root and contentLayout, are not in that table, and
 * their tags are cleared after construction. The class declares no variables and observes no
 * fields, so executeBindings only resets dirtyFlags. hasPendingBindings therefore reports true
 * from construction until the first binding pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.resources2.ResourceIds;

public class TabbedScreenDataBinding extends TabbedScreenBinding {
    /**
     * Maps a view's resource ID to its index in the bindings array. Each index must match the cast
     * used for that slot in the private constructor; for example, ResourceIds.viewPager maps to
     * 12, and bindings[12] is cast to ViewPager2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 2);
        sViewsWithIds.put(ResourceIds.headerLayout, 3);
        sViewsWithIds.put(ResourceIds.logoImage, 4);
        sViewsWithIds.put(ResourceIds.screenSubtitleText, 5);
        sViewsWithIds.put(ResourceIds.tabsContainer, 6);
        sViewsWithIds.put(ResourceIds.screenActionButton, 7);
        sViewsWithIds.put(ResourceIds.emptyText, 8);
        sViewsWithIds.put(ResourceIds.screenTitleText, 9);
        sViewsWithIds.put(ResourceIds.loadingAnimation, 10);
        sViewsWithIds.put(ResourceIds.countText, 11);
        sViewsWithIds.put(ResourceIds.viewPager, 12);
        sViewsWithIds.put(ResourceIds.tabLayout, 13);
        sViewsWithIds.put(ResourceIds.backImage, 14);
        sViewsWithIds.put(ResourceIds.searchImage, 15);
        sViewsWithIds.put(ResourceIds.actionText, 16);
        sViewsWithIds.put(ResourceIds.footerText, 17);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor. Only zero versus non-zero
     * matters, since executeBindings writes nothing.
     */
    private long dirtyFlags = -1L;

    public TabbedScreenDataBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, covering indices 0 to 17; the highest is footerText at 17.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables or expressions exist, so a binding pass only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    private TabbedScreenDataBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Argument order follows TabbedScreenBinding's constructor, not slot order: bindings[14],
        // the back image, comes first, and bindings[1] supplies contentLayout. Slot 2 holds the
        // included toolbar, which is wrapped with CardsBinding.bind when present and passed as
        // null otherwise.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[15],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[5],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[3],
                (AppCompatTextView) bindings[11],
                (LottieAnimationView) bindings[10],
                bindings[2] != null ? CardsBinding.bind((View) bindings[2]) : null,
                (AppCompatTextView) bindings[16],
                (AppCompatButton) bindings[7],
                (LinearLayout) bindings[6],
                (TabLayout) bindings[13],
                (AppCompatTextView) bindings[17],
                (TextView) bindings[8],
                (ViewPager2) bindings[12]);
        // contentLayout is read from the superclass field after super has stored it; its tag and
        // the root's are cleared.
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable IDs are accepted, so every call reports false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
