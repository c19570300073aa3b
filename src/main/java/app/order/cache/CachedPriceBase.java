package app.order.cache;

import io.realm.RealmObject;

public abstract class CachedPriceBase extends RealmObject {

  public CachedPriceBase() {
    // Only a Realm proxy gets its context injected; plain instances skip this.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
}
