package app.order.cache;

import io.realm.j4_2;
import io.realm.RealmObject;

public abstract class CachedNoteBase extends RealmObject implements j4_2  {

  public CachedNoteBase() {
    // Only a Realm proxy gets its context injected; plain instances skip this.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
}
