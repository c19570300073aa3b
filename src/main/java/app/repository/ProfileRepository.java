package app.repository;

/**
 * Source of the user's profile; AppModule provides it as an app.state.NoOpStore.
 */
public interface ProfileRepository {
}
