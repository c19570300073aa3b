package app.state;

import java.util.LinkedHashMap;
import java.util.Map;

import app.repository.MutableStore;

public final class KeyValueStore implements MutableStore {
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private Map values = new LinkedHashMap();
}
