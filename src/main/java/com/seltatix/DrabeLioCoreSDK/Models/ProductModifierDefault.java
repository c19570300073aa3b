/*
 * Holds one default setting as a name, the name of the modifier it targets, and an int value. It
 * has a no-argument constructor for rebuilding from a parcel, plus the accessors its Parcel
 * wrapper relies on.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class ProductModifierDefault {

    private String modifierName;
    private String modifierToAffect;
    private int val;

    public ProductModifierDefault() {}

    public ProductModifierDefault(String name, String affect, int value) {
        this.modifierName = name;
        this.modifierToAffect = affect;
        this.val = value;
    }

    public String getModifierName() {
        return modifierName;
    }

    public String getModifierToAffect() {
        return modifierToAffect;
    }

    public int getVal() {
        return val;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setModifierToAffect(String modifierToAffect) {
        this.modifierToAffect = modifierToAffect;
    }

    public void setVal(int val) {
        this.val = val;
    }

    /**
     * Prints the three fields in the order name, target, value, for example
     * "ProductModifierDefault ( Size, Drink, 2 )".
     */
    @Override
    public String toString() {
        return "ProductModifierDefault ( " +
                this.modifierName + ", " +
                this.modifierToAffect + ", " +
                Integer.toString(this.val) + " )";
    }
}
