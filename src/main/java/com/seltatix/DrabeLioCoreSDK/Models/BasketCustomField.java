/*
 * Holds one custom field with its required flag, label, scope, validation pattern and value,
 * behind getters and setters. The no-argument constructor leaves id at zero, the flag false and
 * strings null. BasketCustomField$$Parcelable uses it before setting each field by name, while the
 * six-argument constructor fills everything at once.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A custom field of a basket or order (e.g. vehicle details) with its rules and current value.
 */
@Parcel
public class BasketCustomField {
    private long id;
    private boolean required;
    private String label;
    private String scope;
    private String validationRegex;
    private String value;

    public BasketCustomField() {
    }

    public BasketCustomField(long id, boolean required, String label, String scope, String validationRegex, String value) {
        this.id = id;
        this.required = required;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public String getValue() {
        return value;
    }

    /**
     * setValue stores the text as given and does not check it against validationRegex or required.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
