/*
 * Abstract class whose static create always returns null.
 */
package app.ordering;

public abstract class DeprecatedStubD { public static DeprecatedStubD create(){return null;}}
