/*
 * Abstract Realm model base that injects object context for proxy instances, then sets version 0
 * through setVersion, which runs before subclass field initializers.
 */
package app.order.cache;

import io.realm.RealmObject;

public abstract class CachedFlaggedBase extends RealmObject {

  public CachedFlaggedBase() {
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
    setVersion(0);
  }

  public abstract void setVersion(int version);

}
