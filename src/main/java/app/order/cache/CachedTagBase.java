/*
 * Abstract Realm model base; the constructor injects object context when this is a Realm proxy.
 */
package app.order.cache;

import io.realm.RealmObject;

public abstract class CachedTagBase extends RealmObject {

  public CachedTagBase() {
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
}
