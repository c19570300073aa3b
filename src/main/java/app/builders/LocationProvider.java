/*
 * Single-method interface that supplies an l_2 value through getLocation.
 */
package app.builders;

import app.builders.l_2;

public interface LocationProvider {
    l_2 getLocation();
}
