/*
 * Abstract class whose static create always returns null.
 */
package app.ordering;

public abstract class DeprecatedStubC { public static DeprecatedStubC create(){return null;}}
