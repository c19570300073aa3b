// Stand-in for Realm Java (io.realm): the real library needs its native core and bytecode
// transformer, which do not load on a plain JVM. This stand-in keeps each configured Realm in
// memory for the life of the process: a table of model objects per class, objects held by
// reference (the object handed to copyToRealm is the managed one), primary keys read from
// @PrimaryKey, one writer at a time. Query results are snapshots, not live; a Realm closed inside
// a transaction ends it and keeps what was written; the data lasts as long as the process (so no
// stored schema ever needs a migration). Only the members the app calls are here.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    private static final Object LOCK = new Object();
    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Storage> STORAGES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /** The data of one Realm file, kept in memory. */
    static final class Storage {
        final long schemaVersion;
        final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();

        Storage(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        List<RealmModel> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        }
    }

    private final RealmConfiguration configuration;
    private final Storage storage;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Storage storage) {
        this.configuration = configuration;
        this.storage = storage;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        synchronized (LOCK) {
            if (!initialized) {
                initialized = true;
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static RealmConfiguration getDefaultConfiguration() {
        synchronized (LOCK) {
            return defaultConfiguration;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            String name = configuration.getRealmFileName();
            Storage storage = STORAGES.get(name);
            if (storage != null && storage.schemaVersion != configuration.getSchemaVersion()) {
                if (storage.schemaVersion > configuration.getSchemaVersion()) {
                    throw new IllegalArgumentException(String.format(
                            "Provided schema version %d is less than last set version %d.",
                            configuration.getSchemaVersion(), storage.schemaVersion));
                }
                // The configuration's migration is never run in this stub. A stored Realm with a
                // lower version is either refused or, with deleteRealmIfMigrationNeeded, dropped
                // and started empty. Realm would run the configured RealmMigration, and without
                // one it throws RealmMigrationNeededException, not IllegalStateException.
                if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    throw new IllegalStateException("Migration is required from schema version "
                            + storage.schemaVersion + " to " + configuration.getSchemaVersion());
                }
                storage = null;
            }
            if (storage == null) {
                storage = new Storage(configuration.getSchemaVersion());
                STORAGES.put(name, storage);
            }
            // Each call gives a new instance with its own transaction and closed flags, whereas
            // Realm hands a thread its one cached, reference-counted instance that close only
            // releases.
            return new Realm(configuration, storage);
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        // Writes change the shared objects at once, so other instances see them before the commit
        // and nothing can be rolled back; Realm shows them only after commitTransaction.
        storage.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        storage.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        List<E> rows = new ArrayList<>();
        synchronized (storage) {
            // Any class gives a result here, empty when nothing was stored, whereas Realm rejects
            // a class that is not part of its schema.
            List<RealmModel> table = storage.tables.get(clazz);
            if (table != null) {
                for (RealmModel row : table) {
                    rows.add(clazz.cast(row));
                }
            }
        }
        return new RealmQuery<>(this, rows);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return manage(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        requirePrimaryKey(object.getClass());
        return manage(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> managed = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            requirePrimaryKey(object.getClass());
            managed.add(manage(object, true, done));
        }
        return managed;
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        manage(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            manage(object, true, done);
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (storage) {
            storage.tables.clear();
        }
    }

    /**
     * Writes every stored object, one per line with its fields, to a new file.
     */
    public void writeCopyTo(File destination) {
        checkOpen();
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file must not exist: " + destination);
        }
        synchronized (storage) {
            // The copy is a plain text listing, not a Realm file that could be opened again, as
            // Realm's writeCopyTo produces.
            try (Writer out = new FileWriter(destination)) {
                for (Map.Entry<Class<?>, List<RealmModel>> table : storage.tables.entrySet()) {
                    for (RealmModel row : table.getValue()) {
                        out.write(table.getKey().getSimpleName());
                        for (Field field : fields(table.getKey())) {
                            out.write(" " + field.getName() + "=" + describe(read(field, row)));
                        }
                        out.write("\n");
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not write " + destination, e);
            }
        }
    }

    @Override
    public void close() {
        if (inTransaction) {
            inTransaction = false;
            storage.writeLock.unlock();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    // --- the in-memory store ---

    void checkOpen() {
        // No thread check is made here, whereas Realm throws IllegalStateException when an
        // instance is used on a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void requirePrimaryKey(Class<?> clazz) {
        if (primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    /**
     * Puts the object and every model it refers to in their tables. An object whose primary key is
     * already stored updates the stored one (or fails when update is false), and references to it
     * are pointed at the stored one.
     */
    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E manage(E object, boolean update, IdentityHashMap<Object, Object> done) {
        Object seen = done.get(object);
        if (seen != null) {
            return (E) seen;
        }
        E managed = object;
        synchronized (storage) {
            List<RealmModel> table = storage.table(object.getClass());
            if (!containsSame(table, object)) {
                Field key = primaryKey(object.getClass());
                E existing = key == null ? null : (E) findByKey(table, key, read(key, object));
                if (existing != null) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: "
                                + read(key, object) + " in " + object.getClass().getSimpleName());
                    }
                    for (Field field : fields(object.getClass())) {
                        write(field, existing, read(field, object));
                    }
                    managed = existing;
                } else {
                    table.add(object);
                }
            }
        }
        done.put(object, managed);
        for (Field field : fields(managed.getClass())) {
            Object value = read(field, managed);
            if (value instanceof RealmModel) {
                write(field, managed, manage((RealmModel) value, update, done));
            } else if (value instanceof RealmList) {
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof RealmModel) {
                        list.set(i, manage((RealmModel) list.get(i), update, done));
                    }
                }
            }
        }
        return managed;
    }

    /**
     * Removes the rows from their tables and from every field and list that refers to them.
     */
    void deleteRows(List<? extends RealmModel> rows) {
        checkInTransaction();
        IdentityHashMap<Object, Boolean> deleted = new IdentityHashMap<>();
        for (RealmModel row : rows) {
            deleted.put(row, Boolean.TRUE);
        }
        synchronized (storage) {
            for (List<RealmModel> table : storage.tables.values()) {
                table.removeIf(deleted::containsKey);
            }
            for (List<RealmModel> table : storage.tables.values()) {
                for (RealmModel row : table) {
                    for (Field field : fields(row.getClass())) {
                        Object value = read(field, row);
                        if (value != null && deleted.containsKey(value)) {
                            write(field, row, null);
                        } else if (value instanceof RealmList) {
                            ((RealmList<?>) value).removeIf(deleted::containsKey);
                        }
                    }
                }
            }
        }
    }

    private static boolean containsSame(List<RealmModel> table, Object object) {
        for (RealmModel row : table) {
            if (row == object) {
                return true;
            }
        }
        return false;
    }

    private static RealmModel findByKey(List<RealmModel> table, Field key, Object value) {
        for (RealmModel row : table) {
            if (Objects.equals(read(key, row), value)) {
                return row;
            }
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The persisted fields of a model class: every instance field up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        // Fields marked @Ignore are kept here too, whereas Realm leaves such
                        // fields out of the schema.
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String describe(Object value) {
        if (value instanceof RealmModel) {
            Field key = primaryKey(value.getClass());
            return value.getClass().getSimpleName() + (key != null ? "(" + read(key, value) + ")" : "");
        }
        if (value instanceof RealmList) {
            List<String> items = new ArrayList<>();
            for (Object item : (RealmList<?>) value) {
                items.add(describe(item));
            }
            return items.toString();
        }
        return String.valueOf(value);
    }
}
