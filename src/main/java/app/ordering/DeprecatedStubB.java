/*
 * Abstract class whose static create always returns null.
 */
package app.ordering;

public abstract class DeprecatedStubB { public static DeprecatedStubB create(){return null;}}
