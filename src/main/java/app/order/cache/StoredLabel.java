/*
 * Stores one key-value text pair in Realm with the key as primary key; StoredStore keeps its
 * labels as a list of these.
 */
package app.order.cache;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class StoredLabel extends RealmObject {

    @PrimaryKey
    private String key;

    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public String realmGet$key() {
        return key;
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String realmGet$value() {
        return value;
    }

    public String getValue() {
        return realmGet$value();
    }

    public StoredLabel() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        // The no-argument path fills key and value with non-null defaults, so neither starts out
        // null.
        this.setKey("");
        this.setValue("");
    }

    /**
     * Takes both values as given, so a null key or value is stored as null.
     */
    public StoredLabel(String key, String value) {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        this.setKey(key);
        this.setValue(value);
    }
}
