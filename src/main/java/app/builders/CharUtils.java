/*
 * Tests whether a char is an ASCII decimal digit.
 */
package app.builders;

public abstract class CharUtils {
    public static final boolean isDigit(char c) {
        // ':' is the char right after '9', so c < ':' is the same test as c <= '9'.
        return c >= '0' && c < ':';
    }
}
