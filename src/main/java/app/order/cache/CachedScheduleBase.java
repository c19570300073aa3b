package app.order.cache;

import io.realm.d3_2;
import io.realm.RealmObject;

public abstract class CachedScheduleBase extends RealmObject implements d3_2  {

  public CachedScheduleBase() {
    // Only a Realm proxy gets its context injected; plain instances skip this.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
}
