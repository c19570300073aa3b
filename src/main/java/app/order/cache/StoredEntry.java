package app.order.cache;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public abstract class StoredEntry extends RealmObject {
    public StoredEntry() {
        // Applies only to Realm proxy subclasses; plain instances skip this binding.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }
}
