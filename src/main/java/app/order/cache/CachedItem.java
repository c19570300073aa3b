package app.order.cache;

import io.realm.RealmObject;
import io.realm.f4_2;
import io.realm.internal.RealmObjectProxy;

public abstract class CachedItem extends RealmObject implements f4_2 {
    public CachedItem() {
        // Applies only to Realm proxy subclasses; a plain instance does nothing here.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }
}
