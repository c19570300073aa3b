package app.holder;

import reactive.Cache;

public class ValueHolder {

    /**
     * Each holder creates its own Cache, so values are never shared between holders.
     */
    private Cache store = Cache.create();

    public Object getValue() {
        return store.getValue();
    }

    public void setValue(Object value) {
        store.put(value);
    }
}
