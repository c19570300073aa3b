package app.order.cache;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public abstract class StoredItem extends RealmObject {
    public StoredItem() {
        // Runs only for Realm proxy subclasses; a plain instance does nothing here.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }
}
