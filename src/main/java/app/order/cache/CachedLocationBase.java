package app.order.cache;

import io.realm.h3_2;
import io.realm.RealmObject;

public abstract class CachedLocationBase extends RealmObject implements h3_2  {

  public CachedLocationBase() {
    // Only a Realm proxy gets its context injected; plain instances skip this.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
}
