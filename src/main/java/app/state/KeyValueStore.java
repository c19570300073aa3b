/*
 * Implements TokenStorage with a raw insertion-ordered LinkedHashMap field and declares no
 * methods.
 */
package app.state;

import java.util.LinkedHashMap;
import java.util.Map;

import app.repository.TokenStorage;

public final class KeyValueStore implements TokenStorage {
    private Map values = new LinkedHashMap();
}
