package app.location2;

/**
 * Where a repository may take its data from (cache or origin); delivery.FetchPolicy holds the values.
 */
public interface OrderingContext {
}
