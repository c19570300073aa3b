package app.wash.ui;

import com.seltatix.apps.stock.views.wash.WashFeaturesFragment;

/**
 * Injects the wash features screen; implemented by the fragment component.
 */
public interface WashFeaturesComponent {
    void injectWashFeaturesFragment(WashFeaturesFragment washFeaturesFragment);
}
