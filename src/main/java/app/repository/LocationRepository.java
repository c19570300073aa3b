package app.repository;

/**
 * Source of the device's location for the app graph; AppModule provides it as an
 * app.state.NoOpLocationRepository.
 */
public interface LocationRepository {
}
