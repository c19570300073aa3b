package app.order.cache;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public abstract class StoredModel extends RealmObject {
    public StoredModel() {
        // Runs only for Realm proxy subclasses; a plain instance skips the binding.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }
}
