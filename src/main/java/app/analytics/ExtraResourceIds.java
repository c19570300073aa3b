/*
 * Holds two literal resource ids in public, non-final static int fields.
 */
package app.analytics;

public abstract class ExtraResourceIds {
    public static int extraOne = 0x7f0d004b;
    public static int extraTwo = 0x7f0d004c;
}
