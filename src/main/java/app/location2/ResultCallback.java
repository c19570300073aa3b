/*
 * Gives the raw Kotlin one-argument function type Function1 its own interface type.
 */
package app.location2;

import kotlin.jvm.functions.Function1;

public interface ResultCallback extends Function1 {
}
