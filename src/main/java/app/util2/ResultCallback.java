/*
 * Callback receiving a success flag and a string result.
 */
package app.util2;

public interface ResultCallback {
    void onResult(Boolean res, String obj);
}
