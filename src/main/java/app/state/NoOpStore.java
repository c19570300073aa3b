package app.state;

import app.repository.Store;

/**
 * Implements Store and declares no members of its own.
 */
public final class NoOpStore implements Store {
}
