/*
 * Callback receiving a success flag, a string result and any exception.
 */
package app.util2;

public interface ResultCallbackWithError {
    void onResult(Boolean res, String obj, Exception exc);
}
