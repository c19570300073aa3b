package app.order.cache;

import io.realm.f3_2;
import io.realm.RealmObject;

public abstract class CachedPaymentBase extends RealmObject implements f3_2  {

  public CachedPaymentBase() {
    // Only a Realm proxy gets its context injected; plain instances skip this.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
}
