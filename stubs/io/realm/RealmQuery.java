// Stand-in for Realm Java (io.realm), in memory (see Realm). Filters the rows of one table (or of
// one class of a DynamicRealm) by field values.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final DynamicRealm dynamicRealm;
    private final List<E> rows;

    RealmQuery(Realm realm, List<E> rows) {
        this.realm = realm;
        this.dynamicRealm = null;
        this.rows = rows;
    }

    RealmQuery(DynamicRealm dynamicRealm, List<E> rows) {
        this.realm = null;
        this.dynamicRealm = dynamicRealm;
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, stored -> value == null ? stored == null : value.equals(stored));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, stored -> value == null ? stored == null : value.equals(stored));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equalNumber(fieldName, value);
    }

    private RealmQuery<E> equalNumber(String fieldName, Number value) {
        return filter(fieldName, stored -> {
            if (value == null || stored == null) {
                return value == stored;
            }
            Number number = (Number) stored;
            if (isIntegral(number) && isIntegral(value)) {
                return number.longValue() == value.longValue();
            }
            return number.doubleValue() == value.doubleValue();
        });
    }

    private static boolean isIntegral(Number number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }

    private RealmQuery<E> filter(String fieldName, Predicate<Object> test) {
        checkOpen();
        rows.removeIf(row -> !test.test(valueOf(row, fieldName)));
        return this;
    }

    private Object valueOf(E row, String fieldName) {
        if (row instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) row).get(fieldName);
        }
        return Realm.read(Realm.field(row.getClass(), fieldName), row);
    }

    public RealmResults<E> findAll() {
        checkOpen();
        return realm != null ? new RealmResults<>(realm, new ArrayList<>(rows))
                : new RealmResults<>(dynamicRealm, new ArrayList<>(rows));
    }

    public E findFirst() {
        checkOpen();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private void checkOpen() {
        if (realm != null) {
            realm.checkOpen();
        }
    }
}
