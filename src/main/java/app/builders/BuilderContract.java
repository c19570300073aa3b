package app.builders;

import app.builders.y_2;

/**
 * Adds build() to fj.x_2; SizedBuilderImpl returns a new b0_2 each time.
 */
public interface BuilderContract extends fj.x_2 {
    y_2 build();
}
