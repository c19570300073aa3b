/*
 * Reads and writes a value through a reactive Cache created with each holder.
 */
package app.holder;

import reactive.Cache;

public class ValueHolder<T> {

    private Cache<T> store = Cache.create();

    public T getValue() {
        return store.getValue();
    }

    public void setValue(T value) {
        store.put(value);
    }
}
