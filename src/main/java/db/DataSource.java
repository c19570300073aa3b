package db;

/**
 * Where a repository call takes its data from: the local cache, or the service it came from.
 */
public enum DataSource {
    CachedData,
    OriginalData
}
