/*
 * A key/value pair used as category metadata, compared by both strings, with @Parcel support
 * through ProductMetaData$$Parcelable.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class ProductMetaData{
    private String key;
    private String val;

    public String getKey() {
        return key;
    }

    public String getValue() { return val; }

    public ProductMetaData() {
    }

    public ProductMetaData(String key, String val) {
        this.key = key;
        this.val = val;
    }

    public String toString() {
        return "ProductMetaData ( " + this.key + ", " + this.val + " )";
    }

    public ProductMetaData copy(){
        return new ProductMetaData(key, val);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductMetaData that = (ProductMetaData) o;

        // Either field may be null. Two nulls count as equal, and a null never equals a non-null
        // value.
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return val != null ? val.equals(that.val) : that.val == null;

    }

    @Override
    public int hashCode() {
        // Combines the hashes of key and val, with null as 0, so pairs that are equal under equals
        // also hash alike.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (val != null ? val.hashCode() : 0);
        return result;
    }
}
