/*
 * Pairs a reset operation with an enabled flag for implementing types.
 */
package settings;

public interface StateResettable {

    public void reset();

    public boolean isEnabled();
}
