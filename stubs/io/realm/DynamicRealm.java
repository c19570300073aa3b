// Stand-in for Realm Java (io.realm), in memory (see Realm). A Realm seen by class names and field
// names instead of model classes, as a RealmMigration gets it: a schema and rows of
// DynamicRealmObjects.
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema(this);
    private final Map<String, List<DynamicRealmObject>> tables = new LinkedHashMap<>();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        requireClass(className);
        return new RealmQuery<>(this, new ArrayList<>(table(className)));
    }

    /**
     * Creates an object of a class that has a primary key, with that key's value.
     */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        RealmObjectSchema objectSchema = requireClass(className);
        String key = objectSchema.getPrimaryKey();
        if (key == null) {
            throw new IllegalArgumentException(className + " does not have a primary key.");
        }
        for (DynamicRealmObject row : table(className)) {
            if (Objects.equals(row.get(key), primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        DynamicRealmObject object = new DynamicRealmObject(this, className);
        for (String field : objectSchema.getFieldNames()) {
            object.put(field, objectSchema.defaultValue(field));
        }
        object.put(key, primaryKeyValue);
        table(className).add(object);
        return object;
    }

    List<DynamicRealmObject> table(String className) {
        return tables.computeIfAbsent(className, c -> new ArrayList<>());
    }

    private RealmObjectSchema requireClass(String className) {
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        }
        return objectSchema;
    }

    /**
     * Removes the rows from their class and from every field and list that refers to them.
     */
    void deleteRows(List<DynamicRealmObject> rows) {
        IdentityHashMap<Object, Boolean> deleted = new IdentityHashMap<>();
        for (DynamicRealmObject row : rows) {
            deleted.put(row, Boolean.TRUE);
        }
        for (List<DynamicRealmObject> table : tables.values()) {
            table.removeIf(deleted::containsKey);
        }
        for (List<DynamicRealmObject> table : tables.values()) {
            for (DynamicRealmObject row : table) {
                row.unlink(deleted);
            }
        }
    }
}
