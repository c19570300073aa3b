package app.builders;

public abstract class BuilderFactory {
    public static final BuilderContract create(int size) {
        return new SizedBuilderImpl(size);
    }

    // Default-argument bridge: bit 0 of the mask means the size was omitted.
    public static BuilderContract createWithDefault(int size, int defaultMask, Object obj) {
        // Other mask bits and obj are ignored; an omitted size becomes 8.
        if ((defaultMask & 1) != 0) {
            size = 8;
        }
        return create(size);
    }
}
