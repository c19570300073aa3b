/*
 * Abstract Realm model base that injects object context into Realm proxy instances on
 * construction.
 */
package app.order.cache;

import io.realm.RealmObject;

public abstract class CachedScheduleBase extends RealmObject {

  public CachedScheduleBase() {
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
}
