package app.location2;

/**
 * Restricts which stores a store repository returns.
 */
public interface StoreFilter {
}
