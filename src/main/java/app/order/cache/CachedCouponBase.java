package app.order.cache;

import io.realm.n2_2;
import io.realm.RealmObject;

public abstract class CachedCouponBase extends RealmObject implements n2_2  {

  public CachedCouponBase() {
    // Only a Realm proxy gets its context injected; plain instances skip this.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
}
