package app.order.cache;

import io.realm.h2_2;
import io.realm.RealmObject;

public abstract class CachedMenuBase extends RealmObject implements h2_2  {

  public CachedMenuBase() {
    // Only a Realm proxy gets its context injected; plain instances skip this.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
}
