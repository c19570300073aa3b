/*
 * Declares a raw adapter list, a lookup of a UserProperty by KClass, and a presence check.
 */
package app.location2;

import java.util.List;

import kotlin.reflect.KClass;

public interface TypeRegistry {
    List getAdapters();

    UserProperty getAdapter(KClass kClass);

    boolean hasAdapter(KClass kClass);
}
