/*
 * Models one product line of an order, with display helpers and value equality.
 * commaSeparatedChoicesAndInstructions builds a summary line from the choices and special
 * instructions. getName and getNameWithQuantity pass the stored name through
 * CalorieFormatter.displayName before returning it.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import com.seltatix.DrabeLioCoreSDK.Utils.CalorieFormatter;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class OrderProduct {

    public long id;
    private String name;
    public long chainProductId;
    public int quantity;
    public double totalCost;
    public List<OrderChoice> choices;
    public String specialInstructions;
    public String customPassthroughData;
    public String mobileImagePath;
    public boolean disabled;

    public OrderProduct() {
    }

    /**
     * A null choices list is treated as empty; choices named none in any case are dropped, the
     * rest are joined with a comma and space, and non-empty special instructions are appended. For
     * choices Cheese, None, Bacon and instructions "no onions" the result is "Cheese, Bacon, no
     * onions"; with no choices it is just the instructions, and with neither it is empty.
     */
    public String commaSeparatedChoicesAndInstructions() {
        String str = "";
        List<OrderChoice> filteredList = Observable.from(choices == null ? new ArrayList<OrderChoice>() : choices)
                .filter(orderChoice -> { return !(orderChoice.name.equalsIgnoreCase("none")); })
                .toList()
                .toBlocking()
                .singleOrDefault(new ArrayList<>());
        for (int i = 0; i < filteredList.size(); i++) {
            OrderChoice choice = filteredList.get(i);
            str += choice.name;
            if (i != filteredList.size() - 1) {
                str += ", ";
            }
        }
        if (specialInstructions == null || specialInstructions.isEmpty()) {
            return str;
        } else {
            if (str.isEmpty()) {
                return specialInstructions;
            } else {
                return str + ", " + specialInstructions;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof OrderProduct))
            return false;
        OrderProduct orderProduct = (OrderProduct) o;
        // chainProductId, customPassthroughData, mobileImagePath and disabled are not compared, so
        // products that differ only in those fields are equal; totalCost uses Double.compare.
        return quantity == orderProduct.quantity
                && Double.compare(orderProduct.totalCost, totalCost) == 0
                && id == orderProduct.id
                && Objects.equals(name, orderProduct.name)
                && Objects.equals(specialInstructions, orderProduct.specialInstructions)
                && Objects.equals(choices, orderProduct.choices);
    }

    public String getName() {
        return CalorieFormatter.displayName(name);
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getNameWithQuantity() {
        // A quantity of 3 gives the count, a space and the display name; a quantity of 1 or less
        // gives the display name alone.
        if (quantity > 1) {
            return quantity + " " + CalorieFormatter.displayName(name);
        } else {
            return CalorieFormatter.displayName(name);
        }
    }
    public OrderProduct(long id, String name, int quantity, double totalCost, String specialInstructions, List<OrderChoice> choices, boolean disabled) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.totalCost = totalCost;
        this.specialInstructions = specialInstructions;
        this.choices = choices;
        this.disabled = disabled;
    }
}
