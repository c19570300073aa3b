/*
 * Holds a single animation id as a literal in a public, non-final static field that any code may
 * reassign.
 */
package app.resources2;

public abstract class AnimIds {

    public static int animIdA = 2131689473;
}
