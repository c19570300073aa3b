package app.order.cache;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public abstract class StoredEntity extends RealmObject {
    public StoredEntity() {
        // Binds only Realm proxy subclasses to their context; plain instances skip this.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }
}
