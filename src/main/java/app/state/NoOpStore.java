package app.state;

import app.repository.ProfileRepository;

/**
 * Implements ProfileRepository and declares no members of its own.
 */
public final class NoOpStore implements ProfileRepository {
}
