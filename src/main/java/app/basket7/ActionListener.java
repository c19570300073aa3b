/*
 * Callback interface with a single no-argument hook, onAction.
 */
package app.basket7;

public interface ActionListener {

    void onAction();
}
