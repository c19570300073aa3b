/*
 * Abstract class whose static create always returns null.
 */
package app.ordering;

public abstract class DeprecatedStubA { public static DeprecatedStubA create(){return null;}}
