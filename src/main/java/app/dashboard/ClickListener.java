/*
 * Callback contract with one no-argument hook, onClick, for implementers to define.
 */
package app.dashboard;

public interface ClickListener {
    void onClick();
}
