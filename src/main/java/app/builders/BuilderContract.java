package app.builders;

import io.ktor.http.Headers;
import io.ktor.util.StringValuesBuilder;

/**
 * Adds build() to StringValuesBuilder; SizedBuilderImpl returns a new HeadersImpl each time.
 */
public interface BuilderContract extends StringValuesBuilder {
    Headers build();
}
