package app.navigation;

import app.base.BaseViewModel;

/**
 * Runs the action of its {@link Gate} target once the gate reports ready.
 */
public final class ConditionalTask extends BaseViewModel {

    /**
     * Check if the task is ready and run it if so.
     *
     * @return true if task ran, false if conditions not met
     */
    public boolean runIfReady() {
        // The target must be a Gate, or the cast throws. open() runs only after isReady() returns
        // true.
        if (((Gate) getValue()).isReady()) {
            ((Gate) getValue()).open();
            return true;
        }
        return false;
    }
}
