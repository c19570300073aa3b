// Stand-in for Realm Java (io.realm), in memory (see Realm). The fields of one class of a
// DynamicRealm; changing them changes every row of the class.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final DynamicRealm realm;
    private final String className;
    private final Map<String, RealmFieldType> fields = new LinkedHashMap<>();
    private final Map<String, Boolean> nullable = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    String getPrimaryKey() {
        return primaryKey;
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fields.keySet());
    }

    /**
     * The value a new field holds on existing rows: 0 or false for primitive types, else null, and
     * an empty list for list fields.
     */
    Object defaultValue(String fieldName) {
        RealmFieldType type = fields.get(fieldName);
        if (type == RealmFieldType.LIST) {
            return new RealmList<DynamicRealmObject>();
        }
        if (Boolean.TRUE.equals(nullable.get(fieldName))) {
            return null;
        }
        switch (type) {
            case INTEGER: return 0L;
            case BOOLEAN: return false;
            case FLOAT:
            case DOUBLE: return 0d;
            default: return null;
        }
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        requireNew(fieldName);
        fields.put(fieldName, RealmFieldType.of(fieldType));
        nullable.put(fieldName, !fieldType.isPrimitive());
        fill(fieldName);
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            addPrimaryKey(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        requireNew(fieldName);
        fields.put(fieldName, RealmFieldType.OBJECT);
        nullable.put(fieldName, true);
        fill(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        requireNew(fieldName);
        fields.put(fieldName, RealmFieldType.LIST);
        nullable.put(fieldName, false);
        fill(fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        requireField(fieldName);
        fields.remove(fieldName);
        nullable.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (DynamicRealmObject row : realm.table(className)) {
            row.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        requireField(currentFieldName);
        requireNew(newFieldName);
        Map<String, RealmFieldType> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, RealmFieldType> entry : fields.entrySet()) {
            renamed.put(entry.getKey().equals(currentFieldName) ? newFieldName : entry.getKey(), entry.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        nullable.put(newFieldName, nullable.remove(currentFieldName));
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        for (DynamicRealmObject row : realm.table(className)) {
            row.rename(currentFieldName, newFieldName);
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmFieldType getFieldType(String fieldName) {
        requireField(fieldName);
        return fields.get(fieldName);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        requireField(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        List<Object> seen = new ArrayList<>();
        for (DynamicRealmObject row : realm.table(className)) {
            Object value = row.get(fieldName);
            if (seen.contains(value)) {
                throw new IllegalArgumentException("Field \"" + fieldName + "\" cannot be a primary key, it already contains duplicate values: " + value);
            }
            seen.add(value);
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    /**
     * Runs the function on every row of the class.
     */
    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject row : new ArrayList<>(realm.table(className))) {
            function.apply(row);
        }
        return this;
    }

    private void fill(String fieldName) {
        for (DynamicRealmObject row : realm.table(className)) {
            row.put(fieldName, defaultValue(fieldName));
        }
    }

    private void requireNew(String fieldName) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void requireField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
