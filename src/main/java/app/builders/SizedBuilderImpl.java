package app.builders;

import io.ktor.http.Headers;
import io.ktor.http.HeadersImpl;
import io.ktor.util.StringValuesBuilderImpl;

public final class SizedBuilderImpl extends StringValuesBuilderImpl implements BuilderContract {
    public SizedBuilderImpl(int size) {
        super(true, size);
    }

    @Override
    public Headers build() {
        // Every build wraps the current values in a new HeadersImpl.
        return new HeadersImpl(this.getValues());
    }
}
