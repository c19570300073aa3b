// Stand-in for Realm Java (io.realm), in memory (see Realm). One row of a DynamicRealm: its values
// by field name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final DynamicRealm realm;
    private final String className;
    private final Map<String, Object> values = new LinkedHashMap<>();

    DynamicRealmObject(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public DynamicRealm getDynamicRealm() {
        return realm;
    }

    public boolean hasField(String fieldName) {
        return values.containsKey(fieldName);
    }

    /**
     * A field holding another type fails here with a ClassCastException, whereas Realm's typed
     * getters check the field type and throw IllegalArgumentException.
     */
    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public int getInt(String fieldName) {
        return ((Number) get(fieldName)).intValue();
    }

    public long getLong(String fieldName) {
        return ((Number) get(fieldName)).longValue();
    }

    public double getDouble(String fieldName) {
        return ((Number) get(fieldName)).doubleValue();
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) get(fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        return (DynamicRealmObject) get(fieldName);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) get(fieldName);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, (long) value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        set(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        set(fieldName, value);
    }

    public void setList(String fieldName, RealmList<DynamicRealmObject> list) {
        RealmList<DynamicRealmObject> copy = new RealmList<>();
        copy.addAll(list);
        set(fieldName, copy);
    }

    Object get(String fieldName) {
        if (!values.containsKey(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName + " in " + className);
        }
        return values.get(fieldName);
    }

    private void set(String fieldName, Object value) {
        get(fieldName);
        values.put(fieldName, value);
    }

    void put(String fieldName, Object value) {
        values.put(fieldName, value);
    }

    void remove(String fieldName) {
        values.remove(fieldName);
    }

    void rename(String from, String to) {
        values.put(to, values.remove(from));
    }

    void unlink(Map<Object, Boolean> deleted) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value != null && deleted.containsKey(value)) {
                entry.setValue(null);
            } else if (value instanceof RealmList) {
                ((RealmList<?>) value).removeIf(deleted::containsKey);
            }
        }
    }
}
