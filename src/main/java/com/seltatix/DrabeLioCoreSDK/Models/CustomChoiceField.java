package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A value the customer typed for a custom field of a choice.
 */
@Parcel
public class CustomChoiceField {
    public long fieldId;
    public String value;

    public CustomChoiceField() {
    }

    public CustomChoiceField(long fieldId, String value) {
        this.fieldId = fieldId;
        this.value = value;
    }
}
