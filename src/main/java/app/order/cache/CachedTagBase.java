package app.order.cache;

import io.realm.f2_2;
import io.realm.RealmObject;

public abstract class CachedTagBase extends RealmObject implements f2_2  {

  public CachedTagBase() {
    // Only a Realm proxy gets its context injected; plain instances skip this.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
}
