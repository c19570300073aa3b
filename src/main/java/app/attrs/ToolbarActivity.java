/*
 * Base activity that wires up a Toolbar and a custom title bar once content is set. Both
 * setContentView overloads apply the optional fullscreen layout and then run initToolbar.
 * initToolbar stores the toolbar field that the navigation icon and description methods depend on;
 * before it runs, those methods do nothing. Subclasses opt in to features through the
 * useFullscreenLayout and showsNavigationIcon hooks. The back press and the home menu item both go
 * through navigateUp, which finishes the activity after starting its declared parent, if it has
 * one.
 */
package app.attrs;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import app.ui.util.DimensionUtils;
import app.ui.util.HtmlTextUtils;

public abstract class ToolbarActivity extends AppCompatActivity {
    /**
     * Null until initToolbar finds a view with ViewIds.toolbarId; every method that reads it
     * checks for null first.
     */
    protected Toolbar toolbar;
    /**
     * True from the end of onResume until the start of onPause.
     */
    private boolean resumed;

    private int getDefaultIconColor() {
        return ColorRes.colorIconTint;
    }

    private int getDefaultTextColor() {
        return ColorRes.colorTitleText;
    }

    /**
     * Runs on every setContentView call, before initToolbar. The decor view's system UI flags are
     * replaced only when useFullscreenLayout returns true.
     */
    private void applyFullscreenLayout() {
        if (useFullscreenLayout()) {
            // SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
    }

    /**
     * Does nothing when no support action bar is installed, for example before initToolbar has
     * found a toolbar.
     */
    public void setHomeButtonEnabled(boolean enabled) {
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(enabled);
            supportActionBar.setHomeButtonEnabled(enabled);
        }
    }

    public String getNavigationDescription() {
        Toolbar toolbar = this.toolbar;
        return toolbar != null ? toolbar.getNavigationContentDescription().toString() : "";
    }

    /**
     * Scans the toolbar's direct children for the ImageButton whose drawable is the very same
     * object as the navigation icon (a reference comparison). Returns null when there is no
     * toolbar or no child matches. setNavigationButtonDescription passes that null on to
     * AccessibilityUtils, which ignores a null view.
     */
    public ImageButton findNavigationButton() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            int childCount = toolbar.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = this.toolbar.getChildAt(index);
                if ((childAt instanceof ImageButton) && ((ImageButton) childAt).getDrawable() == this.toolbar.getNavigationIcon()) {
                    return (ImageButton) childAt;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Hook, false by default; it is read on each setContentView call.
     */
    protected boolean useFullscreenLayout() {
        return false;
    }

    /**
     * Starts the parent activity that NavUtils resolves for this one, if any.
     * DimensionUtils.beforeFinish runs and the activity finishes whether or not a parent exists.
     */
    protected void navigateUp() {
        Intent intent = NavUtils.getParentActivityIntent(this);
        if (intent != null) {
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776);
            startActivity(intent);
        }
        DimensionUtils.beforeFinish(this);
        finish();
    }

    /**
     * Does nothing unless showsNavigationIcon is overridden to return true. When it is, the method
     * sets the icon and then writes the toolbar's current navigation description back to it.
     */
    public void applyNavigationIcon() {
        if (showsNavigationIcon()) {
            setNavigationIconRes(DrawableRes.navigationIcon);
            setNavigationDescription(getNavigationDescription());
        }
    }

    /**
     * The two optional views always get opposite values. With loading true, the loader gets 0 and
     * the content keeps the default 8; with loading false, the loader gets 8 and the content gets
     * 0. A view that is not found is skipped.
     */
    public void setLoadingState(boolean loading) {
        View loadingView = findViewById(ViewIds.loadingViewId);
        View contentView = findViewById(ViewIds.contentViewId);
        int contentVisibility = 8;
        if (loadingView != null) {
            loadingView.setVisibility(loading ? 0 : 8);
        }
        if (contentView != null) {
            if (!loading) {
                contentVisibility = 0;
            }
            contentView.setVisibility(contentVisibility);
        }
    }

    public void setNavigationButtonDescription(String description) {
        AccessibilityUtils.setContentDescriptionText(findNavigationButton(), description);
    }

    public void setNavigationDescription(String description) {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(description);
        }
    }

    public void setNavigationIconRes(int iconRes) {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationIcon(iconRes);
        }
    }

    @Override
    public void onBackPressed() {
        navigateUp();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The home item reuses the back path, so both end in navigateUp.
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        this.resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }

    /**
     * Passes a null subtitle, which hides the subtitle text and icon, together with the default
     * colour resources.
     */
    public void setTitleText(String title) {
        setToolbarTitle(title, null, getDefaultIconColor(), getDefaultTextColor());
    }

    /**
     * Updates the custom title bar only when it exists and title is non-null, and it also flags
     * the title view as an accessibility heading. The subtitle branch needs both the subtitle text
     * view and the subtitle icon view. A non-null subtitle is rendered as HTML in subtitleColorRes
     * and shown with its icon tinted by iconColorRes. A null subtitle hides both views. The
     * activity title is set in every case.
     */
    public void setToolbarTitle(String title, String subtitle, int iconColorRes, int subtitleColorRes) {
        View titleBar = findViewById(ViewIds.titleBarId);
        if (titleBar != null && title != null) {
            TextView titleView = (TextView) titleBar.findViewById(ViewIds.titleViewId);
            titleView.setText(title);
            AccessibilityUtils.setAccessibilityHeading(this, titleView, title);
            TextView subtitleView = (TextView) titleBar.findViewById(ViewIds.subtitleViewId);
            ImageView subtitleIcon = (ImageView) titleBar.findViewById(ViewIds.subtitleIconId);
            if (subtitleView != null && subtitleIcon != null) {
                if (subtitle != null) {
                    HtmlTextUtils.setHtmlText(subtitleView, subtitle);
                    subtitleView.setTextColor(ContextCompat.getColor(this, subtitleColorRes));
                    subtitleView.setVisibility(0);
                    subtitleIcon.setVisibility(0);
                    subtitleIcon.setColorFilter(ContextCompat.getColor(this, iconColorRes));
                } else {
                    subtitleView.setVisibility(8);
                    subtitleIcon.setVisibility(8);
                }
            }
        }
        super.setTitle(title);
    }

    public void setTitleBarVisibility(int visibility) {
        View titleBar = findViewById(ViewIds.titleBarId);
        if (titleBar != null) {
            titleBar.setVisibility(visibility);
        }
    }

    /**
     * Runs from each setContentView overload. After setSupportActionBar, getSupportActionBar
     * returns the toolbar just installed. Its built-in title is turned off because titles go to
     * the custom title bar views. The title bar then gets visibility 0, and the loading state is
     * cleared.
     */
    protected void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbarId);
        this.toolbar = toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setHomeButtonEnabled(true);
            applyNavigationIcon();
            setTitleBarVisibility(0);
            setLoadingState(false);
        }
    }

    @Override
    public void setContentView(int layoutRes) {
        super.setContentView(layoutRes);
        applyFullscreenLayout();
        initToolbar();
    }

    /**
     * Hook, false by default; subclasses return true to have DrawableRes.navigationIcon set on the
     * toolbar.
     */
    protected boolean showsNavigationIcon() {
        return false;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyFullscreenLayout();
        initToolbar();
    }
}
