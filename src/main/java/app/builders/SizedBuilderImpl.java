package app.builders;

import app.builders.b0_2;
import app.builders.y_2;

public final class SizedBuilderImpl extends fj.y_2 implements BuilderContract {
    public SizedBuilderImpl(int size) {
        super(true, size);
    }

    @Override
    public y_2 build() {
        // Every build wraps the current k() result in a new b0_2.
        return new b0_2(this.k());
    }
}
