/*
 * Two no-argument callbacks, onBack and onForward, for implementers to handle.
 */
package app.dashboard;

public interface NavigationListener {
    void onBack();

    void onForward();
}
