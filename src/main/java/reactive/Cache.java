package reactive;

/**
 * Keeps the latest value put into it; null until the first put. Reads from other threads see the
 * latest write.
 */
public final class Cache<T> {
    private volatile T value;

    public static <T> Cache<T> create() {
        return new Cache<>();
    }

    public T getValue() {
        return value;
    }

    public void put(T value) {
        this.value = value;
    }
}
