/*
 * Abstract Realm model base that injects object context for proxies, then calls the subclass
 * setVersion with 1 before subclass initializers run.
 */
package app.order.cache;

import io.realm.RealmObject;

public abstract class CachedVersionedBase extends RealmObject {

  public CachedVersionedBase() {
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
    setVersion(1);
  }

  public abstract void setVersion(int version);

}
