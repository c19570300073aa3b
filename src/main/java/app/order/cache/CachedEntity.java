/*
 * Abstract Realm base with no fields; if the instance is a RealmObjectProxy, construction calls
 * realm$injectObjectContext.
 */
package app.order.cache;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public abstract class CachedEntity extends RealmObject {
    public CachedEntity() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }
}
