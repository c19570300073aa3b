/*
 * Abstract data-binding base for a tabbed screen. It holds typed references to the screen's header
 * images and texts, loading animation, action button, tab strip, ViewPager2 and an included
 * toolbar binding. A subclass supplies these views through the protected constructor. The static
 * inflate methods create LayoutIds.tabbedScreen through ViewDataBinding, so the returned object is
 * whatever binding class the data-binding runtime associates with that layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.resources2.LayoutIds;

public abstract class TabbedScreenBinding extends ViewDataBinding {
    public final AppCompatImageView backImage;

    public final AppCompatImageView searchImage;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView subtitleText;

    public final ImageView logoImage;

    public final ConstraintLayout headerLayout;

    public final AppCompatTextView countText;

    public final LottieAnimationView loadingAnimation;

    /**
     * Binding for the included toolbar layout; TabbedScreenDataBinding passes null here when the
     * included view is absent.
     */
    public final CardsBinding toolbarBinding;

    public final AppCompatTextView actionText;

    public final AppCompatButton actionButton;

    public final LinearLayout tabsContainer;

    public final TabLayout tabLayout;

    public final AppCompatTextView footerText;

    public final TextView emptyText;

    public final ViewPager2 viewPager;

    /**
     * changeId is passed to ViewDataBinding as the count of observable local fields the binding
     * tracks; the remaining arguments are stored unchanged in the public fields.
     */
    protected TabbedScreenBinding(
            Object bindingComponent,
            View root,
            int changeId,
            AppCompatImageView backImage,
            AppCompatImageView searchImage,
            TextView titleText,
            ConstraintLayout contentLayout,
            AppCompatTextView subtitleText,
            ImageView logoImage,
            ConstraintLayout headerLayout,
            AppCompatTextView countText,
            LottieAnimationView loadingAnimation,
            CardsBinding toolbarBinding,
            AppCompatTextView actionText,
            AppCompatButton actionButton,
            LinearLayout tabsContainer,
            TabLayout tabLayout,
            AppCompatTextView footerText,
            TextView emptyText,
            ViewPager2 viewPager
    ) {
        super(bindingComponent, root, changeId);
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.countText = countText;
        this.loadingAnimation = loadingAnimation;
        this.toolbarBinding = toolbarBinding;
        this.actionText = actionText;
        this.actionButton = actionButton;
        this.tabsContainer = tabsContainer;
        this.tabLayout = tabLayout;
        this.footerText = footerText;
        this.emptyText = emptyText;
        this.viewPager = viewPager;
    }

    /**
     * No explicit binding component is used: the four-argument overload is called with null.
     */
    public static TabbedScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * The result of ViewDataBinding.o is cast to TabbedScreenBinding. A layout that yields another binding
     * type fails here with ClassCastException.
     */
    public static TabbedScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
                                              Object bindingComponent) {
        // inflateInternal inflates the layout and builds the binding for it. attachToParent is
        // forwarded, so the runtime performs any attaching to parent.
        return (TabbedScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.tabbedScreen, parent, attachToParent, bindingComponent);
    }
}
