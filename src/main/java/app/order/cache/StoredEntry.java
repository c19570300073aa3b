package app.order.cache;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.p1_2;

public abstract class StoredEntry extends RealmObject implements p1_2 {
    public StoredEntry() {
        // Applies only to Realm proxy subclasses; plain instances skip this binding.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }
}
