package app.repository;

/**
 * Storage for session tokens; AppModule provides it as an app.state.KeyValueStore.
 */
public interface TokenStorage {
}
