/*
 * Pairs a ProductModifier with a chosen quantity and turns lists of such pairs into display text.
 * Equality compares only the modifiers, which compare by id, so quantity is ignored.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.text.TextUtils;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

@Parcel
public class ProductModifierSelected {

    public ProductModifier productModifier;
    public int quantity;

    public ProductModifierSelected() {
    }

    public ProductModifierSelected(ProductModifier productModifier, int quantity) {
        this.productModifier = productModifier;
        this.quantity = quantity;
    }

    /**
     * Adds an "(xN)" suffix when quantity exceeds 1, then drops any label whose lower-case form
     * contains "none", and joins the rest with commas. Example: Bacon x2 and None x1 give "Bacon
     * (x2)". An empty or fully filtered list gives an empty string.
     */
    public static String commaSeparatedModifiersNames(List<ProductModifierSelected> modifiersList) {
        final int size = modifiersList.size();
        String[] modifiersNames = new String[size];

        for (int i = 0; i < size; i++) {
            ProductModifierSelected mod = modifiersList.get(i);
            if (mod.quantity > 1)
                modifiersNames[i] = mod.productModifier.name + " (x" + mod.quantity + ")";
            else modifiersNames[i] = mod.productModifier.name;
        }
        // Leave out "none" choices
        List<String> filteredList = (List<String>) Observable.from(modifiersNames)
                .filter(new Func1() {
                    public Boolean isNotNoneLabel(String item) {
                        return !item.toLowerCase().contains("none");
                    }

                    @Override
                    public Object call(Object item) {
                        return isNotNoneLabel((String) item);
                    }
                }).toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());

        if (filteredList.size() > 0)
            return TextUtils.join(", ", filteredList);
        else return "";
    }

    @Override
    public String toString() {
        // Requires productModifier to be non-null.
        return "ProductModifierSelected ( " + productModifier.toString() + " )";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProductModifierSelected) {
            return ((ProductModifierSelected) obj).productModifier.equals(this.productModifier);
        } else {
            return false;
        }
    }
}
