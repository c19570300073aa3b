package app.order.cache;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public abstract class StoredRecord extends RealmObject {
    public StoredRecord() {
        // Runs only for Realm proxy subclasses; a plain instance skips the binding step.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }
}
