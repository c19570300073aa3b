package app.wash.ui;

import com.seltatix.apps.stock.views.wash.WashInstructionsDialogFragment;

/**
 * Injects the wash instructions dialog; implemented by the fragment component.
 */
public interface WashComponent {
    void injectWashInstructionsDialogFragment(WashInstructionsDialogFragment washInstructionsDialogFragment);
}
