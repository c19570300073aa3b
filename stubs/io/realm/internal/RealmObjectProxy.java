// Stand-in for Realm Java (io.realm), in memory (see io.realm.Realm). The stand-in makes no
// generated proxies, so nothing implements this; the models only test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
