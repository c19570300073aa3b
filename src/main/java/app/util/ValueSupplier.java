/*
 * A single-method supplier of an untyped value.
 */
package app.util;

public interface ValueSupplier {
     Object get();
}
