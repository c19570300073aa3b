package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * A name/value setting of a billing scheme.
 */
public class BillingSetting {
    public String name;
    public String value;

    public BillingSetting() {
    }

    public BillingSetting(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
