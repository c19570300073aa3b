package app.wash.ui;

import com.seltatix.apps.stock.views.wash.WashCodesFragment;

/**
 * Injects the wash codes screen; implemented by the fragment component.
 */
public interface WashCodesComponent {
    void injectWashCodesFragment(WashCodesFragment washCodesFragment);
}
