// Stand-in for Realm Java (io.realm), in memory (see Realm).
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
