/*
 * Holds one product line of a basket with ids, quantity, costs, free-text fields and the chosen
 * options. getCommaSeparatedChoices turns the options into display text. copy gives a product
 * whose choice list can be changed without touching this one's.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * A product line of a basket with its chosen options.
 */
@Parcel
public class BasketProduct {
    public long basketProductId;
    public long productId;
    private String name;
    public int quantity;
    public double baseCost;
    public double totalCost;
    public String specialInstructions;
    public String recipientName;
    public String customData;
    public List<BasketChoice> choices = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The chosen option names joined by ", ".
     */
    public String getCommaSeparatedChoices() {
        StringBuilder builder = new StringBuilder();
        // A null or empty list gives an empty string; choices named Cheese and Bacon give "Cheese,
        // Bacon", and a null name adds the text "null".
        if (choices != null) {
            for (BasketChoice choice : choices) {
                // The separator goes before every name but the first, so there is no trailing
                // comma.
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(choice.name);
            }
        }
        return builder.toString();
    }

    /**
     * A copy with its own choice list; the choices themselves are shared.
     */
    public BasketProduct copy() {
        BasketProduct copy = new BasketProduct();
        copy.basketProductId = basketProductId;
        copy.productId = productId;
        copy.name = name;
        copy.quantity = quantity;
        copy.baseCost = baseCost;
        copy.totalCost = totalCost;
        copy.specialInstructions = specialInstructions;
        copy.recipientName = recipientName;
        copy.customData = customData;
        // Only the list is new, so editing a choice object through the copy still changes it in
        // this product.
        copy.choices = choices != null ? new ArrayList<>(choices) : null;
        return copy;
    }
}
