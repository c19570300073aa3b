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

    public String D0() {
        return key;
    }

    public String getKey() {
        return D0();
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String g() {
        return value;
    }

    public String getValue() {
        return g();
    }

    /**
     * Sets both parts to empty strings, so a label made this way returns no null until a setter
     * changes it.
     */
    public StoredLabel() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        this.setKey("");
        this.setValue("");
    }

    /**
     * Stores key and value as given, and a null is kept as null.
     */
    public StoredLabel(String key, String value) {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        this.setKey(key);
        this.setValue(value);
    }
}
