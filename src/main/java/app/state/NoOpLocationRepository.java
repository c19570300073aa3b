package app.state;

import app.repository.LocationRepository;

/**
 * Implements LocationRepository and declares no members of its own.
 */
public final class NoOpLocationRepository implements LocationRepository {
}
