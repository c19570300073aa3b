package app.location2;

/**
 * How a single item may be loaded (from cache or origin); delivery.FetchPolicy holds the values.
 */
public interface LoadPolicy {
}
