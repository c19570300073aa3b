// Stand-in for Realm Java (io.realm), in memory (see Realm). The rows a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final DynamicRealm dynamicRealm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.dynamicRealm = null;
        this.rows = rows;
    }

    RealmResults(DynamicRealm dynamicRealm, List<E> rows) {
        this.realm = null;
        this.dynamicRealm = dynamicRealm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes every row found from the Realm; false when there was none.
     */
    @SuppressWarnings("unchecked")
    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        if (realm != null) {
            realm.deleteRows((List<? extends RealmModel>) rows);
        } else {
            dynamicRealm.deleteRows((List<DynamicRealmObject>) rows);
        }
        rows.clear();
        return true;
    }
}
