package app.navigation;

/**
 * Condition with an action that runs once the condition holds.
 */
public interface Gate {
    /**
     * Check if the action is allowed to run.
     */
    boolean isReady();

    /**
     * Run the action.
     */
    void open();
}
