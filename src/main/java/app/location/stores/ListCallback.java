/*
 * Receives a raw List, so the compiler does not check its element types.
 */
package app.location.stores;

import java.util.List;

public interface ListCallback {
    void onListReady(List amenities);
}
